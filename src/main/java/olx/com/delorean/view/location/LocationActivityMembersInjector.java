/*
 * Fills the injectable fields of a LocationActivity from five providers passed to the constructor.
 * The four base-activity dependencies go through BaseActivity_MembersInjector as providers. Gson
 * is resolved once with get() and written straight into the activity's package-private gson field.
 * create is a static factory equivalent to calling the constructor, and injectMembers just
 * delegates to injectActivity.
 */
package olx.com.delorean.view.location;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class LocationActivityMembersInjector
    implements MembersInjector<LocationActivity> {
  private final Provider<InteractionsService> interactionsService;

  private final Provider<LogService> logService;

  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListener;

  private final Provider<OnBoardingRepository> onBoardingRepository;

  private final Provider<Gson> gson;

  public LocationActivityMembersInjector(
      Provider<InteractionsService> interactionsService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListener,
      Provider<OnBoardingRepository> onBoardingRepository,
      Provider<Gson> gson) {
    // These checks run only when Java assertions are enabled for the runtime; with them off, the
    // constructor stores whatever it is given.
    assert interactionsService != null;
    this.interactionsService = interactionsService;
    assert logService != null;
    this.logService = logService;
    assert forceUpdateListener != null;
    this.forceUpdateListener = forceUpdateListener;
    assert onBoardingRepository != null;
    this.onBoardingRepository = onBoardingRepository;
    assert gson != null;
    this.gson = gson;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<InteractionsService> interactionsService,
      Provider<LogService> logService,
      Provider<EventListenerUseCase<ForceUpdate>> forceUpdateListener,
      Provider<OnBoardingRepository> onBoardingRepository,
      Provider<Gson> gson) {
    return new LocationActivityMembersInjector(
        interactionsService, logService, forceUpdateListener, onBoardingRepository, gson);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    injectActivity(instance);
  }

  /**
   * A null activity is rejected with a NullPointerException before any field is written, so a
   * failed call leaves no partial injection.
   */
  public void injectActivity(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class dependencies are handed over as providers, so BaseActivity_MembersInjector
    // decides when each one is resolved.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateListener);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
    // Resolved at injection time, so the activity keeps a single Gson instance rather than the
    // provider. Later provider changes do not reach it.
    instance.gson = gson.get();
  }
}
