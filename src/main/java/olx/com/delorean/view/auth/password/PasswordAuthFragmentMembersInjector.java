/*
 * Fills the presenter field of PasswordAuthFragment from a provider. The constructor and create
 * only store the provider. injectMembers delegates to injectFields, which rejects a null fragment
 * and otherwise assigns one presenter from the provider per call.
 */
package olx.com.delorean.view.auth.password;

import dagger.MembersInjector;
import javax.inject.Provider;

import olx.com.delorean.domain.auth.password.login.PasswordAuthPresenter;

public final class PasswordAuthFragmentMembersInjector implements MembersInjector<PasswordAuthFragment> {
    private final Provider<PasswordAuthPresenter> presenterProvider;

    public PasswordAuthFragmentMembersInjector(Provider<PasswordAuthPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is accepted
        // and fails later at get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PasswordAuthFragment> create(Provider<PasswordAuthPresenter> presenterProvider) {
        return new PasswordAuthFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PasswordAuthFragment instance) {
        injectFields(instance);
    }

    public void injectFields(PasswordAuthFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether fragments share a presenter depends on
            // the provider.
            instance.presenter = presenterProvider.get();
        }
    }
}
