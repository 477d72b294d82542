/*
 * Builds an OnBoardingActivity's dependencies from seven providers held by one injector instance.
 * The static factory and the constructor only store the providers, so nothing is fetched until
 * injectMembers runs. injectMembers first hands four providers to the BaseActivity_MembersInjector
 * helpers for the inherited fields. It then calls get() on the remaining providers to fill the
 * activity's own fields. The onBoardingRepository provider feeds both the inherited field and the
 * activity's own field.
 */
package olx.com.delorean.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class OnBoardingActivityMembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  private final Provider<TrackingService> trackingService;

  private final Provider<FeatureToggleService> featureToggleService;

  private final Provider<ABTestService> abTestService;

  public OnBoardingActivityMembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<ABTestService> abTestServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored as is and surfaces as a NullPointerException only once injectMembers uses it.
    assert interactionsServiceProvider != null;
    this.interactionsService = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logService = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCase = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepository = onBoardingRepositoryProvider;
    assert trackingServiceProvider != null;
    this.trackingService = trackingServiceProvider;
    assert featureToggleServiceProvider != null;
    this.featureToggleService = featureToggleServiceProvider;
    assert abTestServiceProvider != null;
    this.abTestService = abTestServiceProvider;
  }

  /**
   * Forwards the providers unchanged and in constructor order, and each call yields a new
   * injector.
   */
  public static MembersInjector<OnBoardingActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new OnBoardingActivityMembersInjector(
        interactionsServiceProvider,
        logServiceProvider,
        forceUpdateUseCaseProvider,
        onBoardingRepositoryProvider,
        trackingServiceProvider,
        featureToggleServiceProvider,
        abTestServiceProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // Checked before any field is touched, so a null activity fails without being partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, and each helper receives the provider rather than a
    // resolved value.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCase);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
    // Each of the activity's own fields gets the value from a get() call made at injection time.
    instance.trackingService = trackingService.get();
    instance.featureToggleService = featureToggleService.get();
    instance.abTestService = abTestService.get();
    // The onBoardingRepository provider is queried again here, apart from its use for the
    // inherited field above. Whether both fields end up holding the same object depends on how
    // that provider is bound.
    instance.onBoardingRepository = onBoardingRepository.get();
  }
}
