/*
 * Dagger factory that builds a CountryNetwork from providers of the CountryClient and of the
 * concrete CountryCacheImpl.
 */
package olx.com.delorean.data.repository.datasource.country;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.CountryClient;

public final class CountryNetwork_Factory implements Factory<CountryNetwork> {
  private final Provider<CountryClient> countryClientProvider;

  /**
   * Typed to CountryCacheImpl rather than the CountryCache interface, matching what the
   * CountryNetwork constructor takes.
   */
  private final Provider<CountryCacheImpl> countryCacheProvider;

  public CountryNetwork_Factory(Provider<CountryClient> countryClientProvider, Provider<CountryCacheImpl> countryCacheProvider) {
    this.countryClientProvider = countryClientProvider;
    this.countryCacheProvider = countryCacheProvider;
  }

  @Override
  public CountryNetwork get() {
    // A new CountryNetwork on each get(), with both providers asked at that moment.
    return new CountryNetwork(countryClientProvider.get(), countryCacheProvider.get());
  }

  public static Factory<CountryNetwork> create(Provider<CountryClient> countryClientProvider, Provider<CountryCacheImpl> countryCacheProvider) {
    return new CountryNetwork_Factory(countryClientProvider, countryCacheProvider);
  }
}
