/*
 * Sets the phone fragment's presenter field from a Provider, as a dagger MembersInjector. create
 * only wraps the provider. injectMembers delegates to injectFragmentMembers, which rejects a null
 * fragment and then assigns one presenter obtained from the provider for each call.
 */
package olx.com.delorean.view.auth.twofactor;

import dagger.MembersInjector;
import javax.inject.Provider;

import olx.com.delorean.domain.auth.twofactor.phone.PhoneTwoFactorAuthPresenter;

public final class PhoneTwoFactorAuthFragmentMembersInjector implements MembersInjector<PhoneTwoFactorAuthFragment> {
  private final Provider<PhoneTwoFactorAuthPresenter> presenterProvider;

  public PhoneTwoFactorAuthFragmentMembersInjector(Provider<PhoneTwoFactorAuthPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneTwoFactorAuthFragment> create(Provider<PhoneTwoFactorAuthPresenter> presenterProvider) {
    return new PhoneTwoFactorAuthFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneTwoFactorAuthFragment instance) {
    injectFragmentMembers(instance);
  }

  public void injectFragmentMembers(PhoneTwoFactorAuthFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether that yields a new or a shared presenter depends on
    // the provider's scope.
    fragment.presenter = presenterProvider.get();
  }
}
