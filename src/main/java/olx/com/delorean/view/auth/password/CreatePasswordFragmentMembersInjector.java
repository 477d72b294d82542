/*
 * Fills the presenter field of CreatePasswordFragment from a provider. The constructor and create
 * only store the provider. injectMembers delegates to injectFields, which takes one presenter from
 * the provider per call and assigns it directly, so the field needs at least package visibility.
 */
package olx.com.delorean.view.auth.password;

import dagger.MembersInjector;
import javax.inject.Provider;

import olx.com.delorean.domain.auth.password.create.CreatePasswordPresenter;

public final class CreatePasswordFragmentMembersInjector implements MembersInjector<CreatePasswordFragment> {
    private final Provider<CreatePasswordPresenter> presenterProvider;

    public CreatePasswordFragmentMembersInjector(Provider<CreatePasswordPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is accepted
        // here and fails later at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreatePasswordFragment> create(Provider<CreatePasswordPresenter> presenterProvider) {
        return new CreatePasswordFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreatePasswordFragment instance) {
        injectFields(instance);
    }

    public void injectFields(CreatePasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether fragments share a presenter depends
            // entirely on the provider.
            instance.presenter = presenterProvider.get();
        }
    }
}
