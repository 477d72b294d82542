/*
 * Supplies the CountryCache interface by handing a CountryCacheImpl, taken from its provider, to
 * the module's bindCountryCache. Consumers depend on the interface while the concrete cache is
 * built elsewhere. Each get() gets the implementation again before binding it.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.country.CountryCache;
import olx.com.delorean.data.repository.datasource.country.CountryCacheImpl;

public final class CountryCacheProvider implements Factory<CountryCache> {
  private final AppModule2 module;

  private final Provider<CountryCacheImpl> countryCacheImplProvider;

  public CountryCacheProvider(AppModule2 module,
      Provider<CountryCacheImpl> countryCacheImplProvider) {
    assert module != null;
    this.module = module;
    assert countryCacheImplProvider != null;
    this.countryCacheImplProvider = countryCacheImplProvider;
  }

  /**
   * checkNotNull turns a null from bindCountryCache into a NullPointerException with the message
   * below, so injected fields never receive null.
   */
  @Override public CountryCache get() {
    return Preconditions.checkNotNull(
        module.bindCountryCache(countryCacheImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryCache> create(AppModule2 module,
      Provider<CountryCacheImpl> countryCacheImplProvider) {
    return new CountryCacheProvider(module, countryCacheImplProvider);
  }
}
