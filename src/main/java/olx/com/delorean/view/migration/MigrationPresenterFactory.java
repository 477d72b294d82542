/*
 * Dagger factory that builds MigrationPresenter. It pulls each of the five dependencies from its
 * own provider, passes them to the constructor in the constructor's order, and then runs the
 * members injector over the new object. get and createPresenter do the same work, and each call
 * constructs a new presenter. The static create method is what a component uses to wire the
 * providers in.
 */
package olx.com.delorean.view.migration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import olx.com.delorean.domain.interactor.MigrateUserUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MigrationPresenterFactory implements Factory<MigrationPresenter> {
  /**
   * Run over each presenter right after it is constructed, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<MigrationPresenter> membersInjector;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<MigrateUserUseCase> migrateUserUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<LogService> logServiceProvider;

  public MigrationPresenterFactory(
      MembersInjector<MigrationPresenter> membersInjector,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MigrateUserUseCase> migrateUserUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<LogService> logServiceProvider) {
    // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored and fails with NullPointerException when createPresenter calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert onBoardingRepositoryProvider != null;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    assert migrateUserUseCaseProvider != null;
    this.migrateUserUseCaseProvider = migrateUserUseCaseProvider;
    assert updateLocalProfileUseCaseProvider != null;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    assert logServiceProvider != null;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public MigrationPresenter get() {
    // Delegates so there is a single place where presenters are built.
    return createPresenter();
  }

  public MigrationPresenter createPresenter() {
    // Providers are read in the constructor's parameter order: onboarding repository, user session
    // repository, migrate use case, profile update use case, log service. A new instance is
    // requested from each provider on every call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MigrationPresenter(
            onBoardingRepositoryProvider.get(),
            userSessionRepositoryProvider.get(),
            migrateUserUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            logServiceProvider.get()));
  }

  /**
   * Static entry point for the component. It only stores the providers; no presenter is built
   * until get is called.
   */
  public static Factory<MigrationPresenter> create(
      MembersInjector<MigrationPresenter> membersInjector,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<MigrateUserUseCase> migrateUserUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<LogService> logServiceProvider) {
    return new MigrationPresenterFactory(
        membersInjector,
        onBoardingRepositoryProvider,
        userSessionRepositoryProvider,
        migrateUserUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        logServiceProvider);
  }
}
