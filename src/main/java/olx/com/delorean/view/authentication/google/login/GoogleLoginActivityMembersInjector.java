/*
 * Dagger members injector for GoogleLoginActivity. It keeps five providers given at construction.
 * injectMembers fills the four fields inherited from BaseActivity through
 * BaseActivity_MembersInjector and then sets the activity's presenter field directly. Each call to
 * injectMembers asks the presenter provider for a value again, so whether two injections share one
 * presenter depends on how that provider is bound.
 */
package olx.com.delorean.view.authentication.google.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.google.presenter.GoogleLoginPresenter;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class GoogleLoginActivityMembersInjector implements MembersInjector<GoogleLoginActivity> {
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<GoogleLoginPresenter> presenterProvider;

  /**
   * Stores each provider unchanged; nothing is fetched here, only later in injectMembers.
   */
  public GoogleLoginActivityMembersInjector(Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<GoogleLoginPresenter> presenterProvider) {  
    // Java asserts run only when assertions are enabled, so a null provider is otherwise accepted
    // and fails only when injectMembers uses it.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert eventListenerUseCaseProvider != null;
    this.eventListenerUseCaseProvider = eventListenerUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does no more than the constructor.
   */
  public static MembersInjector<GoogleLoginActivity> create(Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<GoogleLoginPresenter> presenterProvider) {  
      return new GoogleLoginActivityMembersInjector(interactionsServiceProvider, logServiceProvider, eventListenerUseCaseProvider, onBoardingRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoogleLoginActivity instance) {  
    // Rejects a null activity with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled through BaseActivity's own injector helpers, which take the
    // provider rather than a value.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);  
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);  
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCaseProvider);  
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);  
    // Direct assignment works because presenter is package-private and this class shares the
    // activity's package.
    instance.presenter = presenterProvider.get();  
  }

}
