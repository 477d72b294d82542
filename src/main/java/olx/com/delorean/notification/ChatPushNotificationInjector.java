/*
 * Dagger members injector that sets the two public service fields of ChatPushNotification. create
 * builds it from the two providers, and injectMembers delegates to injectFields, which calls get
 * on each provider for every injection.
 */
package olx.com.delorean.notification;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public final class ChatPushNotificationInjector implements MembersInjector<ChatPushNotification> {
  private final Provider<ABTestService> abTestServiceProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  public ChatPushNotificationInjector(
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {

    // These assertions only run when assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException in injectFields.
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public void injectMembers(ChatPushNotification instance) {
    injectFields(instance);
  }

  public static MembersInjector<ChatPushNotification> create(
      Provider<ABTestService> abTestServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {

      return new ChatPushNotificationInjector(abTestServiceProvider, trackingServiceProvider);
  }

  public void injectFields(ChatPushNotification instance) {
    // A null instance is rejected with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.abTestService = abTestServiceProvider.get();
    instance.trackingService = trackingServiceProvider.get();
  }
}
