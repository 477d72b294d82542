/*
 * Populates an ImageGalleryActivity's dependencies from five providers held for the injector's
 * lifetime. On each injection, the four BaseActivity dependencies are handed as providers to
 * BaseActivity_MembersInjector. The ABTestService is then resolved with get() and written directly
 * into the activity's abTestService field.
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

public final class ImageGalleryActivityMembersInjector implements MembersInjector<ImageGalleryActivity> {
	
  /**
   * These are providers rather than instances, so each injection resolves abTestService anew and
   * the provider's scope decides sharing.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;
  private final Provider<ABTestService> abTestService;
	
  public ImageGalleryActivityMembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<ABTestService> abTestService) {  
    // Assertions run only when enabled. Otherwise a null provider is kept and surfaces later,
    // during injection.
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
	
  public static MembersInjector<ImageGalleryActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<ABTestService> abTestService) {  
    return new ImageGalleryActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository, abTestService);
  }
  
  /**
   * Forwards to the typed injection method, so Dagger and direct callers get identical behaviour.
   */
  @Override
  public void injectMembers(ImageGalleryActivity instance) {
    injectImageGalleryActivity(instance);
  }
  
  public void injectImageGalleryActivity(ImageGalleryActivity instance) {
    // Throws before any field is written or any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields come first and abTestService last. A failing get() here leaves the base
    // fields already set.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);    BaseActivity_MembersInjector.injectLogService(instance, logService);    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);    instance.abTestService = abTestService.get();  }
}
