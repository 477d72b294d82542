/*
 * Fills EditProfileFragment.presenter from a Provider, calling get() on every injectMembers.
 * Whether repeated injections share one presenter depends on how the provider is bound.
 */
package olx.com.delorean.view.profile.edit;

import dagger.MembersInjector;
import javax.inject.Provider;

import olx.com.delorean.domain.profile.edit.EditProfilePresenter;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
    private final Provider<EditProfilePresenter> presenterProvider;

    public EditProfileFragment_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
        // The assert is checked only when JVM assertions are enabled. Otherwise a null provider
        // fails later, at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditProfileFragment> create(Provider<EditProfilePresenter> presenterProvider) {
        return new EditProfileFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditProfileFragment instance) {
        // A null fragment is rejected before the provider is touched, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }
}
