/*
 * Dagger injector that fills SingleOptionSelectorActivity's injectable fields from five providers.
 * The constructor and create only store the providers; nothing is produced until injectMembers
 * runs. injectMembers hands the four base-activity fields to BaseActivity_MembersInjector and then
 * sets presenter. Each call takes a fresh get() from the presenter provider, so whether instances
 * are shared depends on that provider's scope.
 */
package olx.com.delorean.view.filter.sorting;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class SingleOptionSelectorActivity_MembersInjector implements dagger.MembersInjector<SingleOptionSelectorActivity> {
  private final javax.inject.Provider<InteractionsService> interactionsServiceProvider;
  private final javax.inject.Provider<LogService> logServiceProvider;
  private final javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider;
  private final javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider;
  private final javax.inject.Provider<SingleOptionSelectorPresenter> presenterProvider;

  public SingleOptionSelectorActivity_MembersInjector(
      javax.inject.Provider<InteractionsService> interactionsServiceProvider, javax.inject.Provider<LogService> logServiceProvider, javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider, javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider, javax.inject.Provider<SingleOptionSelectorPresenter> presenterProvider) {  
    // Each assert checks for a null provider only when assertions are enabled at runtime.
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
   * Same as calling the constructor with the five providers.
   */
  public static dagger.MembersInjector<SingleOptionSelectorActivity> create(
      javax.inject.Provider<InteractionsService> interactionsServiceProvider, javax.inject.Provider<LogService> logServiceProvider, javax.inject.Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider, javax.inject.Provider<OnBoardingRepository> onBoardingRepositoryProvider, javax.inject.Provider<SingleOptionSelectorPresenter> presenterProvider) {  
    return new SingleOptionSelectorActivity_MembersInjector(interactionsServiceProvider, logServiceProvider, forceUpdateUseCaseProvider, onBoardingRepositoryProvider, presenterProvider);
  }

  /**
   * Injects members into the provided instance.
   *
   * @throws NullPointerException if the instance is null.
   */
  public void injectMembers(SingleOptionSelectorActivity instance) {  
    // A null activity fails here with a clear message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, in class-hierarchy order; the activity's own presenter
    // is set last.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCaseProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // Direct field assignment from this package requires presenter to be non-private in the
    // activity.
    instance.presenter = presenterProvider.get();
  }
}
