/*
 * Creates the builder-info use case for Dagger. Construction and create() only store a members
 * injector and four providers. Each get() resolves all four, calls the use case constructor, then
 * passes the new instance through member injection and returns it.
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
 * Dagger factory for RealEstateProjectGetBuilderInfoUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectGetBuilderInfoUseCase_Factory implements Factory<RealEstateProjectGetBuilderInfoUseCase> {
  /**
   * Used in get() for field and method injection on the newly built use case.
   * MembersInjectors.injectMembers returns the instance it was given.
   */
  private final MembersInjector<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseMembersInjector;
  /**
   * Storing providers defers dependency lookup to each get() call instead of factory creation.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectGetBuilderInfoUseCase_Factory(
      MembersInjector<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    // No null checks; a null argument only fails when get() calls it.
    this.realEstateProjectGetBuilderInfoUseCaseMembersInjector = realEstateProjectGetBuilderInfoUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectGetBuilderInfoUseCase get() {
    // Values are taken in the use case constructor's order: thread executor, post-execution
    // thread, interactions service, repository. Injected members are set after the constructor
    // returns, never during it.
    return MembersInjectors.injectMembers(
        realEstateProjectGetBuilderInfoUseCaseMembersInjector,
        new RealEstateProjectGetBuilderInfoUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Same parameters and order as the constructor, returning the factory through the Factory
   * interface.
   */
  public static Factory<RealEstateProjectGetBuilderInfoUseCase> create(
      MembersInjector<RealEstateProjectGetBuilderInfoUseCase> realEstateProjectGetBuilderInfoUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectGetBuilderInfoUseCase_Factory(
        realEstateProjectGetBuilderInfoUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
