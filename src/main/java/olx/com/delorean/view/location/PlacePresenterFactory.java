/*
 * Dagger factory for PlacePresenter that builds it in two stages: the constructor receives
 * tracking, the three place use cases and the resources repository from their providers, then the
 * members injector fills any injectable fields on the new instance. The static create method only
 * wraps the providers, and each get call produces a new presenter with fresh provider values.
 */
package olx.com.delorean.view.location;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;

@SuppressWarnings("all")
public final class PlacePresenterFactory implements Factory<PlacePresenter> {
    private final MembersInjector<PlacePresenter> membersInjector;
    private final Provider<TrackingService> trackingProvider;
    private final Provider<PlaceStoreSelectUseCase> storeSelectUseCaseProvider;
    private final Provider<PlaceTreeUseCase> placeTreeUseCaseProvider;
    private final Provider<PlaceSuggestionsUseCase> suggestionsUseCaseProvider;
    private final Provider<LocationResourcesRepository> resourcesProvider;

    public PlacePresenterFactory(MembersInjector<PlacePresenter> membersInjector,
                                 Provider<TrackingService> trackingProvider,
                                 Provider<PlaceStoreSelectUseCase> storeSelectUseCaseProvider,
                                 Provider<PlaceTreeUseCase> placeTreeUseCaseProvider,
                                 Provider<PlaceSuggestionsUseCase> suggestionsUseCaseProvider,
                                 Provider<LocationResourcesRepository> resourcesProvider) {
        // Asserts run only when JVM assertions are enabled; with them off, a null provider fails
        // first inside get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert trackingProvider != null;
        this.trackingProvider = trackingProvider;
        assert storeSelectUseCaseProvider != null;
        this.storeSelectUseCaseProvider = storeSelectUseCaseProvider;
        assert placeTreeUseCaseProvider != null;
        this.placeTreeUseCaseProvider = placeTreeUseCaseProvider;
        assert suggestionsUseCaseProvider != null;
        this.suggestionsUseCaseProvider = suggestionsUseCaseProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public PlacePresenter get() {
        // Constructor injection happens before members injection, so injected fields are set only
        // after the constructor has run. MembersInjectors.injectMembers returns the same instance
        // it injected. The argument order must match the PlacePresenter constructor: tracking
        // first, then the store-select, tree and suggestions use cases, then resources.
        return MembersInjectors.injectMembers(membersInjector, new PlacePresenter(trackingProvider.get(),
                storeSelectUseCaseProvider.get(), placeTreeUseCaseProvider.get(),
                suggestionsUseCaseProvider.get(), resourcesProvider.get()));
    }

    /**
     * Static entry point that wraps the six dependencies in a new factory without calling any
     * provider; instances are built only on get.
     */
    public static Factory<PlacePresenter> create(MembersInjector<PlacePresenter> membersInjector,
                                             Provider<TrackingService> trackingProvider,
                                             Provider<PlaceStoreSelectUseCase>
                                                     storeSelectUseCaseProvider,
                                             Provider<PlaceTreeUseCase> placeTreeUseCaseProvider,
                                             Provider<PlaceSuggestionsUseCase>
                                                     suggestionsUseCaseProvider,
                                             Provider<LocationResourcesRepository>
                                                     resourcesProvider) {
        return new PlacePresenterFactory(membersInjector, trackingProvider, storeSelectUseCaseProvider,
                placeTreeUseCaseProvider, suggestionsUseCaseProvider, resourcesProvider);
    }
}
