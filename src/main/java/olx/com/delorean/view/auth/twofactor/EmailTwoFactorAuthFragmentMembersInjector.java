/*
 * Sets the fragment's presenter field from a Provider, as a dagger MembersInjector. create only
 * wraps the provider. injectMembers delegates to injectFragmentMembers, which rejects a null
 * fragment and then assigns one presenter obtained from the provider for each call.
 */
package olx.com.delorean.view.auth.twofactor;

import dagger.MembersInjector;
import javax.inject.Provider;

import olx.com.delorean.domain.auth.twofactor.email.EmailTwoFactorAuthPresenter;

public final class EmailTwoFactorAuthFragmentMembersInjector implements MembersInjector<EmailTwoFactorAuthFragment> {
  private final Provider<EmailTwoFactorAuthPresenter> presenterProvider;

  public EmailTwoFactorAuthFragmentMembersInjector(Provider<EmailTwoFactorAuthPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at the
    // first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailTwoFactorAuthFragment> create(Provider<EmailTwoFactorAuthPresenter> presenterProvider) {
    return new EmailTwoFactorAuthFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailTwoFactorAuthFragment instance) {
    injectFragmentMembers(instance);
  }

  public void injectFragmentMembers(EmailTwoFactorAuthFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether that yields a new or a shared presenter depends on
    // the provider's scope.
    fragment.presenter = presenterProvider.get();
  }
}
