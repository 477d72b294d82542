/*
 * Injects a NotificationCenterActivity's dependencies from five Dagger providers. The four
 * base-class members go to BaseActivity_MembersInjector together with their providers. Only the
 * notification hub service is resolved here, by calling get(). create is the static factory that
 * builds the injector, and injectMembers fills one activity instance each time it is called.
 */
package olx.com.delorean.view.notificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class NotificationCenterActivityInjector implements MembersInjector<NotificationCenterActivity> {
  /**
   * The providers are stored instead of their values, so each injection asks them again.
   */
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>>
      eventListenerProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<NotificationHubService> notificationHubServiceProvider;

  public NotificationCenterActivityInjector(
      Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> eventListenerProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<NotificationHubService> notificationHubServiceProvider) {
    // These asserts only check when Java assertions are enabled. Otherwise a null provider is
    // stored and only fails later, during injection.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert eventListenerProvider != null;
    this.eventListenerProvider = eventListenerProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert notificationHubServiceProvider != null;
    this.notificationHubServiceProvider = notificationHubServiceProvider;
  }

  public static MembersInjector<NotificationCenterActivity> create(
      Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> eventListenerProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<NotificationHubService> notificationHubServiceProvider) {
      return new NotificationCenterActivityInjector(interactionsServiceProvider, logServiceProvider, eventListenerProvider, onBoardingRepositoryProvider, notificationHubServiceProvider);
  }

  @Override
  public void injectMembers(NotificationCenterActivity instance) {
    // A null activity is rejected at once with a NullPointerException that states the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, in the same order as the constructor arguments, and the
    // subclass's own field comes last.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // get() is called during injection, so the activity keeps whatever instance the provider
    // returns at that moment.
    instance.notificationHubService = notificationHubServiceProvider.get();
  }

}
