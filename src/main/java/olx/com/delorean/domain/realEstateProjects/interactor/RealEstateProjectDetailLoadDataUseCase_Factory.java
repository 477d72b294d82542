/*
 * Creates the project detail use case for Dagger from four providers and a members injector.
 * Construction only stores them. get() resolves each provider in turn, builds a new use case, and
 * runs member injection on it. create() is a static shortcut to the constructor.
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
 * Dagger factory for RealEstateProjectDetailLoadDataUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectDetailLoadDataUseCase_Factory implements Factory<RealEstateProjectDetailLoadDataUseCase> {
  private final MembersInjector<RealEstateProjectDetailLoadDataUseCase> realEstateProjectDetailLoadDataUseCaseMembersInjector;
  /**
   * Providers are held rather than values, so every get() asks for fresh dependencies, subject to
   * whatever scope each provider applies.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider;

  public RealEstateProjectDetailLoadDataUseCase_Factory(
      MembersInjector<RealEstateProjectDetailLoadDataUseCase> realEstateProjectDetailLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    // No null checks here; a null provider or injector fails only when get() uses it.
    this.realEstateProjectDetailLoadDataUseCaseMembersInjector = realEstateProjectDetailLoadDataUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectRepositoryProvider = realEstateProjectRepositoryProvider;
  }

  @Override
  public RealEstateProjectDetailLoadDataUseCase get() {
    // Providers are queried left to right in the use case constructor's order: thread executor,
    // post-execution thread, interactions service, repository. Injection happens after
    // construction, so injected members are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        realEstateProjectDetailLoadDataUseCaseMembersInjector,
        new RealEstateProjectDetailLoadDataUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectRepositoryProvider.get()));
  }

  /**
   * Same parameters and order as the constructor. The factory is returned typed as the Factory
   * interface.
   */
  public static Factory<RealEstateProjectDetailLoadDataUseCase> create(
      MembersInjector<RealEstateProjectDetailLoadDataUseCase> realEstateProjectDetailLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectRepository> realEstateProjectRepositoryProvider) {
    return new RealEstateProjectDetailLoadDataUseCase_Factory(
        realEstateProjectDetailLoadDataUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectRepositoryProvider);
  }
}
