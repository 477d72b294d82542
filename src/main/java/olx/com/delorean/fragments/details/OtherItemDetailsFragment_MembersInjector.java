/*
 * Copies twenty-one dependencies into an OtherItemDetailsFragment's fields. The constructor, or
 * the static create factory that forwards to it, stores one Provider per dependency. injectMembers
 * later asks each provider for a value and writes it straight into the matching field of the
 * fragment it is given. The injector holds no state beyond those providers, so one instance can
 * serve any number of fragments. It calls every provider again on each injection rather than
 * caching earlier results.
 */
package olx.com.delorean.fragments.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.details.ContactUser;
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
 * The class is final, so its field-copying behaviour cannot be changed by subclassing;
 * injectMembers is its only entry point.
 */
public final class OtherItemDetailsFragment_MembersInjector implements MembersInjector<OtherItemDetailsFragment> {
  /**
   * Every field holds a Provider rather than the dependency itself, so nothing is obtained until
   * injectMembers runs; all 21 are final and set once in the constructor.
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
   * The GET and POST listener providers differ only in their type argument, which keeps them
   * distinct at compile time, so swapping the two in a call fails to compile instead of mixing
   * them up at runtime.
   */
  private final Provider<EventListenerUseCase<DynamicFormGetUpdateEntity>> dynamicFormGETDataEventListenerUseCaseProvider;

  private final Provider<EventListenerUseCase<DynamicFormPostUpdateEntity>> dynamicFormPOSTDataEventListenerUseCaseProvider;

  private final Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider;

  private final Provider<ItemDetailsPresenter> itemDetailsPresenterProvider;

  private final Provider<ContactUser> contactUserProvider;

  /**
   * Stores each provider as given and checks none of them, so a null provider is only noticed when
   * injectMembers calls get on it and throws NullPointerException.
   */
  public OtherItemDetailsFragment_MembersInjector(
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
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider,
      Provider<ItemDetailsPresenter> itemDetailsPresenterProvider,
      Provider<ContactUser> contactUserProvider) {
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
    this.dynamicFormGETDataEventListenerUseCaseProvider = dynamicFormGETDataEventListenerUseCaseProvider;
    this.dynamicFormPOSTDataEventListenerUseCaseProvider = dynamicFormPOSTDataEventListenerUseCaseProvider;
    this.dynamicFormRequestsHelperProvider = dynamicFormRequestsHelperProvider;
    this.itemDetailsPresenterProvider = itemDetailsPresenterProvider;
    this.contactUserProvider = contactUserProvider;
  }

  /**
   * Forwards its 21 providers, in the same order, to the constructor and returns the result typed
   * as MembersInjector, so callers depend only on the interface.
   */
  public static MembersInjector<OtherItemDetailsFragment> create(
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
      Provider<DynamicFormRequestsHelper> dynamicFormRequestsHelperProvider,
      Provider<ItemDetailsPresenter> itemDetailsPresenterProvider,
      Provider<ContactUser> contactUserProvider) {
    // The argument order here must match the constructor's parameter list; because every parameter
    // has a distinct type, a misordering shows up as a compile error.
    return new OtherItemDetailsFragment_MembersInjector(favouritesRepositoryProvider, mutualFriendsUseCaseProvider, userSessionRepositoryProvider, deleteAdUseCaseProvider, rateUsServiceProvider, abTestServiceProvider, recommendationUseCaseProvider, getProfileUseCaseProvider, countryRepositoryProvider, onBoardingRepositoryProvider, advertisingServiceProvider, categorizationRepositoryProvider, logServiceProvider, trackingServiceProvider, dynamicFormConfigurationCacheProvider, trackingContextRepositoryProvider, dynamicFormGETDataEventListenerUseCaseProvider, dynamicFormPOSTDataEventListenerUseCaseProvider, dynamicFormRequestsHelperProvider, itemDetailsPresenterProvider, contactUserProvider);
  }

  /**
   * Fills every dependency field of the given fragment from its provider and overwrites any value
   * already there; calling it twice on one fragment replaces all 21 fields with whatever the
   * providers return the second time.
   */
  @Override
  public void injectMembers(OtherItemDetailsFragment instance) {
    // The check runs before any provider is called, so a null fragment fails without triggering
    // any dependency lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so each must stay non-private and visible from this package.
    // The assignments run top to bottom, so if a provider throws, the fields above it are already
    // set and those below keep their previous values.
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
    instance.trackingContextRepository = trackingContextRepositoryProvider.get();
    // The two listener use cases come from separate providers; whether they share anything is
    // decided by those providers, not here.
    instance.dynamicFormGETDataEventListenerUseCase = dynamicFormGETDataEventListenerUseCaseProvider.get();
    instance.dynamicFormPOSTDataEventListenerUseCase = dynamicFormPOSTDataEventListenerUseCaseProvider.get();
    instance.dynamicFormRequestsHelper = dynamicFormRequestsHelperProvider.get();
    instance.itemDetailsPresenter = itemDetailsPresenterProvider.get();
    instance.contactUser = contactUserProvider.get();
  }
}
