/*
 * Creates the floor-plan data use case for Dagger. A members injector and four providers are
 * stored by the constructor or create() and are not used until get(). get() resolves every
 * provider, builds the use case, and runs member injection on it before returning it.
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
 * Dagger factory for RealEstateProjectGetFloorPlanDataUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetFloorPlanDataUseCase_Factory implements Factory<RealEstateProjectGetFloorPlanDataUseCase> {
  /**
   * Applied in get() for field and method injection on the new use case.
   * MembersInjectors.injectMembers returns the instance it received.
   */
  private final MembersInjector<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseMembersInjector;
  /**
   * Providers let each get() call look up dependencies at that moment rather than when the factory
   * is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetFloorPlanDataUseCase_Factory(
      MembersInjector<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    // Nothing is validated; a null provider or injector fails only on the first get().
    this.realEstateProjectGetFloorPlanDataUseCaseMembersInjector = realEstateProjectGetFloorPlanDataUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetFloorPlanDataUseCase get() {
    // Provider values must match the use case constructor's order: thread executor, post-execution
    // thread, interactions service, repository. Member injection runs after construction has
    // completed.
    return MembersInjectors.injectMembers(
        realEstateProjectGetFloorPlanDataUseCaseMembersInjector,
        new RealEstateProjectGetFloorPlanDataUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Same parameters and order as the constructor. The new factory is returned through the Factory
   * interface.
   */
  public static Factory<RealEstateProjectGetFloorPlanDataUseCase> create(
      MembersInjector<RealEstateProjectGetFloorPlanDataUseCase> realEstateProjectGetFloorPlanDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetFloorPlanDataUseCase_Factory(
        realEstateProjectGetFloorPlanDataUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
