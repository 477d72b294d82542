package olx.com.delorean.application;

import b.b_2;

import com.norravia.network.NetworkConfig;

import javax.a.a_2;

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
import olx.com.delorean.settings.AppConfig;

/**
 * Field injector for DeloreanApplication: keeps one provider for each injected field and copies
 * their values into the application.
 */
@SuppressWarnings("MissingClassJavadoc") public final class DeloreanApplicationMembersInjector implements b_2<DeloreanApplication> {

  /**
   * firstFlag and secondFlag share the type a_2<Boolean>, so passing them in the wrong order still
   * compiles but swaps the two flags.
   */
  public static b_2<DeloreanApplication> create(
      a_2<EventBus> eventBusProvider,
      a_2<AppConfig> appConfigProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<RateUsService> rateUsServiceProvider,
      a_2<InteractionsService> interactionsServiceProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<CountryRepository> countryRepositoryProvider,
      a_2<OnBoardingRepository> onBoardingRepositoryProvider,
      a_2<LogService> logServiceProvider,
      a_2<FeatureToggleService> featureToggleServiceProvider,
      a_2<Boolean> firstFlagProvider,
      a_2<Boolean> secondFlagProvider,
      a_2<NotificationHubService> notificationHubServiceProvider,
      a_2<PushService> pushServiceProvider,
      a_2<ApplicationLifecycleRepository> lifecycleRepositoryProvider,
      a_2<NetworkConfig> networkClientProvider) {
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

  private final a_2<EventBus> eventBusProvider;

  private final a_2<AppConfig> appConfigProvider;

  private final a_2<TrackingService> trackingServiceProvider;

  private final a_2<RateUsService> rateUsServiceProvider;

  private final a_2<InteractionsService> interactionsServiceProvider;

  private final a_2<UserSessionRepository> userSessionRepositoryProvider;

  private final a_2<CountryRepository> countryRepositoryProvider;

  private final a_2<OnBoardingRepository> onBoardingRepositoryProvider;

  private final a_2<LogService> logServiceProvider;

  private final a_2<FeatureToggleService> featureToggleServiceProvider;

  private final a_2<Boolean> firstFlagProvider;

  private final a_2<Boolean> secondFlagProvider;

  private final a_2<NotificationHubService> notificationHubServiceProvider;

  private final a_2<PushService> pushServiceProvider;

  private final a_2<ApplicationLifecycleRepository> lifecycleRepositoryProvider;

  private final a_2<NetworkConfig> networkClientProvider;

  public DeloreanApplicationMembersInjector(a_2<EventBus> eventBusProvider,
      a_2<AppConfig> appConfigProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<RateUsService> rateUsServiceProvider,
      a_2<InteractionsService> interactionsServiceProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<CountryRepository> countryRepositoryProvider,
      a_2<OnBoardingRepository> onBoardingRepositoryProvider,
      a_2<LogService> logServiceProvider,
      a_2<FeatureToggleService> featureToggleServiceProvider,
      a_2<Boolean> firstFlagProvider,
      a_2<Boolean> secondFlagProvider,
      a_2<NotificationHubService> notificationHubServiceProvider,
      a_2<PushService> pushServiceProvider,
      a_2<ApplicationLifecycleRepository> lifecycleRepositoryProvider,
      a_2<NetworkConfig> networkClientProvider) {
    // Java assertions are off unless enabled, so a null provider is usually accepted here and only
    // fails later at get().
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
    injectFields(application);
  }

  /**
   * Each provider is read once per call, in field order, so the fields keep the values read at
   * injection time.
   */
  public void injectFields(DeloreanApplication application) {
    if (application == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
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
    // A null Boolean from either flag provider throws NullPointerException on unboxing.
    application.firstFlag = firstFlagProvider.get();
    application.secondFlag = secondFlagProvider.get();
    application.notificationHubService = notificationHubServiceProvider.get();
    application.pushService = pushServiceProvider.get();
    application.lifecycleRepository = lifecycleRepositoryProvider.get();
    application.networkClient = networkClientProvider.get();
  }
}
