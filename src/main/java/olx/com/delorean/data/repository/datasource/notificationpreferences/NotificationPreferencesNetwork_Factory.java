package olx.com.delorean.data.repository.datasource.notificationpreferences;

import b.a.c_2;

import javax.a.a_2;

import olx.com.delorean.data.net.NotificationPreferencesClient;

public final class NotificationPreferencesNetwork_Factory implements c_2<NotificationPreferencesNetwork> {
  private final a_2<NotificationPreferencesClient> clientProvider;
  private final a_2<String> appBrandAndAppCountryCodeProvider;

  public NotificationPreferencesNetwork_Factory(a_2<NotificationPreferencesClient> clientProvider, a_2<String> appBrandAndAppCountryCodeProvider) {
    this.clientProvider = clientProvider;
    this.appBrandAndAppCountryCodeProvider = appBrandAndAppCountryCodeProvider;
  }

  @Override public NotificationPreferencesNetwork get() {
    // A new instance is built per call. appBrandAndAppCountryCodeProvider is read twice, once for
    // the brand argument and once for the country code argument.
    return new NotificationPreferencesNetwork(clientProvider.get(), appBrandAndAppCountryCodeProvider.get(), appBrandAndAppCountryCodeProvider.get());
  }

  public static c_2<NotificationPreferencesNetwork> create(a_2<NotificationPreferencesClient> clientProvider, a_2<String> appBrandAndAppCountryCodeProvider) {
    return new NotificationPreferencesNetwork_Factory(clientProvider, appBrandAndAppCountryCodeProvider);
  }
}
