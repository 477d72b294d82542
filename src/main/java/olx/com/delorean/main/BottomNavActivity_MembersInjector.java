/*
 * Injects ten dependencies into a BottomNavActivity for Dagger. Each arrives as a Provider held in
 * a final field and is resolved only when injectMembers runs. The first four go, still as
 * Providers, to BaseActivity_MembersInjector helpers that fill the base class's fields. The
 * remaining six are resolved with get() and assigned straight to fields on the activity. The
 * create factory and the constructor accept the same ten providers in the same order and simply
 * pass them through.
 */
package olx.com.delorean.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.home.BottomNavPresenter;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class BottomNavActivity_MembersInjector implements MembersInjector<BottomNavActivity> {
  /**
   * Providers are stored rather than instances, so each injection calls get() anew; whether that
   * returns a new or shared object depends on the binding's scope.
   */
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  /**
   * Keeps the full generic type, so only a listener use case for ForceUpdate events can be
   * supplied.
   */
  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  /**
   * Named for a start-posting interactor but typed as PostingDraftHandler; it fills the activity's
   * startPostingInteractor field.
   */
  private final Provider<PostingDraftHandler> startPostingInteractorProvider;

  private final Provider<BottomNavPresenter> bottomNavPresenterProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<RateUsService> rateUsServiceProvider;

  private final Provider<UpdateCountryConfigurationService> updateCountryConfigurationServiceProvider;

  /**
   * Last of the six providers resolved directly into the activity's own fields.
   */
  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  public BottomNavActivity_MembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<PostingDraftHandler> startPostingInteractorProvider,
      Provider<BottomNavPresenter> bottomNavPresenterProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<UpdateCountryConfigurationService> updateCountryConfigurationServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and only fails later, with a NullPointerException on first use.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert forceUpdateListenerProvider != null;
    this.forceUpdateListenerProvider = forceUpdateListenerProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert startPostingInteractorProvider != null;
    this.startPostingInteractorProvider = startPostingInteractorProvider;
    assert bottomNavPresenterProvider != null;
    this.bottomNavPresenterProvider = bottomNavPresenterProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert rateUsServiceProvider != null;
    this.rateUsServiceProvider = rateUsServiceProvider;
    assert updateCountryConfigurationServiceProvider != null;
    this.updateCountryConfigurationServiceProvider = updateCountryConfigurationServiceProvider;
    assert trackingContextRepositoryProvider != null;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
  }

  /**
   * Static entry point that wraps the constructor, passing every provider through in the same
   * positional order.
   */
  public static MembersInjector<BottomNavActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListenerProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<PostingDraftHandler> startPostingInteractorProvider,
      Provider<BottomNavPresenter> bottomNavPresenterProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<UpdateCountryConfigurationService> updateCountryConfigurationServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    return new BottomNavActivity_MembersInjector(
            interactionsServiceProvider,
            logServiceProvider,
            forceUpdateListenerProvider,
            onBoardingRepositoryProvider,
            startPostingInteractorProvider,
            bottomNavPresenterProvider,
            trackingServiceProvider,
            rateUsServiceProvider,
            updateCountryConfigurationServiceProvider,
            trackingContextRepositoryProvider);
  }

  @Override
  public void injectMembers(BottomNavActivity instance) {
    // Fails fast with a clear message before any provider is touched, so no field is left
    // half-injected by a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's four fields are filled first, through its own injector with the Providers
    // themselves, so that logic stays in one place.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateListenerProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // The six direct fields resolve in this order; if a get() throws, the fields after it stay
    // unset.
    instance.startPostingInteractor = startPostingInteractorProvider.get();
    instance.presenter = bottomNavPresenterProvider.get();
    instance.trackingService = trackingServiceProvider.get();
    instance.rateUsService = rateUsServiceProvider.get();
    instance.updateCountryConfigurationService = updateCountryConfigurationServiceProvider.get();
    instance.trackingContextRepository = trackingContextRepositoryProvider.get();
  }
}
