/*
 * Fills the dependency fields of a MyItemDetailsFragment from twenty-two Dagger providers. The
 * providers are handed in once, through create or the constructor, and are only stored; nothing is
 * resolved until injectMembers runs. Each injectMembers call then asks every provider for a value
 * with get() and writes it straight into a field of the given fragment, in a fixed top-to-bottom
 * order. The tracking context provider is the one exception to one-provider-one-field: it feeds
 * two fields through two separate get() calls. The fragment passed in must not be null, and every
 * field written here must be reachable from this package, because assignment is direct rather than
 * through setters.
 */
package olx.com.delorean.fragments.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.interactor.AdRecommendationUseCase;
import olx.com.delorean.domain.interactor.DeleteAdUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.RateUsService;

/**
 * Keeps only the providers and no reference to any fragment, so one injector can inject any number
 * of fragments, one after another.
 */
public final class MyItemDetailsFragment_MembersInjector
    implements MembersInjector<MyItemDetailsFragment> {
  /**
   * Each provider field is final and set once in the constructor; the injector never swaps a
   * provider after construction.
   */
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<GetMutualFriendsUseCase> mutualFriendsUseCaseProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<DeleteAdUseCase> deleteAdUseCaseProvider;

  private final Provider<RateUsService> rateUsServiceProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<AdRecommendationUseCase> recommendationUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<AdvertisingService> advertisingServiceProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider;

  /**
   * Backs two fragment fields, trackingContextRepository and mTrackingContextRepository, each
   * filled by its own get() call in injectMembers.
   */
  private final Provider<TrackingContextRepository>
      mTrackingContextRepositoryAndTrackingContextRepositoryProvider;

  private final Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>>
      dynamicFormGETDataEventListenerUseCaseProvider;

  private final Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>>
      dynamicFormPOSTDataEventListenerUseCaseProvider;

  private final Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider;

  private final Provider<ItemDetailsPresenter> itemDetailsPresenterProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseProvider;

  /**
   * Stores each provider as given, without calling it or checking it for null; a null provider
   * only shows up as a NullPointerException when injectMembers reaches the field it feeds.
   */
  public MyItemDetailsFragment_MembersInjector(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<GetMutualFriendsUseCase> mutualFriendsUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DeleteAdUseCase> deleteAdUseCaseProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<AdRecommendationUseCase> recommendationUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<AdvertisingService> advertisingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider,
      Provider<TrackingContextRepository> mTrackingContextRepositoryAndTrackingContextRepositoryProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETDataEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTDataEventListenerUseCaseProvider,
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider,
      Provider<ItemDetailsPresenter> itemDetailsPresenterProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseProvider) {
    // Plain assignments in parameter order; the constructor does no work beyond this, so building
    // an injector is cheap even when some dependencies are costly to create.
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.mutualFriendsUseCaseProvider = mutualFriendsUseCaseProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.deleteAdUseCaseProvider = deleteAdUseCaseProvider;
    this.rateUsServiceProvider = rateUsServiceProvider;
    this.abTestServiceProvider = abTestServiceProvider;
    this.recommendationUseCaseProvider = recommendationUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.advertisingServiceProvider = advertisingServiceProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.logServiceProvider = logServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.dynamicFormConfigurationCacheProvider = dynamicFormConfigurationCacheProvider;
    this.mTrackingContextRepositoryAndTrackingContextRepositoryProvider = mTrackingContextRepositoryAndTrackingContextRepositoryProvider;
    this.dynamicFormGETDataEventListenerUseCaseProvider = dynamicFormGETDataEventListenerUseCaseProvider;
    this.dynamicFormPOSTDataEventListenerUseCaseProvider = dynamicFormPOSTDataEventListenerUseCaseProvider;
    this.dynamicFormRequestsHelperProvider = dynamicFormRequestsHelperProvider;
    this.itemDetailsPresenterProvider = itemDetailsPresenterProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.activateAdWithFreeLimitUseCaseProvider = activateAdWithFreeLimitUseCaseProvider;
  }

  /**
   * Static factory with the same parameters in the same positional order as the constructor. Every
   * parameter has a different Provider type argument, so passing two of them in swapped order
   * fails to compile instead of wiring the wrong dependency into a field.
   */
  public static MembersInjector<MyItemDetailsFragment> create(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<GetMutualFriendsUseCase> mutualFriendsUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<DeleteAdUseCase> deleteAdUseCaseProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<AdRecommendationUseCase> recommendationUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<AdvertisingService> advertisingServiceProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider,
      Provider<TrackingContextRepository> mTrackingContextRepositoryAndTrackingContextRepositoryProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETDataEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTDataEventListenerUseCaseProvider,
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider,
      Provider<ItemDetailsPresenter> itemDetailsPresenterProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<ActivateAdWithFreeLimitUseCase> activateAdWithFreeLimitUseCaseProvider) {
    // Returns a fresh injector on every call; nothing is cached here.
    return new MyItemDetailsFragment_MembersInjector(
        favouritesRepositoryProvider,
        mutualFriendsUseCaseProvider,
        userSessionRepositoryProvider,
        deleteAdUseCaseProvider,
        rateUsServiceProvider,
        abTestServiceProvider,
        recommendationUseCaseProvider,
        getProfileUseCaseProvider,
        countryRepositoryProvider,
        onBoardingRepositoryProvider,
        advertisingServiceProvider,
        categorizationRepositoryProvider,
        logServiceProvider,
        trackingServiceProvider,
        dynamicFormConfigurationCacheProvider,
        mTrackingContextRepositoryAndTrackingContextRepositoryProvider,
        dynamicFormGETDataEventListenerUseCaseProvider,
        dynamicFormPOSTDataEventListenerUseCaseProvider,
        dynamicFormRequestsHelperProvider,
        itemDetailsPresenterProvider,
        featureToggleServiceProvider,
        activateAdWithFreeLimitUseCaseProvider);
  }

  /**
   * Resolves every provider at call time. Calling it twice on one fragment overwrites each field
   * with whatever the providers return at that moment, and whether that is the same object as
   * before depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(MyItemDetailsFragment instance) {
    // A null fragment is rejected before any provider is touched, so no dependency gets created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled strictly in this order. If a get() call throws, the fields above it
    // already hold new values while those below keep whatever they held before, leaving the
    // fragment partly injected.
    instance.favouritesRepository = favouritesRepositoryProvider.get();
    instance.mutualFriendsUseCase = mutualFriendsUseCaseProvider.get();
    instance.userSessionRepository = userSessionRepositoryProvider.get();
    instance.deleteAdUseCase = deleteAdUseCaseProvider.get();
    instance.rateUsService = rateUsServiceProvider.get();
    instance.abTestService = abTestServiceProvider.get();
    instance.recommendationUseCase = recommendationUseCaseProvider.get();
    instance.getProfileUseCase = getProfileUseCaseProvider.get();
    instance.countryRepository = countryRepositoryProvider.get();
    instance.onBoardingRepository = onBoardingRepositoryProvider.get();
    instance.advertisingService = advertisingServiceProvider.get();
    instance.categorizationRepository = categorizationRepositoryProvider.get();
    instance.logService = logServiceProvider.get();
    instance.trackingService = trackingServiceProvider.get();
    instance.dynamicFormConfigurationCache = dynamicFormConfigurationCacheProvider.get();
    // First of two get() calls on the tracking context provider; the second, near the end of this
    // method, fills mTrackingContextRepository.
    instance.trackingContextRepository = mTrackingContextRepositoryAndTrackingContextRepositoryProvider.get();
    instance.dynamicFormGETDataEventListenerUseCase = dynamicFormGETDataEventListenerUseCaseProvider.get();
    instance.dynamicFormPOSTDataEventListenerUseCase = dynamicFormPOSTDataEventListenerUseCaseProvider.get();
    instance.dynamicFormRequestsHelper = dynamicFormRequestsHelperProvider.get();
    instance.itemDetailsPresenter = itemDetailsPresenterProvider.get();
    instance.featureToggleService = featureToggleServiceProvider.get();
    // Separate get() on the same provider used for trackingContextRepository. The two fields hold
    // one shared object only if that binding hands back the same instance on each call, for
    // example when it is scoped; otherwise they hold two distinct objects.
    instance.mTrackingContextRepository = mTrackingContextRepositoryAndTrackingContextRepositoryProvider.get();
    // Last assignment; if no earlier get() threw, every injected field of the fragment is set once
    // this line completes.
    instance.activateAdWithFreeLimitUseCase = activateAdWithFreeLimitUseCaseProvider.get();
  }
}
