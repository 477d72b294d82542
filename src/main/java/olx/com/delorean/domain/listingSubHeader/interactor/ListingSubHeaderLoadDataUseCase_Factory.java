/*
 * Produces ListingSubHeaderLoadDataUseCase instances for the dependency graph. It stores a members
 * injector and four providers without calling any of them. Each get() takes one value from every
 * provider, in the constructor's order: thread executor, post-execution thread, interactions
 * service, then repository. It builds the object and then applies member injection. Nothing is
 * cached, so two get() calls give two distinct use cases, which may still share dependencies if
 * the providers return shared ones.
 */
package olx.com.delorean.domain.listingSubHeader.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.listingSubHeader.repository.ListingSubHeaderRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for ListingSubHeaderLoadDataUseCase. Each get() builds a new use case from the current providers.
 */
public final class ListingSubHeaderLoadDataUseCase_Factory implements Factory<ListingSubHeaderLoadDataUseCase> {
  /**
   * Runs after construction, so injected fields are not yet set while the use case constructor
   * runs.
   */
  private final MembersInjector<ListingSubHeaderLoadDataUseCase> listingSubHeaderLoadDataUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ListingSubHeaderRepository> listingSubHeaderRepositoryProvider;

  /**
   * No null checks: a null argument is kept and fails only when get() calls it.
   */
  public ListingSubHeaderLoadDataUseCase_Factory(
      MembersInjector<ListingSubHeaderLoadDataUseCase> listingSubHeaderLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ListingSubHeaderRepository> listingSubHeaderRepositoryProvider) {
    this.listingSubHeaderLoadDataUseCaseMembersInjector = listingSubHeaderLoadDataUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.listingSubHeaderRepositoryProvider = listingSubHeaderRepositoryProvider;
  }

  @Override
  public ListingSubHeaderLoadDataUseCase get() {
    // Provider calls happen left to right; if one throws, no use case is built and the later
    // providers are not asked.
    return MembersInjectors.injectMembers(
        listingSubHeaderLoadDataUseCaseMembersInjector,
        new ListingSubHeaderLoadDataUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            listingSubHeaderRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor, but returns the Factory interface type, so callers depend
   * only on Factory.
   */
  public static Factory<ListingSubHeaderLoadDataUseCase> create(
      MembersInjector<ListingSubHeaderLoadDataUseCase> listingSubHeaderLoadDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ListingSubHeaderRepository> listingSubHeaderRepositoryProvider) {
    return new ListingSubHeaderLoadDataUseCase_Factory(
        listingSubHeaderLoadDataUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        listingSubHeaderRepositoryProvider);
  }
}
