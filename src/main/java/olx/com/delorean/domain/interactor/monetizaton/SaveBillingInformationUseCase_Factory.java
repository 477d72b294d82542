/*
 * Provides SaveBillingInformationUseCase instances to Dagger. It holds a members injector and
 * providers for the thread executor, post-execution thread, interactions service and billing
 * repository. Calling get() pulls one value from each provider in constructor order, constructs
 * the use case, runs the injector on it and returns it. The factory keeps no instance between
 * calls, so each get() produces a distinct use case. A failing provider stops construction before
 * the injector runs.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.BillingRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class SaveBillingInformationUseCase_Factory
    implements Factory<SaveBillingInformationUseCase> {
  /**
   * Used only in get(), after the constructor has returned. Injection therefore never sees a
   * partly built use case.
   */
  private final MembersInjector<SaveBillingInformationUseCase>
      saveBillingInformationUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Supplies the one domain dependency of this use case; its type differs from the monetization
   * repository the sibling factories use.
   */
  private final Provider<BillingRepository> billingRepositoryProvider;

  public SaveBillingInformationUseCase_Factory(
      MembersInjector<SaveBillingInformationUseCase> saveBillingInformationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.saveBillingInformationUseCaseMembersInjector =
        saveBillingInformationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public SaveBillingInformationUseCase get() {
    // Argument order matches the use case constructor: executor, post-execution thread,
    // interactions service, billing repository. injectMembers returns the object it was given, so
    // the caller gets the instance constructed here.
    return MembersInjectors.injectMembers(
        saveBillingInformationUseCaseMembersInjector,
        new SaveBillingInformationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            billingRepositoryProvider.get()));
  }

  /**
   * Same effect as the public constructor. It only captures references and does not touch the
   * providers.
   */
  public static Factory<SaveBillingInformationUseCase> create(
      MembersInjector<SaveBillingInformationUseCase> saveBillingInformationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new SaveBillingInformationUseCase_Factory(
        saveBillingInformationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        billingRepositoryProvider);
  }
}
