/*
 * Injects a LoginActivity from five providers captured at construction. Each call gives the four
 * BaseActivity providers to BaseActivity_MembersInjector, then resolves the ABTestService with
 * get() and writes it to the activity's abTestService field.
 */
package olx.com.delorean.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
	
  /**
   * Providers rather than instances, so abTestService is fetched per injected activity and sharing
   * follows the provider's scope.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;
  private final Provider<ABTestService> abTestService;
	
  public LoginActivityMembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<ABTestService> abTestService) {  
    // These checks apply only with assertions enabled. Otherwise a null provider is accepted here
    // and fails during injection.
    assert interactionsService != null;
    this.interactionsService = interactionsService;  
    assert logService != null;
    this.logService = logService;  
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;  
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;  
    assert abTestService != null;
    this.abTestService = abTestService;
  }
	
  /**
   * Static factory that builds the injector and returns it as Dagger's MembersInjector.
   */
  public static MembersInjector<LoginActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<ABTestService> abTestService) {  
    return new LoginActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository, abTestService);
  }
  
  /**
   * Dagger's entry point, delegating to the typed method below.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginActivity(instance);
  }
  
  public void injectLoginActivity(LoginActivity instance) {
    // Fails before any provider is called, so a null activity triggers no get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before abTestService. An exception from abTestService.get()
    // leaves those base fields already injected.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);    BaseActivity_MembersInjector.injectLogService(instance, logService);    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);    instance.abTestService = abTestService.get();  }
}
