/*
 * Sets SmartLockSaveCredentialsActivity's presenter field from a Dagger provider. The presenter is
 * the only field injected, with no base-class step, because the activity extends AppCompatActivity
 * directly. A null instance throws NullPointerException. The constructor's null check is an
 * assert, so it runs only when assertions are enabled.
 */
package olx.com.delorean.view.smartlock;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.smartlock.SmartLockSaveCredentialsPresenter;

public final class SmartLockSaveCredentialsActivity_MembersInjector implements MembersInjector<SmartLockSaveCredentialsActivity> {
    private final Provider<SmartLockSaveCredentialsPresenter> presenterProvider;

    public SmartLockSaveCredentialsActivity_MembersInjector(Provider<SmartLockSaveCredentialsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SmartLockSaveCredentialsActivity> create(
            Provider<SmartLockSaveCredentialsPresenter> presenterProvider) {
        return new SmartLockSaveCredentialsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SmartLockSaveCredentialsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
