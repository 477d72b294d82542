/*
 * Dagger factory that builds FetchNotificationPreferences from two providers: create only wraps
 * the providers, and each get call asks both providers for a value and constructs a fresh use
 * case.
 */
package olx.com.delorean.domain.notificationpreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.NotificationPreferencesRepository;
import olx.com.delorean.domain.service.MyAccountService;

public final class FetchNotificationPreferences_Factory implements Factory<FetchNotificationPreferences> {
  private final Provider<NotificationPreferencesRepository> preferencesRepositoryProvider;

  private final Provider<MyAccountService> myAccountServiceProvider;

  public FetchNotificationPreferences_Factory(
      Provider<NotificationPreferencesRepository> preferencesRepositoryProvider, 
      Provider<MyAccountService> myAccountServiceProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.myAccountServiceProvider = myAccountServiceProvider;
  }

  @Override 
  public FetchNotificationPreferences get() {  
    // No instance is cached here, so two get calls give two objects; whether the repository and
    // account service are shared depends on how the providers are scoped.
    return new FetchNotificationPreferences(preferencesRepositoryProvider.get(), myAccountServiceProvider.get());
  }

  public static Factory<FetchNotificationPreferences> create(Provider<NotificationPreferencesRepository> preferencesRepositoryProvider, Provider<MyAccountService> myAccountServiceProvider) {    
    return new FetchNotificationPreferences_Factory(preferencesRepositoryProvider, myAccountServiceProvider);
  }
}
