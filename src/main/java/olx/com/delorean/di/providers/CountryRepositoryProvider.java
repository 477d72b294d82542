/*
 * Supplies a CountryRepository by passing a CountryDataSource, taken from its provider, to the
 * module's bindCountryRepository. Each get() gets the data source anew and then asks the module,
 * so any sharing of instances comes from the data source provider or the module.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.country.CountryDataSource;
import olx.com.delorean.domain.repository.CountryRepository;

public final class CountryRepositoryProvider implements Factory<CountryRepository> {
  private final AppModule2 module;

  private final Provider<CountryDataSource> countryDataSourceProvider;

  public CountryRepositoryProvider(AppModule2 module,
      Provider<CountryDataSource> countryDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert countryDataSourceProvider != null;
    this.countryDataSourceProvider = countryDataSourceProvider;
  }

  /**
   * A null repository from the module makes checkNotNull throw a NullPointerException with the
   * message below.
   */
  @Override public CountryRepository get() {
    return Preconditions.checkNotNull(
        module.bindCountryRepository(countryDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryRepository> create(AppModule2 module,
      Provider<CountryDataSource> countryDataSourceProvider) {
    return new CountryRepositoryProvider(module, countryDataSourceProvider);
  }
}
