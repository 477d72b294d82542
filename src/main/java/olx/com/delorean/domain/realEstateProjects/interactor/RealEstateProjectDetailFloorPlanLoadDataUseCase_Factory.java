/*
 * Creates the floor-plan unit-type use case for Dagger. The constructor and create() only store a
 * members injector and four providers; nothing is resolved then. Each get() pulls one value from
 * every provider, calls the use case constructor with them, and passes the result through the
 * members injector before returning it.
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
 * Dagger factory for RealEstateProjectDetailFloorPlanLoadDataUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectDetailFloorPlanLoadDataUseCase_Factory implements Factory<RealEstateProjectDetailFloorPlanLoadDataUseCase> {
  /**
   * Used in get() to run field and method injection on the freshly constructed use case.
   * MembersInjectors.injectMembers gives back the same instance it was handed.
   */
  private final MembersInjector<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseMembersInjector;
  /**
   * Providers are stored in place of resolved values, so dependencies are looked up at each get()
   * and not when the factory is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectDetailFloorPlanLoadDataUseCase_Factory(
      MembersInjector<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    // Stores the arguments as given; a null one goes unnoticed until get() calls it and throws a
    // NullPointerException.
    this.realEstateProjectDetailFloorPlanLoadDataUseCaseMembersInjector = realEstateProjectDetailFloorPlanLoadDataUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectDetailFloorPlanLoadDataUseCase get() {
    // Arguments follow the use case constructor's order: thread executor, post-execution thread,
    // interactions service, repository. Swapping two providers of different types would not
    // compile, but the order has to be kept when a parameter is added.
    return MembersInjectors.injectMembers(
        realEstateProjectDetailFloorPlanLoadDataUseCaseMembersInjector,
        new RealEstateProjectDetailFloorPlanLoadDataUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same parameters in the same order as the constructor. It returns
   * the new factory typed as Factory, so callers depend only on that interface.
   */
  public static Factory<RealEstateProjectDetailFloorPlanLoadDataUseCase> create(
      MembersInjector<RealEstateProjectDetailFloorPlanLoadDataUseCase> realEstateProjectDetailFloorPlanLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectDetailFloorPlanLoadDataUseCase_Factory(
        realEstateProjectDetailFloorPlanLoadDataUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
