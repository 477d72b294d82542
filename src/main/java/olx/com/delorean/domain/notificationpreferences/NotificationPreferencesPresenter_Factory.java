/*
 * Dagger factory for NotificationPreferencesPresenter. Each get call constructs a new presenter
 * from the four providers' current values and then runs the members injector on it before
 * returning, so constructor arguments come first and member injection second. The static create
 * method only wraps the given injector and providers.
 */
package olx.com.delorean.domain.notificationpreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.repository.TrackingService;

public final class NotificationPreferencesPresenter_Factory implements Factory<NotificationPreferencesPresenter> {
  /**
   * Applied after construction to fill any injectable members of the presenter; the constructor
   * alone sets the four dependencies.
   */
  private final MembersInjector<NotificationPreferencesPresenter> notificationPreferencesPresenterMembersInjector;

  private final Provider<FetchNotificationPreferences> fetchNotificationPreferencesProvider;

  private final Provider<UpdateNotificationPreferences> updateNotificationPreferencesProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Stores the injector and providers only; nothing is resolved until get is called.
   */
  public NotificationPreferencesPresenter_Factory(
      MembersInjector<NotificationPreferencesPresenter> notificationPreferencesPresenterMembersInjector, 
      Provider<FetchNotificationPreferences> fetchNotificationPreferencesProvider, 
      Provider<UpdateNotificationPreferences> updateNotificationPreferencesProvider, 
      Provider<PostExecutionThread> postExecutionThreadProvider, 
      Provider<TrackingService> trackingServiceProvider) {
    this.notificationPreferencesPresenterMembersInjector = notificationPreferencesPresenterMembersInjector;
    this.fetchNotificationPreferencesProvider = fetchNotificationPreferencesProvider;
    this.updateNotificationPreferencesProvider = updateNotificationPreferencesProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override 
  public NotificationPreferencesPresenter get() {  
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so get hands back the injected presenter.
    return MembersInjectors.injectMembers(notificationPreferencesPresenterMembersInjector, new NotificationPreferencesPresenter(fetchNotificationPreferencesProvider.get(), updateNotificationPreferencesProvider.get(), postExecutionThreadProvider.get(), trackingServiceProvider.get()));
  }

  /**
   * Argument order must match the constructor: injector, fetch, update, post-execution thread,
   * tracking service.
   */
  public static Factory<NotificationPreferencesPresenter> create(MembersInjector<NotificationPreferencesPresenter> notificationPreferencesPresenterMembersInjector, Provider<FetchNotificationPreferences> fetchNotificationPreferencesProvider, Provider<UpdateNotificationPreferences> updateNotificationPreferencesProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<TrackingService> trackingServiceProvider) {    
    return new NotificationPreferencesPresenter_Factory(notificationPreferencesPresenterMembersInjector, fetchNotificationPreferencesProvider, updateNotificationPreferencesProvider, postExecutionThreadProvider, trackingServiceProvider);
  }
}
