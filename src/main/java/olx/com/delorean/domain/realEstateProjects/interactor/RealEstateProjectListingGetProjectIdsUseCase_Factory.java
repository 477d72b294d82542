/*
 * Builds RealEstateProjectListingGetProjectIdsUseCase for Dagger. On each get() it asks the four
 * providers for the executor, post-execution thread, interactions service and listing repository,
 * constructs the use case, then runs member injection on it. The factory only stores these five
 * final references, set once in its constructor. The static create method yields a factory from
 * the same arguments, typed as the Factory interface.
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
 * Dagger factory for RealEstateProjectListingGetProjectIdsUseCase. Each get() builds a new use case from the current providers.
 */
public final class RealEstateProjectListingGetProjectIdsUseCase_Factory implements Factory<RealEstateProjectListingGetProjectIdsUseCase> {
  /**
   * Injects members into each new use case after the constructor has run; with no injectable
   * members this step changes nothing.
   */
  private final MembersInjector<RealEstateProjectListingGetProjectIdsUseCase> realEstateProjectListingGetProjectIdsUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider;

  public RealEstateProjectListingGetProjectIdsUseCase_Factory(
      MembersInjector<RealEstateProjectListingGetProjectIdsUseCase> realEstateProjectListingGetProjectIdsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider) {
    this.realEstateProjectListingGetProjectIdsUseCaseMembersInjector = realEstateProjectListingGetProjectIdsUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.realEstateProjectListingRepositoryProvider = realEstateProjectListingRepositoryProvider;
  }

  @Override
  public RealEstateProjectListingGetProjectIdsUseCase get() {
    // A new use case is built on each call. The fourth provider supplies the listing repository
    // rather than the project repository, and it must stay in that position to match the
    // constructor.
    return MembersInjectors.injectMembers(
        realEstateProjectListingGetProjectIdsUseCaseMembersInjector,
        new RealEstateProjectListingGetProjectIdsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            realEstateProjectListingRepositoryProvider.get()));
  }

  /**
   * Static wrapper typed to the Factory interface; it stores the providers without checking them.
   */
  public static Factory<RealEstateProjectListingGetProjectIdsUseCase> create(
      MembersInjector<RealEstateProjectListingGetProjectIdsUseCase> realEstateProjectListingGetProjectIdsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<RealEstateProjectListingRepository> realEstateProjectListingRepositoryProvider) {
    return new RealEstateProjectListingGetProjectIdsUseCase_Factory(
        realEstateProjectListingGetProjectIdsUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        realEstateProjectListingRepositoryProvider);
  }
}
