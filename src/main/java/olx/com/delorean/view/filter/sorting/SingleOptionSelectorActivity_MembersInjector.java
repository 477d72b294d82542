package olx.com.delorean.view.filter.sorting;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

/**
 * Fills the injected fields of SingleOptionSelectorActivity: four base activity services plus the
 * presenter.
 */
public final class SingleOptionSelectorActivity_MembersInjector implements b.b_2<SingleOptionSelectorActivity> {
  private final javax.a.a_2<InteractionsService> interactionsServiceProvider;
  private final javax.a.a_2<LogService> logServiceProvider;
  private final javax.a.a_2<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider;
  private final javax.a.a_2<OnBoardingRepository> onBoardingRepositoryProvider;
  private final javax.a.a_2<SingleOptionSelectorPresenter> presenterProvider;

  public SingleOptionSelectorActivity_MembersInjector(
      javax.a.a_2<InteractionsService> interactionsServiceProvider, javax.a.a_2<LogService> logServiceProvider, javax.a.a_2<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider, javax.a.a_2<OnBoardingRepository> onBoardingRepositoryProvider, javax.a.a_2<SingleOptionSelectorPresenter> presenterProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails on first use.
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
   * Static factory, equivalent to calling the constructor.
   */
  public static b.b_2<SingleOptionSelectorActivity> create(
      javax.a.a_2<InteractionsService> interactionsServiceProvider, javax.a.a_2<LogService> logServiceProvider, javax.a.a_2<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider, javax.a.a_2<OnBoardingRepository> onBoardingRepositoryProvider, javax.a.a_2<SingleOptionSelectorPresenter> presenterProvider) {  
    return new SingleOptionSelectorActivity_MembersInjector(interactionsServiceProvider, logServiceProvider, forceUpdateUseCaseProvider, onBoardingRepositoryProvider, presenterProvider);
  }

  /**
   * Injects members into the provided instance.
   *
   * @throws NullPointerException if the instance is null.
   */
  public void injectMembers(SingleOptionSelectorActivity instance) {  
    // A null activity fails here, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go through BaseActivity's injector, so they are set the same way as for other
    // activities.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCaseProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // The provider is asked again on each injection; whether the presenter is new or shared
    // depends on its binding.
    instance.presenter = presenterProvider.get();
  }
}
