/*
 * Creates TrackingParams by fetching a CountryRepository and a SearchExperienceContextRepository
 * from their providers and handing both to AppModule2.provideSearchContext. Each get() resolves
 * both providers again and builds a new TrackingParams, because the module method calls the
 * constructor and nothing is stored here.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.tracking.TrackingParams;

public final class AppModule_ProvideSearchContextFactory implements Factory<TrackingParams> {
    private final AppModule2 module;
    private final Provider<CountryRepository> countryRepositoryProvider;
    private final Provider<SearchExperienceContextRepository> searchContextRepositoryProvider;


    /**
     * Every argument must be non-null; the asserts report that only when assertions are enabled,
     * otherwise a null provider surfaces as a NullPointerException on the first get().
     */
    public AppModule_ProvideSearchContextFactory(
            AppModule2 module,
            Provider<CountryRepository> countryRepositoryProvider,
            Provider<SearchExperienceContextRepository> searchContextRepositoryProvider) {
        assert module != null;
        this.module = module;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
        assert searchContextRepositoryProvider != null;
        this.searchContextRepositoryProvider = searchContextRepositoryProvider;
    }

    @Override
    public TrackingParams get() {
      return provideSearchContext();
    }

    /**
     * Java evaluates arguments left to right, so the country repository is requested before the
     * search context repository, matching the module's parameter order.
     */
    public TrackingParams provideSearchContext() {
        return Preconditions.checkNotNull(
                module.provideSearchContext(countryRepositoryProvider.get(), searchContextRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TrackingParams> create(AppModule2 module,
                                                     Provider<CountryRepository> countryRepositoryProvider,
                                                     Provider<SearchExperienceContextRepository> searchContextRepositoryProvider) {
        return new AppModule_ProvideSearchContextFactory(module, countryRepositoryProvider, searchContextRepositoryProvider);
    }
}
