/*
 * Fills the injected members of the success activity from four providers. The constructor, or
 * create, stores the providers, and injectMembers passes each one to the matching static method of
 * the base activity's injector.
 */
package olx.com.delorean.view.dynamicForm;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;

public final class DynamicFormSuccessActivity_MembersInjector implements MembersInjector<DynamicFormSuccessActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  public DynamicFormSuccessActivity_MembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase, Provider<OnBoardingRepository> onBoardingRepository) {  
    // Java assertions run only when enabled, so without them a null provider is stored unchecked.
    assert interactionsService != null;
    this.interactionsService = interactionsService;
    assert logService != null;
    this.logService = logService;
    assert forceUpdateUseCase != null;
    this.forceUpdateUseCase = forceUpdateUseCase;
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;
  }

  /**
   * Calls the constructor, so each call returns a new injector.
   */
  public static MembersInjector<DynamicFormSuccessActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase, Provider<OnBoardingRepository> onBoardingRepository) {  
      return new DynamicFormSuccessActivity_MembersInjector(interactionsService, logService, forceUpdateUseCase, onBoardingRepository);
  }

  @Override
  public void injectMembers(DynamicFormSuccessActivity activity) {  
    // A null activity fails at once with NullPointerException, and nothing is injected.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is passed as is, not its value; the static methods receive the activity
    // together with the provider.
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectInteractionsService(activity, interactionsService);
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectLogService(activity, logService);
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectForceUpdateUseCase(activity, forceUpdateUseCase);
    olx.com.delorean.view.base.BaseActivity_MembersInjector.injectOnBoardingRepository(activity, onBoardingRepository);
  }
}
