/*
 * Injects a MyAdsLearnMoreActivity with just the four dependencies shared by every BaseActivity.
 * Each call passes the stored providers to BaseActivity_MembersInjector, and the activity itself
 * receives no extra fields.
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

public final class MyAdsLearnMoreActivityMembersInjector implements MembersInjector<MyAdsLearnMoreActivity> {
	
  /**
   * Providers are kept unresolved, so each injection can yield values according to the provider's
   * scope.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;
	
  public MyAdsLearnMoreActivityMembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository) {  
    // Assertions are checked only when enabled. Without them, a null provider is stored and
    // surfaces at injection.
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
   * Static factory returning the injector typed as Dagger's MembersInjector interface.
   */
  public static MembersInjector<MyAdsLearnMoreActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository) {  
    return new MyAdsLearnMoreActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository);
  }
  
  /**
   * Delegates to the typed injection method.
   */
  @Override
  public void injectMembers(MyAdsLearnMoreActivity instance) {
    injectMyAdsLearnMoreActivity(instance);
  }
  
  public void injectMyAdsLearnMoreActivity(MyAdsLearnMoreActivity instance) {
    // A null activity throws before any provider or base injector call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only base-class injection happens here, in the same fixed order as the other BaseActivity
    // injectors.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);    BaseActivity_MembersInjector.injectLogService(instance, logService);    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);  }
}
