/*
 * Creates the amenities use case for Dagger. The members injector and four providers are stored at
 * construction or through create() and are resolved only in get(). get() builds a new use case
 * from one value per provider, then runs member injection on it before returning it.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for RealEstateProjectGetAmenitiesUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetAmenitiesUseCase_Factory implements Factory<RealEstateProjectGetAmenitiesUseCase> {
  /**
   * Applies field and method injection to each instance get() constructs.
   * MembersInjectors.injectMembers returns that same instance.
   */
  private final MembersInjector<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseMembersInjector;
  /**
   * Providers, not resolved values, so lookups happen at every get() call and not when the factory
   * is made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetAmenitiesUseCase_Factory(
      MembersInjector<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    // Arguments are stored unchecked; a null one surfaces as a NullPointerException on the first
    // get().
    this.realEstateProjectGetAmenitiesUseCaseMembersInjector = realEstateProjectGetAmenitiesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetAmenitiesUseCase get() {
    // Provider results must line up with the use case constructor: thread executor, post-execution
    // thread, interactions service, repository. Member injection runs only after construction has
    // finished.
    return MembersInjectors.injectMembers(
        realEstateProjectGetAmenitiesUseCaseMembersInjector,
        new RealEstateProjectGetAmenitiesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Static entry with the constructor's parameters in the same order. It returns the factory typed
   * as Factory.
   */
  public static Factory<RealEstateProjectGetAmenitiesUseCase> create(
      MembersInjector<RealEstateProjectGetAmenitiesUseCase> realEstateProjectGetAmenitiesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetAmenitiesUseCase_Factory(
        realEstateProjectGetAmenitiesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
