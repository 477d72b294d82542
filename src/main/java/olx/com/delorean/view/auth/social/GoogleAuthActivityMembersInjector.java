/*
 * Fills a GoogleAuthActivity's injectable fields from Dagger providers. The constructor keeps five
 * providers. injectMembers sets the four BaseActivity dependencies through
 * BaseActivity_MembersInjector and then assigns the activity's presenter from the presenter
 * provider. create is a static factory that simply calls the constructor.
 */
package olx.com.delorean.view.auth.social;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.social.google.GoogleAuthPresenter;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class GoogleAuthActivityMembersInjector implements MembersInjector<GoogleAuthActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  private final Provider<GoogleAuthPresenter> googleAuthPresenter;

  public GoogleAuthActivityMembersInjector(Provider<InteractionsService> interactionsService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase,
      Provider<OnBoardingRepository> onBoardingRepository,
      Provider<GoogleAuthPresenter> googleAuthPresenter) {
    // The asserts check for null providers only when assertions are enabled at runtime. Otherwise
    // a null slips through and fails when injectMembers uses it.
    assert interactionsService != null;
    this.interactionsService = interactionsService;
    assert logService != null;
    this.logService = logService;
    assert eventListenerUseCase != null;
    this.eventListenerUseCase = eventListenerUseCase;
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;
    assert googleAuthPresenter != null;
    this.googleAuthPresenter = googleAuthPresenter;
  }

  @Override
  public void injectMembers(GoogleAuthActivity instance) {
    // A null activity is rejected before any field is written, so injection never happens
    // partially.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are filled first, each helper receiving the provider rather than a
    // resolved value.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, eventListenerUseCase);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
    // Resolved through get() on every injection; the provider's scope decides whether activities
    // share one presenter.
    instance.presenter = googleAuthPresenter.get();
  }

  public static MembersInjector<GoogleAuthActivity> create(
      Provider<InteractionsService> interactionsService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<ForceUpdate>> eventListenerUseCase,
      Provider<OnBoardingRepository> onBoardingRepository,
      Provider<GoogleAuthPresenter> googleAuthPresenter) {
    return new GoogleAuthActivityMembersInjector(interactionsService, logService, eventListenerUseCase, onBoardingRepository, googleAuthPresenter);
  }
}
