/*
 * Injects an ItemDetailsActivity from five providers captured at construction. Each call passes
 * the four BaseActivity providers to BaseActivity_MembersInjector, then resolves Gson with get()
 * and stores it in the activity's gson field.
 */
package olx.com.delorean.activities;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class ItemDetailsActivityMembersInjector implements MembersInjector<ItemDetailsActivity> {
	
  /**
   * Providers are kept, not values; gson is resolved once per injected activity, and scope decides
   * sharing.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;
  private final Provider<Gson> gson;
	
  public ItemDetailsActivityMembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<Gson> gson) {  
    // The null checks run only with assertions enabled. Otherwise a null provider is kept until
    // injection dereferences it.
    assert interactionsService != null;
    this.interactionsService = interactionsService;  
    assert logService != null;
    this.logService = logService;  
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;  
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;  
    assert gson != null;
    this.gson = gson;
  }
	
  /**
   * Static factory returning the injector as a MembersInjector, with arguments in constructor
   * order.
   */
  public static MembersInjector<ItemDetailsActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<Gson> gson) {  
    return new ItemDetailsActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository, gson);
  }
  
  /**
   * Delegates to the typed method so both entry points share one implementation.
   */
  @Override
  public void injectMembers(ItemDetailsActivity instance) {
    injectItemDetailsActivity(instance);
  }
  
  public void injectItemDetailsActivity(ItemDetailsActivity instance) {
    // Rejects a null activity before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are injected before gson. If gson.get() throws, the base fields are already
    // set on the activity.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);    BaseActivity_MembersInjector.injectLogService(instance, logService);    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);    instance.gson = gson.get();  }
}
