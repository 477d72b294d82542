/*
 * Builds SearchExperienceAdapter instances for Dagger. Each get() asks the three providers for a
 * CountryRepository, an AdvertisingService and an ABTestService, builds a new adapter from them,
 * and runs the members injector on it before returning it. The static create() is the entry point
 * that wires the injector and providers together.
 */
package olx.com.delorean.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;

public final class SearchExperienceAdapterFactory implements Factory<SearchExperienceAdapter> {
    private final MembersInjector<SearchExperienceAdapter> membersInjector;

    private final Provider<CountryRepository> countryRepositoryProvider;

    private final Provider<AdvertisingService> advertisingServiceProvider;

    private final Provider<ABTestService> abTestServiceProvider;

    public SearchExperienceAdapterFactory(MembersInjector<SearchExperienceAdapter> membersInjector, Provider<CountryRepository> countryRepositoryProvider, Provider<AdvertisingService> advertisingServiceProvider, Provider<ABTestService> abTestServiceProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails on first use.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
        assert advertisingServiceProvider != null;
        this.advertisingServiceProvider = advertisingServiceProvider;
        assert abTestServiceProvider != null;
        this.abTestServiceProvider = abTestServiceProvider;
    }

    /**
     * Makes a new adapter on every call and queries all three providers each time; injectMembers
     * runs after the constructor.
     */
    public SearchExperienceAdapter createAdapter() {
        return MembersInjectors.injectMembers(
                this.membersInjector,
                new SearchExperienceAdapter(countryRepositoryProvider.get(), advertisingServiceProvider.get(), abTestServiceProvider.get()));
    }

    /**
     * Builds a factory that stores the given injector and providers.
     */
    public static Factory<SearchExperienceAdapter> create(MembersInjector<SearchExperienceAdapter> membersInjector, Provider<CountryRepository> countryRepositoryProvider, Provider<AdvertisingService> advertisingServiceProvider, Provider<ABTestService> abTestServiceProvider) {
        return new SearchExperienceAdapterFactory(membersInjector, countryRepositoryProvider, advertisingServiceProvider, abTestServiceProvider);
    }

    @Override
    public SearchExperienceAdapter get() {
        return createAdapter();
    }
}
