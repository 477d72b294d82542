/*
 * Dagger factory for GetUserLocationUseCase that holds one provider per constructor dependency
 * plus a members injector. get() resolves all eight providers, constructs the use case and runs
 * member injection on it before returning. create() is a static shortcut for the constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class GetUserLocationUseCase_Factory implements Factory<GetUserLocationUseCase> {
  /**
   * Applied after construction, so any injected members are set only once the constructor
   * dependencies exist.
   */
  private final MembersInjector<GetUserLocationUseCase> getUserLocationUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Session storage that the built use case reads cached locations from and writes resolved ones
   * to.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<PlacePathUseCase> placePathUseCaseProvider;

  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Log sink used by the global RxJava error handler that the built use case installs.
   */
  private final Provider<LogService> logServiceProvider;

  public GetUserLocationUseCase_Factory(
      MembersInjector<GetUserLocationUseCase> getUserLocationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<PlacePathUseCase> placePathUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<LogService> logServiceProvider) {
    this.getUserLocationUseCaseMembersInjector = getUserLocationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.placePathUseCaseProvider = placePathUseCaseProvider;
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public GetUserLocationUseCase get() {
    // A new use case is built on every call, and each provider is called once per get(), so the
    // scoping of each provider decides whether dependencies are shared between instances. The
    // argument order mirrors the protected constructor exactly, including placePathUseCase before
    // getLocationUseCase.
    return MembersInjectors.injectMembers(
        getUserLocationUseCaseMembersInjector,
        new GetUserLocationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            userSessionRepositoryProvider.get(),
            placeRepositoryProvider.get(),
            placePathUseCaseProvider.get(),
            getLocationUseCaseProvider.get(),
            countryRepositoryProvider.get(),
            logServiceProvider.get()));
  }

  /**
   * Static entry point that takes the same nine arguments, in the same order, as the constructor.
   */
  public static Factory<GetUserLocationUseCase> create(
      MembersInjector<GetUserLocationUseCase> getUserLocationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<PlacePathUseCase> placePathUseCaseProvider,
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<LogService> logServiceProvider) {
    return new GetUserLocationUseCase_Factory(
        getUserLocationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        userSessionRepositoryProvider,
        placeRepositoryProvider,
        placePathUseCaseProvider,
        getLocationUseCaseProvider,
        countryRepositoryProvider,
        logServiceProvider);
  }
}
