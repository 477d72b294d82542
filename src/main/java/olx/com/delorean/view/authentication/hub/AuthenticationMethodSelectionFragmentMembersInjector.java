/*
 * Fills the presenter field of an AuthenticationMethodSelectionFragment from a Provider. create
 * wraps the provider in an injector, and each injectMembers call copies one value from the
 * provider into the fragment's package-visible field.
 */
package olx.com.delorean.view.authentication.hub;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.hub.AuthenticationMethodSelectionPresenter;

public final class AuthenticationMethodSelectionFragmentMembersInjector
    implements MembersInjector<AuthenticationMethodSelectionFragment> {
  private final Provider<AuthenticationMethodSelectionPresenter> presenterProvider;

  public AuthenticationMethodSelectionFragmentMembersInjector(
      Provider<AuthenticationMethodSelectionPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is accepted here
    // and fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthenticationMethodSelectionFragment> create(
      Provider<AuthenticationMethodSelectionPresenter> presenterProvider) {
    return new AuthenticationMethodSelectionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationMethodSelectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
