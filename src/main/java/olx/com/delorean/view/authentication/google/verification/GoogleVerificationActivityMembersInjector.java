/*
 * Dagger members injector for GoogleVerificationActivity, shaped like the login one. The
 * constructor keeps five providers, and injectMembers writes the four inherited BaseActivity
 * fields through BaseActivity_MembersInjector. It then assigns the verification presenter straight
 * into the activity's package-private field. Each injection fetches a presenter from its provider
 * again; whether that is a new object depends on the provider's binding.
 */
package olx.com.delorean.view.authentication.google.verification;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.google.presenter.GoogleVerificationPresenter;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class GoogleVerificationActivityMembersInjector implements MembersInjector<GoogleVerificationActivity> {
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<GoogleVerificationPresenter> presenterProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers.
   */
  public GoogleVerificationActivityMembersInjector(Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<GoogleVerificationPresenter> presenterProvider) {  
    // These checks are skipped when Java assertions are off, so a null provider would surface only
    // as an exception inside injectMembers.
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
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<GoogleVerificationActivity> create(Provider<InteractionsService> interactionsServiceProvider, Provider<LogService> logServiceProvider, Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCaseProvider, Provider<OnBoardingRepository> onBoardingRepositoryProvider, Provider<GoogleVerificationPresenter> presenterProvider) {  
      return new GoogleVerificationActivityMembersInjector(interactionsServiceProvider, logServiceProvider, eventListenerUseCaseProvider, onBoardingRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoogleVerificationActivity instance) {  
    // Fails with a clear message for a null activity before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go through BaseActivity's helper methods, which take the providers
    // themselves.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);  
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);  
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCaseProvider);  
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);  
    // Possible because this injector sits in the activity's package and the field has default
    // access.
    instance.presenter = presenterProvider.get();  
  }

}
