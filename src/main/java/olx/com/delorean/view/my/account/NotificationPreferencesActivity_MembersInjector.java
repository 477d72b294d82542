/*
 * Dagger members injector for NotificationPreferencesActivity. The constructor stores five
 * providers, four for services the base activity needs and one for the screen's presenter.
 * injectMembers first hands the four base providers to the BaseActivity injector's static methods
 * and then assigns a presenter from its own provider. Nothing is injected until injectMembers is
 * called, which the activity triggers from onCreate.
 */
package olx.com.delorean.view.my.account;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.notificationpreferences.NotificationPreferencesPresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class NotificationPreferencesActivity_MembersInjector implements MembersInjector<NotificationPreferencesActivity> {

  /**
   * These four providers serve fields declared in the base activity, so changing the base class's
   * injected fields changes this list and the create signature.
   */
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<LogService> logServiceProvider;
  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider;
  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
  private final Provider<NotificationPreferencesPresenter> presenterProvider;

  public NotificationPreferencesActivity_MembersInjector(
          Provider<InteractionsService> interactionsServiceProvider,
          Provider<LogService> logServiceProvider,
          Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
          Provider<OnBoardingRepository> onBoardingRepositoryProvider,
          Provider<NotificationPreferencesPresenter> presenterProvider) {
    // Each assert only runs when JVM assertions are enabled; without them a null provider is
    // stored and fails when injectMembers uses it.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCaseProvider = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; callers must pass the
   * providers in this order since several share the Provider type.
   */
  public static MembersInjector<NotificationPreferencesActivity> create(
          Provider<InteractionsService> interactionsServiceProvider,
          Provider<LogService> logServiceProvider,
          Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
          Provider<OnBoardingRepository> onBoardingRepositoryProvider,
          Provider<NotificationPreferencesPresenter> presenterProvider) {
    return new NotificationPreferencesActivity_MembersInjector(interactionsServiceProvider,
            logServiceProvider, forceUpdateUseCaseProvider, onBoardingRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationPreferencesActivity instance) {
    // Rejects a null activity before any field is touched, so a failed call leaves no partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, so the superclass dependencies are set before the
    // subclass presenter.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCaseProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // get is called on every injection, so whether two activities share a presenter depends on how
    // that provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
