package olx.com.delorean.view.location;

import b.b_2;
import b.a.c_2;
import b.a.d_2;
import javax.a.a_2;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;

@SuppressWarnings("all")
public final class PlacePresenterFactory implements c_2<PlacePresenter> {
    private final b_2<PlacePresenter> membersInjector;
    private final a_2<TrackingService> trackingProvider;
    private final a_2<PlaceStoreSelectUseCase> storeSelectUseCaseProvider;
    private final a_2<PlaceTreeUseCase> placeTreeUseCaseProvider;
    private final a_2<PlaceSuggestionsUseCase> suggestionsUseCaseProvider;
    private final a_2<LocationResourcesRepository> resourcesProvider;

    public PlacePresenterFactory(b_2<PlacePresenter> membersInjector,
                                 a_2<TrackingService> trackingProvider,
                                 a_2<PlaceStoreSelectUseCase> storeSelectUseCaseProvider,
                                 a_2<PlaceTreeUseCase> placeTreeUseCaseProvider,
                                 a_2<PlaceSuggestionsUseCase> suggestionsUseCaseProvider,
                                 a_2<LocationResourcesRepository> resourcesProvider) {
        // These null checks run only when assertions are enabled.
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
        // The constructor arguments follow the PlacePresenter order: tracking, store select, tree,
        // suggestions, then resources. Swapping two of the use cases would still compile only if
        // their types matched, so the order must be kept by hand.
        return d_2.a(membersInjector, new PlacePresenter(trackingProvider.get(),
                storeSelectUseCaseProvider.get(), placeTreeUseCaseProvider.get(),
                suggestionsUseCaseProvider.get(), resourcesProvider.get()));
    }

    /**
     * Takes the same arguments in the same order as the constructor.
     */
    public static c_2<PlacePresenter> create(b_2<PlacePresenter> membersInjector,
                                             a_2<TrackingService> trackingProvider,
                                             a_2<PlaceStoreSelectUseCase>
                                                     storeSelectUseCaseProvider,
                                             a_2<PlaceTreeUseCase> placeTreeUseCaseProvider,
                                             a_2<PlaceSuggestionsUseCase>
                                                     suggestionsUseCaseProvider,
                                             a_2<LocationResourcesRepository>
                                                     resourcesProvider) {
        return new PlacePresenterFactory(membersInjector, trackingProvider, storeSelectUseCaseProvider,
                placeTreeUseCaseProvider, suggestionsUseCaseProvider, resourcesProvider);
    }
}
