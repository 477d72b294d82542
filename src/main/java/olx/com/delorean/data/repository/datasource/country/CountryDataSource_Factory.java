/*
 * Dagger factory that builds a CountryDataSource from a CountryNetwork provider and a CountryCache
 * provider.
 */
package olx.com.delorean.data.repository.datasource.country;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryDataSource_Factory implements Factory<CountryDataSource> {
  private final Provider<CountryNetwork> countryNetworkProvider;

  private final Provider<CountryCache> countryCacheProvider;

  public CountryDataSource_Factory(Provider<CountryNetwork> countryNetworkProvider, Provider<CountryCache> countryCacheProvider) {
    this.countryNetworkProvider = countryNetworkProvider;
    this.countryCacheProvider = countryCacheProvider;
  }

  @Override
  public CountryDataSource get() {
    // Both providers are asked on every call, so each get() returns a new data source around
    // whatever network and cache they supply.
    return new CountryDataSource(countryNetworkProvider.get(), countryCacheProvider.get());
  }

  public static Factory<CountryDataSource> create(Provider<CountryNetwork> countryNetworkProvider, Provider<CountryCache> countryCacheProvider) {
    return new CountryDataSource_Factory(countryNetworkProvider, countryCacheProvider);
  }
}
