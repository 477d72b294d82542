/*
 * Creates ListingPackagesUseCase instances for Dagger. It keeps a members injector and four
 * providers: the thread executor, the post-execution thread, the interactions service, and the
 * monetization repository that supplies package information. Every get() queries those providers
 * in constructor-argument order, constructs the use case, applies the injector and returns the
 * instance. The factory holds no use case, so consecutive calls return separate objects.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.MonetizationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class ListingPackagesUseCase_Factory implements Factory<ListingPackagesUseCase> {
  /**
   * Completes the object after construction. Because get() calls it last, anything it sets can
   * rely on the constructor's fields already being assigned.
   */
  private final MembersInjector<ListingPackagesUseCase> listingPackagesUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Its get() result becomes the use case's repository. The value is fetched once for each use
   * case built.
   */
  private final Provider<MonetizationRepository> adConsumptionRepositoryProvider;

  public ListingPackagesUseCase_Factory(
      MembersInjector<ListingPackagesUseCase> listingPackagesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MonetizationRepository> adConsumptionRepositoryProvider) {
    this.listingPackagesUseCaseMembersInjector = listingPackagesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.adConsumptionRepositoryProvider = adConsumptionRepositoryProvider;
  }

  @Override
  public ListingPackagesUseCase get() {
    // The providers are evaluated left to right as the constructor arguments. injectMembers then
    // receives the new use case and returns that same reference to the caller.
    return MembersInjectors.injectMembers(
        listingPackagesUseCaseMembersInjector,
        new ListingPackagesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            adConsumptionRepositoryProvider.get()));
  }

  /**
   * Static wrapper around the constructor. It triggers no provider calls, so dependency resolution
   * is deferred to get().
   */
  public static Factory<ListingPackagesUseCase> create(
      MembersInjector<ListingPackagesUseCase> listingPackagesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MonetizationRepository> adConsumptionRepositoryProvider) {
    return new ListingPackagesUseCase_Factory(
        listingPackagesUseCaseMembersInjector,
            threadExecutorProvider,
            postExecutionThreadProvider,
            interactionsServiceProvider,
            adConsumptionRepositoryProvider);
  }
}
