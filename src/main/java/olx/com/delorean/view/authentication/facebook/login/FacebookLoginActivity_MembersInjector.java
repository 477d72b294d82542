/*
 * Fills FacebookLoginActivity's injected fields from five Dagger providers: four fields that
 * belong to BaseActivity and the presenter field of the activity itself. create is a static
 * factory over the constructor, and injectMembers does the work, base fields first and the
 * presenter last.
 */
package olx.com.delorean.view.authentication.facebook.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.facebook.presenter.FacebookLoginPresenter;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class FacebookLoginActivity_MembersInjector implements MembersInjector<FacebookLoginActivity> {
  /**
   * The first four providers serve BaseActivity fields and are passed on to its injector helpers;
   * only the last one targets a field of this class.
   */
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<FacebookLoginPresenter> facebookLoginPresenterProvider;

  public FacebookLoginActivity_MembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider) {
    // These asserts act only when Java assertions are enabled; otherwise a null provider is stored
    // and shows up only once injectMembers uses it.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCaseProvider = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert facebookLoginPresenterProvider != null;
    this.facebookLoginPresenterProvider = facebookLoginPresenterProvider;
  }

  /**
   * Static factory that simply calls the constructor and hands back the MembersInjector interface
   * type.
   */
  public static MembersInjector<FacebookLoginActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<FacebookLoginPresenter> facebookLoginPresenterProvider) {
    return new FacebookLoginActivity_MembersInjector(interactionsServiceProvider, logServiceProvider, forceUpdateUseCaseProvider, onBoardingRepositoryProvider, facebookLoginPresenterProvider);
  }

  @Override
  public void injectMembers(FacebookLoginActivity instance) {
    // Fails fast on a null activity before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first through BaseActivity's injector helpers, each given the
    // provider itself rather than a value.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCaseProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // get() is called on each injection; whether that yields a new presenter or a shared one
    // depends on the provider's binding.
    instance.presenter = facebookLoginPresenterProvider.get();
  }
}
