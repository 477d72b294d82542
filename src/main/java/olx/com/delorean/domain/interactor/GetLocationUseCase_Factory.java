/*
 * Dagger factory for GetLocationUseCase. Its get() pulls a thread executor, a post-execution
 * thread and a location repository from their providers and builds the use case with them in that
 * order. It then runs the members injector on the new object before returning it. Unlike the
 * tracked use case factories it has no interactions service provider, which matches the
 * three-argument constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.LocationRepository;

public final class GetLocationUseCase_Factory implements Factory<GetLocationUseCase> {
  /**
   * Injects members after construction, so they are absent while the constructor runs.
   */
  private final MembersInjector<GetLocationUseCase> getLocationUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public GetLocationUseCase_Factory(
      MembersInjector<GetLocationUseCase> getLocationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.getLocationUseCaseMembersInjector = getLocationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetLocationUseCase get() {
    // Every call builds a new instance. Whether the dependencies are shared is up to each
    // provider's binding.
    return MembersInjectors.injectMembers(
        getLocationUseCaseMembersInjector,
        new GetLocationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            locationRepositoryProvider.get()));
  }

  /**
   * Equivalent to the constructor with the same four arguments.
   */
  public static Factory<GetLocationUseCase> create(
      MembersInjector<GetLocationUseCase> getLocationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetLocationUseCase_Factory(
        getLocationUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, locationRepositoryProvider);
  }
}
