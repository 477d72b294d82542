/*
 * Supplies RealEstateProjectListingLoadDataUseCase to Dagger. It holds four constructor providers
 * and a members injector, and on each get() it draws one value from every provider. It then builds
 * the use case and applies member injection before returning it. Params are not involved here;
 * they are supplied per execution, not at construction. The static create method wraps the
 * constructor and returns the Factory interface type.
 */
package olx.com.delorean.domain.realEstateProjects.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for RealEstateProjectListingLoadDataUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectListingLoadDataUseCase_Factory implements Factory<RealEstateProjectListingLoadDataUseCase> {
  /**
   * Runs on each built use case after construction, so it sees the constructor arguments already
   * assigned.
   */
  private final MembersInjector<RealEstateProjectListingLoadDataUseCase> realEstateProjectListingLoadDataUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider;

  public RealEstateProjectListingLoadDataUseCase_Factory(
      MembersInjector<RealEstateProjectListingLoadDataUseCase> realEstateProjectListingLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider) {
    this.realEstateProjectListingLoadDataUseCaseMembersInjector = realEstateProjectListingLoadDataUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectListingRepositoryProvider = realEstateProjectListingRepositoryProvider;
  }

  @Override
  public RealEstateProjectListingLoadDataUseCase get() {
    // Each get() yields a distinct use case instance; the argument order must track the
    // constructor: executor, post-execution thread, interactions service, listing repository.
    return MembersInjectors.injectMembers(
        realEstateProjectListingLoadDataUseCaseMembersInjector,
        new RealEstateProjectListingLoadDataUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectListingRepositoryProvider.get()));
  }

  /**
   * Builds the factory from the same five references and returns it as a Factory, with no
   * validation.
   */
  public static Factory<RealEstateProjectListingLoadDataUseCase> create(
      MembersInjector<RealEstateProjectListingLoadDataUseCase> realEstateProjectListingLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider) {
    return new RealEstateProjectListingLoadDataUseCase_Factory(
        realEstateProjectListingLoadDataUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectListingRepositoryProvider);
  }
}
