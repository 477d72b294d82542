/*
 * Builds a new PlacePathUseCase on each get() call, as a Dagger factory. Its four providers supply
 * the thread executor, post-execution thread, interactions service and place repository in
 * constructor order. The members injector then completes the object before it is returned.
 * create() only wraps the constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class PlacePathUseCase_Factory implements Factory<PlacePathUseCase> {
  /**
   * Runs on every instance after its constructor, so injected members are set before get() hands
   * it out.
   */
  private final MembersInjector<PlacePathUseCase> placePathUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  public PlacePathUseCase_Factory(
      MembersInjector<PlacePathUseCase> placePathUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> placeRepositoryProvider) {
    this.placePathUseCaseMembersInjector = placePathUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
  }

  /**
   * All providers are queried again on each call; whether objects are shared depends on their
   * scoping.
   */
  @Override
  public PlacePathUseCase get() {
    // The argument order must match PlacePathUseCase's constructor exactly.
    return
        MembersInjectors.injectMembers(
            placePathUseCaseMembersInjector,
            new PlacePathUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                placeRepositoryProvider.get()));
  }

  /**
   * Static entry point passing all five references straight to a new factory, without checks.
   */
  public static Factory<PlacePathUseCase> create(
      MembersInjector<PlacePathUseCase> placePathUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> placeRepositoryProvider) {
    return new PlacePathUseCase_Factory(
        placePathUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        placeRepositoryProvider);
  }
}
