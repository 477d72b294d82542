/*
 * Produces ListingConfirmationUseCase instances for Dagger. It stores a members injector plus
 * providers for the thread executor, post-execution thread, interactions service and the
 * monetization repository the use case consumes packages through. Each get() resolves the four
 * providers in constructor order, builds the use case, runs the injector on it and returns that
 * same object. Nothing is cached, so every call yields a new use case whose dependencies are
 * whatever the providers return at that moment.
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

public final class ListingConfirmationUseCase_Factory
    implements Factory<ListingConfirmationUseCase> {
  /**
   * Runs after the constructor so it always works on a complete object. It is invoked exactly once
   * per get().
   */
  private final MembersInjector<ListingConfirmationUseCase>
      listingConfirmationUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Supplies the repository that the use case keeps under an ad-consumption name. Its declared
   * type is the general MonetizationRepository.
   */
  private final Provider<MonetizationRepository> adConsumptionRepositoryProvider;

  public ListingConfirmationUseCase_Factory(
      MembersInjector<ListingConfirmationUseCase> listingConfirmationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MonetizationRepository> adConsumptionRepositoryProvider) {
    this.listingConfirmationUseCaseMembersInjector = listingConfirmationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.adConsumptionRepositoryProvider = adConsumptionRepositoryProvider;
  }

  @Override
  public ListingConfirmationUseCase get() {
    // The four provider lookups happen left to right before the constructor runs. If any provider
    // throws, no use case is built and the injector is not called.
    return MembersInjectors.injectMembers(
        listingConfirmationUseCaseMembersInjector,
        new ListingConfirmationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            adConsumptionRepositoryProvider.get()));
  }

  /**
   * Equivalent to the public constructor. It stores references only, so providers and the injector
   * stay untouched until get().
   */
  public static Factory<ListingConfirmationUseCase> create(
      MembersInjector<ListingConfirmationUseCase> listingConfirmationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MonetizationRepository> adConsumptionRepositoryProvider) {
    return new ListingConfirmationUseCase_Factory(
        listingConfirmationUseCaseMembersInjector,
            threadExecutorProvider,
            postExecutionThreadProvider,
            interactionsServiceProvider,
            adConsumptionRepositoryProvider);
  }
}
