/*
 * Builds SearchExperiencePresenter instances for Dagger from eighteen injected dependencies: one
 * MembersInjector and seventeen Providers. The constructor, or the static create method that
 * forwards to it, captures these once. Each later get() call asks every provider for a value,
 * passes the values in a fixed order to a new SearchExperiencePresenter, and hands that object to
 * the members injector before returning it. Nothing is cached here, so two get() calls produce two
 * distinct presenters. Whether those presenters share their dependencies depends only on the
 * providers that were passed in.
 */
package olx.com.delorean.home.injection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.home.NotificationUpdate;
import olx.com.delorean.domain.home.interactor.NotificationHubUseCase;
import olx.com.delorean.domain.home.interactor.TopCategoriesUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.listingSubHeader.interactor.ListingSubHeaderLoadDataUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.interactor.GetSearchExperienceFeedUseCase;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger's Factory interface exposes only get(), so all construction work happens there and
 * callers never touch the stored providers directly.
 */
public final class HomePresenter_Factory implements Factory<SearchExperiencePresenter> {
  /**
   * Used in get() after the constructor call, so field and method injection on the presenter run
   * on a fully constructed object.
   */
  private final MembersInjector<SearchExperiencePresenter> membersInjector;

  /**
   * Each Provider field below is read only inside get(). The field order matches both the
   * constructor parameter order and the order of arguments passed to SearchExperiencePresenter,
   * which keeps the three lists easy to check against each other.
   */
  private final Provider<TopCategoriesUseCase> topCategoriesUseCase;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCase;

  private final Provider<GetSearchExperienceFeedUseCase> searchExperienceFeedUseCase;

  private final Provider<SearchExperienceContextRepository>
      searchExperienceContextRepository;

  private final Provider<TrackingService> trackingService;

  private final Provider<CategorizationRepository> categorizationRepository;

  private final Provider<SortingRepository> sortingRepository;

  private final Provider<UserSessionRepository> userSessionRepository;

  private final Provider<ABTestService> abTestService;

  private final Provider<TrackingContextRepository> trackingContextRepository;

  private final Provider<InteractionsService> interactionsService;

  private final Provider<AdvertisingService> advertisingService;

  private final Provider<LogService> logService;

  /**
   * The provider's key includes the NotificationUpdate type argument, so only a binding for an
   * EventListenerUseCase of that exact type can fill this slot.
   */
  private final Provider<EventListenerUseCase<NotificationUpdate>> eventListenerUseCase;

  private final Provider<NotificationHubUseCase> notificationHubUseCase;

  private final Provider<ListingSubHeaderLoadDataUseCase> listingSubHeaderLoadDataUseCase;

  private final Provider<ToggleFavourites> toggleFavourites;

  /**
   * Stores each argument as given and calls no provider, so creating the factory builds none of
   * the presenter's dependencies; that cost is paid on each get().
   */
  public HomePresenter_Factory(
      MembersInjector<SearchExperiencePresenter> membersInjector,
      Provider<TopCategoriesUseCase> topCategoriesUseCase,
      Provider<GetUserLocationUseCase> getUserLocationUseCase,
      Provider<GetSearchExperienceFeedUseCase> searchExperienceFeedUseCase,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepository,
      Provider<TrackingService> trackingService,
      Provider<CategorizationRepository> categorizationRepository,
      Provider<SortingRepository> sortingRepository,
      Provider<UserSessionRepository> userSessionRepository,
      Provider<ABTestService> abTestService,
      Provider<TrackingContextRepository> trackingContextRepository,
      Provider<InteractionsService> interactionsService,
      Provider<AdvertisingService> advertisingService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<NotificationUpdate>> eventListenerUseCase,
      Provider<NotificationHubUseCase> notificationHubUseCase,
      Provider<ListingSubHeaderLoadDataUseCase> listingSubHeaderLoadDataUseCase,
      Provider<ToggleFavourites> toggleFavourites) {
    // These asserts only run when the JVM has assertions enabled. Without that, a null argument is
    // stored silently and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert topCategoriesUseCase != null;
    this.topCategoriesUseCase = topCategoriesUseCase;
    assert getUserLocationUseCase != null;
    this.getUserLocationUseCase = getUserLocationUseCase;
    assert searchExperienceFeedUseCase != null;
    this.searchExperienceFeedUseCase = searchExperienceFeedUseCase;
    assert searchExperienceContextRepository != null;
    this.searchExperienceContextRepository = searchExperienceContextRepository;
    assert trackingService != null;
    this.trackingService = trackingService;
    assert categorizationRepository != null;
    this.categorizationRepository = categorizationRepository;
    assert sortingRepository != null;
    this.sortingRepository = sortingRepository;
    assert userSessionRepository != null;
    this.userSessionRepository = userSessionRepository;
    assert abTestService != null;
    this.abTestService = abTestService;
    assert trackingContextRepository != null;
    this.trackingContextRepository = trackingContextRepository;
    assert interactionsService != null;
    this.interactionsService = interactionsService;
    assert advertisingService != null;
    this.advertisingService = advertisingService;
    assert logService != null;
    this.logService = logService;
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;
    assert notificationHubUseCase != null;
    this.notificationHubUseCase = notificationHubUseCase;
    assert listingSubHeaderLoadDataUseCase != null;
    this.listingSubHeaderLoadDataUseCase = listingSubHeaderLoadDataUseCase;
    assert toggleFavourites != null;
    this.toggleFavourites = toggleFavourites;
  }

  /**
   * On every call, all seventeen providers are invoked from left to right, since Java evaluates
   * constructor arguments in order, and their values go into a brand-new presenter. If any
   * provider throws, the call ends before the presenter exists and before member injection runs.
   */
  @Override
  public SearchExperiencePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so the caller only receives the presenter once member injection has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchExperiencePresenter(
            topCategoriesUseCase.get(),
            getUserLocationUseCase.get(),
            searchExperienceFeedUseCase.get(),
            searchExperienceContextRepository.get(),
            trackingService.get(),
            categorizationRepository.get(),
            sortingRepository.get(),
            userSessionRepository.get(),
            abTestService.get(),
            trackingContextRepository.get(),
            interactionsService.get(),
            advertisingService.get(),
            logService.get(),
            eventListenerUseCase.get(),
            notificationHubUseCase.get(),
            listingSubHeaderLoadDataUseCase.get(),
            toggleFavourites.get()));
  }

  /**
   * Forwards its arguments unchanged, in the same order, to the constructor and returns the result
   * typed as the Factory interface. Callers therefore hold only get() and never depend on the
   * concrete class.
   */
  public static Factory<SearchExperiencePresenter> create(
      MembersInjector<SearchExperiencePresenter> membersInjector,
      Provider<TopCategoriesUseCase> topCategoriesUseCase,
      Provider<GetUserLocationUseCase> getUserLocationUseCase,
      Provider<GetSearchExperienceFeedUseCase> searchExperienceFeedUseCase,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepository,
      Provider<TrackingService> trackingService,
      Provider<CategorizationRepository> categorizationRepository,
      Provider<SortingRepository> sortingRepository,
      Provider<UserSessionRepository> userSessionRepository,
      Provider<ABTestService> abTestService,
      Provider<TrackingContextRepository> trackingContextRepository,
      Provider<InteractionsService> interactionsService,
      Provider<AdvertisingService> advertisingService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<NotificationUpdate>> eventListenerUseCase,
      Provider<NotificationHubUseCase> notificationHubUseCase,
      Provider<ListingSubHeaderLoadDataUseCase> listingSubHeaderLoadDataUseCase,
      Provider<ToggleFavourites> toggleFavourites) {
    // Each call returns a separate factory; two factories built from the same providers share
    // those providers but no presenter.
    return new HomePresenter_Factory(
        membersInjector,
        topCategoriesUseCase,
        getUserLocationUseCase,
        searchExperienceFeedUseCase,
        searchExperienceContextRepository,
        trackingService,
        categorizationRepository,
        sortingRepository,
        userSessionRepository,
        abTestService,
        trackingContextRepository,
        interactionsService,
        advertisingService,
        logService,
        eventListenerUseCase,
        notificationHubUseCase,
        listingSubHeaderLoadDataUseCase,
        toggleFavourites);
  }
}
