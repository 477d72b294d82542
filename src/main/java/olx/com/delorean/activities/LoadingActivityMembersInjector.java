/*
 * Injects a LoadingActivity from four providers stored at construction. Each call passes all four
 * to BaseActivity_MembersInjector for the base-class fields. It then reuses the logService
 * provider a second time to fill the activity's own logService2 field.
 */
package olx.com.delorean.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class LoadingActivityMembersInjector implements MembersInjector<LoadingActivity> {
	
  /**
   * Held as providers, so values are produced only when an activity is injected.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;
	
  public LoadingActivityMembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository) {  
    // Assertions are active only when enabled. Otherwise a null provider is stored and fails
    // later.
    assert interactionsService != null;
    this.interactionsService = interactionsService;  
    assert logService != null;
    this.logService = logService;  
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;  
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;
  }
	
  /**
   * Static factory returning the injector as a MembersInjector, with arguments in constructor
   * order.
   */
  public static MembersInjector<LoadingActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository) {  
    return new LoadingActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository);
  }
  
  /**
   * Forwards Dagger's call to the typed method.
   */
  @Override
  public void injectMembers(LoadingActivity instance) {
    injectLoadingActivity(instance);
  }
  
  public void injectLoadingActivity(LoadingActivity instance) {
    // A null activity stops injection before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // logService2 receives its own get() result from the same provider handed to the base
    // injector. Whether it is the same object as the base-class log service depends on that
    // provider's scope.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);    BaseActivity_MembersInjector.injectLogService(instance, logService);    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);    instance.logService2 = logService.get();  }
}
