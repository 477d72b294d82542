/*
 * Produces the String that DataModule.buildUserAgent returns for a locale string and a Country.
 * Both are resolved from their providers on every call, and a null result is rejected.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.entity.Country;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountryStringFactory implements Factory {
  private final DataModule module;

  private final Provider<String> locale;

  private final Provider<Country> country;

  public CountryStringFactory(DataModule module,
      Provider<String> locale,
      Provider<Country> country) {
    assert module != null;
    this.module = module;
    assert locale != null;
    this.locale = locale;
    assert country != null;
    this.country = country;
  }

  @Override
  public Object get() {
    return createCountryString();
  }

  /**
   * The locale provider is asked before the country provider, and a null from buildUserAgent
   * throws a NullPointerException here instead of reaching the injected String.
   */
  public String createCountryString() {
    return Preconditions.checkNotNull(
        module.buildUserAgent(locale.get(), country.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DataModule module,
      Provider<String> locale,
      Provider<Country> country) {
    return new CountryStringFactory(module, locale, country);
  }

}
