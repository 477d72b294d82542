/*
 * Builds SmartLockSaveCredentialsPresenter for Dagger injection from a tracking-service Provider
 * and a MembersInjector. Each get call constructs a new presenter with a value taken from the
 * provider and then applies members injection to it.
 */
package olx.com.delorean.domain.authentication.smartlock;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingService;

public final class SmartLockSaveCredentialsPresenter_Factory implements Factory<SmartLockSaveCredentialsPresenter> {
  private final MembersInjector<SmartLockSaveCredentialsPresenter> smartLockSaveCredentialsPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  public SmartLockSaveCredentialsPresenter_Factory(
      MembersInjector<SmartLockSaveCredentialsPresenter> smartLockSaveCredentialsPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider) {
    this.smartLockSaveCredentialsPresenterMembersInjector = smartLockSaveCredentialsPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public SmartLockSaveCredentialsPresenter get() {
    // Injection runs on the already constructed presenter, and the same instance is returned.
    return MembersInjectors.injectMembers(
        smartLockSaveCredentialsPresenterMembersInjector,
        new SmartLockSaveCredentialsPresenter(trackingServiceProvider.get()));
  }

  /**
   * Static shortcut that takes the same two arguments as the constructor.
   */
  public static Factory<SmartLockSaveCredentialsPresenter> create(
      MembersInjector<SmartLockSaveCredentialsPresenter> smartLockSaveCredentialsPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider) {
    return new SmartLockSaveCredentialsPresenter_Factory(
        smartLockSaveCredentialsPresenterMembersInjector, trackingServiceProvider);
  }
}
