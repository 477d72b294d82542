/*
 * Fills the dependencies of a RealEstateProjectDetailActivity for Dagger. The four providers come
 * in through create or the constructor and are kept unchanged. injectMembers then hands each one
 * to BaseActivity_MembersInjector, which owns the fields declared on the base activity. The class
 * holds no state beyond those providers, so one instance can serve any number of activities.
 */
package olx.com.delorean.view.realEstateProjects;

import dagger.MembersInjector;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.view.base.BaseActivity_MembersInjector;

public final class RealEstateProjectDetailActivityMembersInjector implements MembersInjector<RealEstateProjectDetailActivity> {
  /**
   * Providers are stored here rather than resolved; whatever BaseActivity_MembersInjector does
   * with them happens at each injectMembers call.
   */
  private final Provider<InteractionsService> interactionsService;
  private final Provider<LogService> logService;
  private final Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase;
  private final Provider<OnBoardingRepository> onBoardingRepository;

  public RealEstateProjectDetailActivityMembersInjector(Provider<InteractionsService> interactionsService,
      Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase,
      Provider<OnBoardingRepository> onBoardingRepository) {
    this.interactionsService = interactionsService;
    this.logService = logService;
    this.forceUpdateUseCase = forceUpdateUseCase;
    this.onBoardingRepository = onBoardingRepository;
  }

  public static MembersInjector<RealEstateProjectDetailActivity> create(Provider<InteractionsService> interactionsService,
      Provider<LogService> logService, Provider<EventListenerUseCase<ForceUpdate>> forceUpdateUseCase,
      Provider<OnBoardingRepository> onBoardingRepository) {
    return new RealEstateProjectDetailActivityMembersInjector(interactionsService, logService, forceUpdateUseCase,
        onBoardingRepository);
  }

  @Override
  public void injectMembers(RealEstateProjectDetailActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All four members belong to the base activity, so this class delegates to its injector
    // instead of writing fields itself.
    BaseActivity_MembersInjector.injectInteractionsService(instance, interactionsService);
    BaseActivity_MembersInjector.injectLogService(instance, logService);
    BaseActivity_MembersInjector.injectForceUpdateUseCase(instance, forceUpdateUseCase);
    BaseActivity_MembersInjector.injectOnBoardingRepository(instance, onBoardingRepository);
  }
}
