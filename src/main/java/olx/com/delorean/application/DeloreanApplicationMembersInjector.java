/*
 * Assigns each of the sixteen values taken from its providers to the matching DeloreanApplication
 * field. create and the constructor take the providers in one fixed order and store them.
 * injectMembers delegates to injectFields, which calls get() on every provider in declaration
 * order and writes each result straight into a field. The fields therefore must not be private and
 * must be reachable from this package. Each injection calls every provider's get() exactly once,
 * so whether an application receives shared or fresh instances depends on how each provider is
 * bound.
 */
package olx.com.delorean.application;

import dagger.MembersInjector;

import com.norravia.network.NetworkConfig;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.PushService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.settings.AppPreferences;

@SuppressWarnings("MissingClassJavadoc") public final class DeloreanApplicationMembersInjector implements MembersInjector<DeloreanApplication> {

  /**
   * firstFlag and secondFlag share the type Provider<Boolean>, so passing them in the wrong order still
   * compiles but swaps the two flags.
   */
  public static MembersInjector<DeloreanApplication> create(
      Provider<EventBus> eventBusProvider,
      Provider<AppPreferences> appConfigProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<Boolean> firstFlagProvider,
      Provider<Boolean> secondFlagProvider,
      Provider<NotificationHubService> notificationHubServiceProvider,
      Provider<PushService> pushServiceProvider,
      Provider<ApplicationLifecycleRepository> lifecycleRepositoryProvider,
      Provider<NetworkConfig> networkClientProvider) {
    // Only wraps the constructor, forwarding every provider in the same position. Swapping two
    // providers of the same type would compile without error.
    return new DeloreanApplicationMembersInjector(eventBusProvider,
        appConfigProvider,
        trackingServiceProvider,
        rateUsServiceProvider,
        interactionsServiceProvider,
        userSessionRepositoryProvider,
        countryRepositoryProvider,
        onBoardingRepositoryProvider,
        logServiceProvider,
        featureToggleServiceProvider,
        firstFlagProvider,
        secondFlagProvider,
        notificationHubServiceProvider,
        pushServiceProvider,
        lifecycleRepositoryProvider,
        networkClientProvider);
  }

  /**
   * The providers are held for the injector's lifetime, and get() is deferred until injectFields
   * runs, not called at construction.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AppPreferences> appConfigProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<RateUsService> rateUsServiceProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<Boolean> firstFlagProvider;

  private final Provider<Boolean> secondFlagProvider;

  private final Provider<NotificationHubService> notificationHubServiceProvider;

  private final Provider<PushService> pushServiceProvider;

  private final Provider<ApplicationLifecycleRepository> lifecycleRepositoryProvider;

  private final Provider<NetworkConfig> networkClientProvider;

  public DeloreanApplicationMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<AppPreferences> appConfigProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<RateUsService> rateUsServiceProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<LogService> logServiceProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<Boolean> firstFlagProvider,
      Provider<Boolean> secondFlagProvider,
      Provider<NotificationHubService> notificationHubServiceProvider,
      Provider<PushService> pushServiceProvider,
      Provider<ApplicationLifecycleRepository> lifecycleRepositoryProvider,
      Provider<NetworkConfig> networkClientProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored, and injectFields fails later with a NullPointerException when it calls get().
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert rateUsServiceProvider != null;
    this.rateUsServiceProvider = rateUsServiceProvider;
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    assert countryRepositoryProvider != null;
    this.countryRepositoryProvider = countryRepositoryProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert featureToggleServiceProvider != null;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    assert firstFlagProvider != null;
    this.firstFlagProvider = firstFlagProvider;
    assert secondFlagProvider != null;
    this.secondFlagProvider = secondFlagProvider;
    assert notificationHubServiceProvider != null;
    this.notificationHubServiceProvider = notificationHubServiceProvider;
    assert pushServiceProvider != null;
    this.pushServiceProvider = pushServiceProvider;
    assert lifecycleRepositoryProvider != null;
    this.lifecycleRepositoryProvider = lifecycleRepositoryProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public void injectMembers(DeloreanApplication application) {
    // Delegates directly to injectFields, so both entry points follow the same null check and
    // assignment order.
    injectFields(application);
  }

  public void injectFields(DeloreanApplication application) {
    // Fails fast with a clear message, before any provider is asked for a value.
    if (application == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in this fixed order, so any provider with side effects runs in this
    // sequence. DeloreanApplication.onCreate calls inject before it reads any of these fields.
    application.eventBus = eventBusProvider.get();
    application.appConfig = appConfigProvider.get();
    application.trackingService = trackingServiceProvider.get();
    application.rateUsService = rateUsServiceProvider.get();
    application.interactionsService = interactionsServiceProvider.get();
    application.userSessionRepository = userSessionRepositoryProvider.get();
    application.countryRepository = countryRepositoryProvider.get();
    application.onBoardingRepository = onBoardingRepositoryProvider.get();
    application.logService = logServiceProvider.get();
    application.featureToggleService = featureToggleServiceProvider.get();
    // firstFlag and secondFlag are primitive booleans, so a provider returning a null Boolean
    // throws a NullPointerException while unboxing.
    application.firstFlag = firstFlagProvider.get();
    application.secondFlag = secondFlagProvider.get();
    application.notificationHubService = notificationHubServiceProvider.get();
    application.pushService = pushServiceProvider.get();
    application.lifecycleRepository = lifecycleRepositoryProvider.get();
    // Assigned last. onCreate uses networkClient right after injection to start network
    // initialization, so it must be set by the end of this method.
    application.networkClient = networkClientProvider.get();
  }
}
