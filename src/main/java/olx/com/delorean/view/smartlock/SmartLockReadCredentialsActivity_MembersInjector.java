/*
 * Sets SmartLockReadCredentialsActivity's presenter field from a Dagger provider. The presenter is
 * the only field set, with no base-class step, because the activity extends AppCompatActivity
 * directly. A null instance throws NullPointerException. The constructor's null check is an
 * assert, so it runs only when assertions are enabled.
 */
package olx.com.delorean.view.smartlock;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.smartlock.SmartLockAReadCredentialsPresenter;

public final class SmartLockReadCredentialsActivity_MembersInjector implements MembersInjector<SmartLockReadCredentialsActivity> {

    private final Provider<SmartLockAReadCredentialsPresenter> presenterProvider;

    public SmartLockReadCredentialsActivity_MembersInjector(Provider<SmartLockAReadCredentialsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SmartLockReadCredentialsActivity> create(
            Provider<SmartLockAReadCredentialsPresenter> presenterProvider) {
        return new SmartLockReadCredentialsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SmartLockReadCredentialsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
