/*
 * Dagger factory for SearchExperienceContextDeviceStorage. It holds one provider for each
 * constructor dependency and, on every get(), pulls one instance from each provider to build a new
 * storage.
 */
package olx.com.delorean.data.searchexp.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class SearchExperienceContextDeviceStorage_Factory implements Factory<SearchExperienceContextDeviceStorage> {
  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<LocationResourcesRepository> stringResourcesServiceProvider;

  /**
   * Only stores the providers. None is called until get(), so the dependencies are resolved at
   * build time, not when the factory is made.
   */
  public SearchExperienceContextDeviceStorage_Factory(
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LocationResourcesRepository> stringResourcesServiceProvider) {
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.stringResourcesServiceProvider = stringResourcesServiceProvider;
  }

  /**
   * Each call builds a separate storage with its own contexts, filters and location. Callers that
   * need shared search state must keep and reuse one instance. The storage constructor reads the
   * session's last location at the moment of this call.
   */
  @Override
  public SearchExperienceContextDeviceStorage get() {
    return new SearchExperienceContextDeviceStorage(
        categorizationRepositoryProvider.get(),
        countryRepositoryProvider.get(),
        userSessionRepositoryProvider.get(),
        stringResourcesServiceProvider.get());
  }

  /**
   * Static helper that does the same as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<SearchExperienceContextDeviceStorage> create(
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<LocationResourcesRepository> stringResourcesServiceProvider) {
    return new SearchExperienceContextDeviceStorage_Factory(
        categorizationRepositoryProvider,
        countryRepositoryProvider,
        userSessionRepositoryProvider,
        stringResourcesServiceProvider);
  }
}
