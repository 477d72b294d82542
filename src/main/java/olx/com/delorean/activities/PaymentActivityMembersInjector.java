/*
 * Fills a PaymentActivity's dependencies from five stored providers. The constructor and create
 * only keep the providers. injectMembers then fills the four inherited fields through the
 * BaseActivity_MembersInjector helpers. Last, it sets the activity's userSessionRepository from
 * its provider's get(), so the inherited fields are always written before this one.
 */
package olx.com.delorean.activities;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class PaymentActivityMembersInjector implements MembersInjector<PaymentActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  private final Provider<UserSessionRepository> userSessionRepository;

  public PaymentActivityMembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    // These asserts apply only when assertions are enabled. Otherwise a null provider is stored
    // and fails only once injectMembers uses it.
    assert interactionsServiceProvider != null;
    this.interactionsService = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logService = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCase = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepository = onBoardingRepositoryProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepository = userSessionRepositoryProvider;
  }

  /**
   * Builds a new injector per call and passes the providers on in the constructor's order.
   */
  public static MembersInjector<PaymentActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new PaymentActivityMembersInjector(
        interactionsServiceProvider,
        logServiceProvider,
        forceUpdateUseCaseProvider,
        onBoardingRepositoryProvider,
        userSessionRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // Guards against a null activity before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each of these helpers takes a provider, not a value, and covers one inherited field.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCase);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
    // The session repository is fetched with get() when injection runs, not when the injector is
    // built.
    instance.userSessionRepository = userSessionRepository.get();
  }
}
