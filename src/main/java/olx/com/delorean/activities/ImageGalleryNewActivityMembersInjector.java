/*
 * Injects an ImageGalleryNewActivity from six providers kept for the injector's lifetime. Each
 * call first hands the four BaseActivity providers to BaseActivity_MembersInjector. It then
 * resolves the ImageGalleryPresenter and the EventBus with get() and assigns them to the
 * activity's presenter and eventBus fields. Whether each activity gets its own presenter or a
 * shared one is decided by the provider binding, not here.
 */
package olx.com.delorean.activities;

import javax.inject.Provider;

import dagger.MembersInjector;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.presenter.ImageGalleryPresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class ImageGalleryNewActivityMembersInjector implements MembersInjector<ImageGalleryNewActivity> {
	
  /**
   * Providers are stored unresolved, so nothing is created until an activity is injected.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;
  private final Provider<ImageGalleryPresenter> imageGalleryPresenter;
  private final Provider<EventBus> eventBus;
	
  public ImageGalleryNewActivityMembersInjector(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<ImageGalleryPresenter> imageGalleryPresenter, Provider<EventBus> eventBus) {  
    // Assertions are checked only when enabled. With them off, a null provider is accepted and
    // fails at injection time instead.
    assert interactionsService != null;
    this.interactionsService = interactionsService;  
    assert logService != null;
    this.logService = logService;  
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;  
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;  
    assert imageGalleryPresenter != null;
    this.imageGalleryPresenter = imageGalleryPresenter;  
    assert eventBus != null;
    this.eventBus = eventBus;
  }
	
  /**
   * Static factory that keeps the constructor's argument order and exposes only the
   * MembersInjector interface.
   */
  public static MembersInjector<ImageGalleryNewActivity> create(Provider<InteractionsService> interactionsService, Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase, Provider<OnBoardingRepository> onBoardingRepository, Provider<ImageGalleryPresenter> imageGalleryPresenter, Provider<EventBus> eventBus) {  
    return new ImageGalleryNewActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository, imageGalleryPresenter, eventBus);
  }
  
  /**
   * Dagger calls this, and it simply delegates to the typed method.
   */
  @Override
  public void injectMembers(ImageGalleryNewActivity instance) {
    injectImageGalleryNewActivity(instance);
  }
  
  public void injectImageGalleryNewActivity(ImageGalleryNewActivity instance) {
    // A null target fails fast, before any provider's get() is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters for partial failure: the base fields are set first, then presenter, then
    // eventBus. If imageGalleryPresenter.get() throws, eventBus is never assigned.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);    BaseActivity_MembersInjector.injectLogService(instance, logService);    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);    instance.presenter = imageGalleryPresenter.get();    instance.eventBus = eventBus.get();  }
}
