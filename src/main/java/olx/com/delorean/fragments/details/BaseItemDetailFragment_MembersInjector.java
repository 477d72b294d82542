/*
 * Dagger MembersInjector that fills the protected dependency fields of BaseItemDetailFragment, one
 * Provider per field. The providers are passed in once, through the constructor or the static
 * create factory, and held in final fields. Nothing is resolved until injectMembers runs, and each
 * call asks every provider again through get(), so whether instances are shared depends on how
 * each provider is scoped. The fragment's dependency fields stay null until injectMembers has run
 * on that instance.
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
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.RateUsService;

/**
 * Typed to the base class, so it sets only the fields that BaseItemDetailFragment declares. A
 * subclass's own dependencies need their own injection.
 */
public final class BaseItemDetailFragment_MembersInjector implements MembersInjector<BaseItemDetailFragment> {
  /**
   * Holding providers instead of instances means building this injector constructs no dependency;
   * each one is created or looked up only when injectMembers calls get().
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

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  /**
   * The GET and POST listener providers share the EventListenerUseCase type and differ only in the
   * type argument, which is what keeps the two bindings apart.
   */
  private final Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETDataEventListenerUseCaseProvider;

  private final Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTDataEventListenerUseCaseProvider;

  private final Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider;

  /**
   * Every parameter has a distinct generic type, including the two event listener providers.
   * Passing providers in the wrong order therefore fails to compile instead of wiring the wrong
   * dependency.
   */
  public BaseItemDetailFragment_MembersInjector(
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
      Provider<LogService> logServiceProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETDataEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTDataEventListenerUseCaseProvider,
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider) {  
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
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.dynamicFormGETDataEventListenerUseCaseProvider =
        dynamicFormGETDataEventListenerUseCaseProvider;
    this.dynamicFormPOSTDataEventListenerUseCaseProvider =
        dynamicFormPOSTDataEventListenerUseCaseProvider;
    this.dynamicFormRequestsHelperProvider = dynamicFormRequestsHelperProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor. It returns the
   * MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<BaseItemDetailFragment> create(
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
      Provider<LogService> logServiceProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<DynamicFormConfigurationCache> dynamicFormConfigurationCacheProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETDataEventListenerUseCaseProvider,
      Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTDataEventListenerUseCaseProvider,
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider) {  
    return new BaseItemDetailFragment_MembersInjector(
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
        trackingContextRepositoryProvider, 
        dynamicFormGETDataEventListenerUseCaseProvider, 
        dynamicFormPOSTDataEventListenerUseCaseProvider, 
        dynamicFormRequestsHelperProvider);
  }

  @Override
  public void injectMembers(BaseItemDetailFragment instance) {
    // Rejects null up front with an explicit message instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider's get() throws, the fields before it
    // stay set and the ones after it keep their old values.
    instance.favouritesRepository = favouritesRepositoryProvider.get();
    // The four use cases set in this block (mutual friends, delete ad, recommendations, profile)
    // are the ones the fragment disposes in onPause. Its null checks cover a fragment paused
    // before this method ran.
    instance.mutualFriendsUseCase = mutualFriendsUseCaseProvider.get();
    instance.userSessionRepository = userSessionRepositoryProvider.get();
    instance.deleteAdUseCase = deleteAdUseCaseProvider.get();
    // showRateUs calls canShow on this field without a null check, so it has to be set before that
    // runs.
    instance.rateUsService = rateUsServiceProvider.get();
    instance.abTestService = abTestServiceProvider.get();
    instance.recommendationUseCase = recommendationUseCaseProvider.get();
    instance.getProfileUseCase = getProfileUseCaseProvider.get();
    instance.countryRepository = countryRepositoryProvider.get();
    instance.onBoardingRepository = onBoardingRepositoryProvider.get();
    instance.advertisingService = advertisingServiceProvider.get();
    instance.categorizationRepository = categorizationRepositoryProvider.get();
    instance.logService = logServiceProvider.get();
    // The same TrackingService instance is passed to RateUsPresenter when the rate-us prompt is
    // shown.
    instance.trackingService = trackingServiceProvider.get();
    instance.dynamicFormConfigurationCache = dynamicFormConfigurationCacheProvider.get();
    instance.trackingContextRepository = trackingContextRepositoryProvider.get();
    // Each dynamic-form listener comes from its own provider, so the GET and POST update streams
    // stay separate fields on the fragment.
    instance.dynamicFormGETDataEventListenerUseCase =
        dynamicFormGETDataEventListenerUseCaseProvider.get();
    instance.dynamicFormPOSTDataEventListenerUseCase =
        dynamicFormPOSTDataEventListenerUseCaseProvider.get();
    // Only the dependency fields are set. ad, wasAdUpdated, dynamicFormName and feedVersion are
    // left to the fragment itself.
    instance.dynamicFormRequestsHelper = dynamicFormRequestsHelperProvider.get();
  }
}
