/*
 * Fills FacebookVerificationActivity's injected fields from five Dagger providers: four for fields
 * declared on BaseActivity and one for the activity's own presenter. create wraps the constructor,
 * and injectMembers assigns the fields in a fixed order, superclass first, then the presenter.
 */
package olx.com.delorean.view.authentication.facebook.verification;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.facebook.presenter.FacebookVerificationPresenter;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class FacebookVerificationActivity_MembersInjector implements MembersInjector<FacebookVerificationActivity> {
  /**
   * The first four providers are only forwarded to BaseActivity's injector helpers; the last one
   * supplies this activity's presenter field.
   */
  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<FacebookVerificationPresenter> facebookVerificationPresenterProvider;

  public FacebookVerificationActivity_MembersInjector(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<FacebookVerificationPresenter> facebookVerificationPresenterProvider) {
    // The asserts take effect only with Java assertions enabled; without them a null provider is
    // kept and fails only when injectMembers reaches it.
    assert interactionsServiceProvider != null;
    this.interactionsServiceProvider = interactionsServiceProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
    assert forceUpdateUseCaseProvider != null;
    this.forceUpdateUseCaseProvider = forceUpdateUseCaseProvider;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert facebookVerificationPresenterProvider != null;
    this.facebookVerificationPresenterProvider = facebookVerificationPresenterProvider;
  }

  /**
   * Static factory that forwards its five providers, in the same order, to the constructor.
   */
  public static MembersInjector<FacebookVerificationActivity> create(
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<FacebookVerificationPresenter> facebookVerificationPresenterProvider) {
    return new FacebookVerificationActivity_MembersInjector(interactionsServiceProvider, logServiceProvider, forceUpdateUseCaseProvider, onBoardingRepositoryProvider, facebookVerificationPresenterProvider);
  }

  @Override
  public void injectMembers(FacebookVerificationActivity instance) {
    // Rejects a null activity before any provider is touched, so no field is half-assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's helpers receive the providers and set its fields before the subclass field
    // below.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsServiceProvider);
    BaseActivity_MembersInjector.injectLogService(instance, logServiceProvider);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCaseProvider);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepositoryProvider);
    // Calls get() on every injection; whether the presenter is fresh or shared is decided by the
    // provider's binding.
    instance.presenter = facebookVerificationPresenterProvider.get();
  }
}
