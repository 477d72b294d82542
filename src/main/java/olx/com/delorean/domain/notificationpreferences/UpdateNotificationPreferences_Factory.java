/*
 * Dagger factory that builds UpdateNotificationPreferences from a repository provider and an
 * account service provider, creating a new use case on every get call.
 */
package olx.com.delorean.domain.notificationpreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.NotificationPreferencesRepository;
import olx.com.delorean.domain.service.MyAccountService;

public final class UpdateNotificationPreferences_Factory implements Factory<UpdateNotificationPreferences> {
  private final Provider<NotificationPreferencesRepository> preferencesRepositoryProvider;

  private final Provider<MyAccountService> myAccountServiceProvider;

  public UpdateNotificationPreferences_Factory(
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider, 
      Provider<MyAccountService> myAccountServiceProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override 
  public UpdateNotificationPreferences get() {  
    // Both providers are queried on each call; any sharing of the repository or account service
    // comes from the providers' scoping, not from this factory.
    return new UpdateNotificationPreferences(preferencesRepositoryProvider.get(), myAccountServiceProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get.
   */
  public static Factory<UpdateNotificationPreferences> create(Provider<NotificationPreferencesRepository> preferencesRepositoryProvider, Provider<MyAccountService> myAccountServiceProvider) {    
    return new UpdateNotificationPreferences_Factory(preferencesRepositoryProvider, myAccountServiceProvider);
  }
}
