/*
 * Dagger factory that builds NotificationPreferencesNetwork from a client provider and a single
 * String provider. Both constructor strings come from that one provider.
 */
package olx.com.delorean.data.repository.datasource.notificationpreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.NotificationPreferencesClient;

public final class NotificationPreferencesNetwork_Factory implements Factory<NotificationPreferencesNetwork> {
  private final Provider<NotificationPreferencesClient> clientProvider;
  /**
   * Feeds both the brand and the country code parameters of the network.
   */
  private final Provider<String> appBrandAndAppCountryCodeProvider;

  public NotificationPreferencesNetwork_Factory(Provider<NotificationPreferencesClient> clientProvider, Provider<String> appBrandAndAppCountryCodeProvider) {
    this.clientProvider = clientProvider;
    this.appBrandAndAppCountryCodeProvider = appBrandAndAppCountryCodeProvider;
  }

  @Override public NotificationPreferencesNetwork get() {
    // The String provider is asked twice, first for the brand argument and then for the country
    // code argument. Each receives whatever value that provider returns on its own call.
    return new NotificationPreferencesNetwork(clientProvider.get(), appBrandAndAppCountryCodeProvider.get(), appBrandAndAppCountryCodeProvider.get());
  }

  /**
   * Static entry point that wraps both providers in a new factory.
   */
  public static Factory<NotificationPreferencesNetwork> create(Provider<NotificationPreferencesClient> clientProvider, Provider<String> appBrandAndAppCountryCodeProvider) {
    return new NotificationPreferencesNetwork_Factory(clientProvider, appBrandAndAppCountryCodeProvider);
  }
}
