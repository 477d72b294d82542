/*
 * Fills the step-one fragment's presenter field from a Provider. The fragment's inject call in
 * onCreate triggers this.
 */
package olx.com.delorean.view.authentication.email;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepOnePresenter;

public final class AuthenticationEmailStepOneFragment_MembersInjector implements MembersInjector<AuthenticationEmailStepOneFragment> {
  private final Provider<AuthenticationEmailStepOnePresenter> presenterProvider;

  public AuthenticationEmailStepOneFragment_MembersInjector(Provider<AuthenticationEmailStepOnePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthenticationEmailStepOneFragment> create(Provider<AuthenticationEmailStepOnePresenter> presenterProvider) {
    return new AuthenticationEmailStepOneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationEmailStepOneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider afresh, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
