/*
 * Fills a FacebookAuthActivity's injectable fields from Dagger providers. The constructor stores
 * five providers. injectMembers first sets the four dependencies declared on BaseActivity through
 * that class's static injector helpers, then sets the activity's own presenter from a get() on the
 * presenter provider. create is a static factory that only calls the constructor with the same
 * arguments.
 */
package olx.com.delorean.view.auth.social;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.social.facebook.FacebookAuthPresenter;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class FacebookAuthActivityMembersInjector implements MembersInjector<FacebookAuthActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  private final Provider<FacebookAuthPresenter> facebookAuthPresenter;

  public FacebookAuthActivityMembersInjector(
      Provider<InteractionsService> interactionsService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase,
      Provider<OnBoardingRepository> onBoardingRepository,
      Provider<FacebookAuthPresenter> facebookAuthPresenter) {
    // These asserts only take effect when Java assertions are enabled. Otherwise a null provider
    // is stored and fails later, at injection time.
    assert interactionsService != null;
    this.interactionsService = interactionsService;
    assert logService != null;
    this.logService = logService;
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;
    assert facebookAuthPresenter != null;
    this.facebookAuthPresenter = facebookAuthPresenter;
  }

  @Override
  public void injectMembers(FacebookAuthActivity instance) {
    // Rejects a null activity up front with a descriptive NullPointerException, before any
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the subclass field, and each helper receives the
    // provider itself rather than a value.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
    // The presenter is resolved with get() on each injectMembers call. Whether that returns a new
    // or a shared instance depends on how the provider is scoped.
    instance.presenter = facebookAuthPresenter.get();
  }

  public static MembersInjector<FacebookAuthActivity> create(
      Provider<InteractionsService> interactionsService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase,
      Provider<OnBoardingRepository> onBoardingRepository,
      Provider<FacebookAuthPresenter> facebookAuthPresenter) {
    // Returns a fresh injector each time it is called; the five providers are passed through in
    // constructor order.
    return new FacebookAuthActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository, facebookAuthPresenter);
  }
}
