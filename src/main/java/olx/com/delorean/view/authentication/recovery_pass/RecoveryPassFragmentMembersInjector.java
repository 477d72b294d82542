/*
 * Sets the presenter field of a RecoveryPassFragment from a Dagger Provider. The fragment triggers
 * this from onCreate through getNetComponent().inject. Each injectMembers call takes one fresh
 * get() from the provider, so whether fragments share a presenter depends on the provider's scope.
 */
package olx.com.delorean.view.authentication.recovery_pass;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.recovery_pass.RecoveryPassPresenter;

/**
 * A {@link dagger.MembersInjector} implementation for {@link RecoveryPassFragment}.
 */
public final class RecoveryPassFragmentMembersInjector implements MembersInjector<RecoveryPassFragment> {
  private final Provider<RecoveryPassPresenter> presenterProvider;

  public RecoveryPassFragmentMembersInjector(Provider<RecoveryPassPresenter> presenterProvider) {
    // This check only runs when JVM assertions are enabled; otherwise a null provider fails later,
    // at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecoveryPassFragment> create(
      Provider<RecoveryPassPresenter> presenterProvider) {
    return new RecoveryPassFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecoveryPassFragment instance) {
    if (instance == null) {
      // A null fragment fails at once with a clear message instead of at the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
