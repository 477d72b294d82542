/*
 * Fills the four @Inject fields of ProfileAdListFragment from javax.inject Providers. The
 * providers are captured once, through the constructor or create. Each injectMembers call asks
 * every provider for a value with get() and writes it straight into the fragment's fields, which
 * therefore cannot be private. Whether repeated calls give the same instance depends on each
 * provider.
 */
package olx.com.delorean.fragments;

import dagger.MembersInjector;

import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.interactor.ToggleFavouriteAdUseCase;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;

public final class ProfileAdListFragment_MembersInjector
        implements MembersInjector<ProfileAdListFragment> {
    private final javax.inject.Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider;
    private final javax.inject.Provider<FeatureToggleService> featureToggleServiceProvider;
    private final javax.inject.Provider<TrackingService> trackingServiceProvider;
    private final javax.inject.Provider<ToggleFavouriteAdUseCase> toggleFavouriteAdUseCaseProvider;

    /**
     * The providers are stored in the same order in which injectMembers later reads them.
     */
    public ProfileAdListFragment_MembersInjector(
            javax.inject.Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider,
            javax.inject.Provider<FeatureToggleService> featureToggleServiceProvider,
            javax.inject.Provider<TrackingService> trackingServiceProvider,
            javax.inject.Provider<ToggleFavouriteAdUseCase> toggleFavouriteAdUseCaseProvider) {
        this.getPublishedAdsUseCaseProvider = getPublishedAdsUseCaseProvider;
        this.featureToggleServiceProvider = featureToggleServiceProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.toggleFavouriteAdUseCaseProvider = toggleFavouriteAdUseCaseProvider;
    }

    public static MembersInjector<ProfileAdListFragment> create(
            javax.inject.Provider<GetPublishedAdsUseCase> getPublishedAdsUseCaseProvider,
            javax.inject.Provider<FeatureToggleService> featureToggleServiceProvider,
            javax.inject.Provider<TrackingService> trackingServiceProvider,
            javax.inject.Provider<ToggleFavouriteAdUseCase> toggleFavouriteAdUseCaseProvider) {
        return new ProfileAdListFragment_MembersInjector(
                getPublishedAdsUseCaseProvider,
                featureToggleServiceProvider,
                trackingServiceProvider,
                toggleFavouriteAdUseCaseProvider);
    }

    @Override
    public void injectMembers(ProfileAdListFragment instance) {
        // A null fragment fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider again, so injecting the same fragment twice replaces all
        // four fields.
        instance.getPublishedAdsUseCase = getPublishedAdsUseCaseProvider.get();
        instance.featureToggleService = featureToggleServiceProvider.get();
        instance.trackingService = trackingServiceProvider.get();
        instance.toggleFavouriteAdUseCase = toggleFavouriteAdUseCaseProvider.get();
    }
}
