/*
 * Supplies the String that DataModule.getBaseUrl returns for the Country from countryProvider. The
 * country is resolved again on every get() call.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;
import olx.com.delorean.domain.entity.Country;

public final class CountryNameFactory implements dagger.internal.Factory<String> {
  private final DataModule module;

  private final javax.inject.Provider<Country> countryProvider;

  public CountryNameFactory(DataModule module, javax.inject.Provider<Country> countryProvider) {
    assert module != null;
    this.module = module;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
  }

  @Override
  public String get() {
    // A null String from getBaseUrl raises a NullPointerException with the message below, so get()
    // never returns null.
    return Preconditions.checkNotNull(
        module.getBaseUrl(countryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<String> create(DataModule module, javax.inject.Provider<Country> countryProvider) {
    return new CountryNameFactory(module, countryProvider);
  }
}
