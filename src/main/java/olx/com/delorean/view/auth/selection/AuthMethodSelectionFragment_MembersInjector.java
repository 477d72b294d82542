/*
 * Supplies the presenter field of an AuthMethodSelectionFragment from a Dagger Provider, calling
 * the provider once for each injectMembers call.
 */
package olx.com.delorean.view.auth.selection;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.auth.selection.AuthMethodSelectionPresenter;

public final class AuthMethodSelectionFragment_MembersInjector implements MembersInjector<AuthMethodSelectionFragment> {
  private final Provider<AuthMethodSelectionPresenter> presenterProvider;

  public AuthMethodSelectionFragment_MembersInjector(Provider<AuthMethodSelectionPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider may otherwise surface
    // later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthMethodSelectionFragment> create(Provider<AuthMethodSelectionPresenter> presenterProvider) {
    return new AuthMethodSelectionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthMethodSelectionFragment instance) {
    // A null fragment fails fast before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
