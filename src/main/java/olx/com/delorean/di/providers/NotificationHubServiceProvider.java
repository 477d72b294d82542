/*
 * Supplies a NotificationHubService by taking a NotificationHubManager from its provider and
 * passing it to the module's bindNotificationHubService. Consumers see only the service type. Each
 * get() gets the manager again and then asks the module, so this class shares no instance across
 * calls.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.services.NotificationHubManager;

public final class NotificationHubServiceProvider implements Factory<NotificationHubService> {
  private final AppModule2 module;

  private final Provider<NotificationHubManager> notificationHubProvider;

  public NotificationHubServiceProvider(AppModule2 module,
      Provider<NotificationHubManager> notificationHubProvider) {
    assert module != null;
    this.module = module;
    assert notificationHubProvider != null;
    this.notificationHubProvider = notificationHubProvider;
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying the message
   * below.
   */
  @Override public NotificationHubService get() {
    return Preconditions.checkNotNull(
        module.bindNotificationHubService(notificationHubProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationHubService> create(AppModule2 module,
      Provider<NotificationHubManager> notificationHubProvider) {
    return new NotificationHubServiceProvider(module, notificationHubProvider);
  }
}
