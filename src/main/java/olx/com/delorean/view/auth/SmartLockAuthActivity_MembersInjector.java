/*
 * Sets SmartLockAuthActivity.presenter from a Provider each time injectMembers runs. create is a
 * static factory that wraps the same constructor.
 */
package olx.com.delorean.view.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.smartlock.SmartLockAuthPresenter;

public final class SmartLockAuthActivity_MembersInjector
    implements MembersInjector<SmartLockAuthActivity> {
  private final Provider<SmartLockAuthPresenter> presenterProvider;

  public SmartLockAuthActivity_MembersInjector(
      Provider<SmartLockAuthPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SmartLockAuthActivity instance) {
    // A null instance fails at once with a message, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SmartLockAuthActivity> create(
      Provider<SmartLockAuthPresenter> presenterProvider) {
    return new SmartLockAuthActivity_MembersInjector(presenterProvider);
  }
}
