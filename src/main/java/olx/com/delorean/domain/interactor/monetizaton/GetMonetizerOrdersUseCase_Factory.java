/*
 * Supplies GetMonetizerOrdersUseCase objects to Dagger. Each get() call pulls four dependencies
 * from the stored providers: a thread executor, a post-execution thread, an interactions service
 * and an invoices repository. It passes them to the use case constructor, then runs the members
 * injector on the new object before returning it. The providers and injector are fixed once,
 * through create() or the constructor. The class holds no use case of its own, so every call
 * builds a new one.
 */
package olx.com.delorean.domain.interactor.monetizaton;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.InvoicesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetMonetizerOrdersUseCase_Factory implements Factory<GetMonetizerOrdersUseCase> {
  /**
   * Runs after construction, so any injected fields or methods see a fully built use case. It is
   * always the last step of get().
   */
  private final MembersInjector<GetMonetizerOrdersUseCase> getMonetizerOrdersUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Holds the only dependency that differs from the other use case factories here; the other three
   * providers carry the same types in the same order.
   */
  private final Provider<InvoicesRepository> invoicesRepositoryProvider;

  public GetMonetizerOrdersUseCase_Factory(
      MembersInjector<GetMonetizerOrdersUseCase> getMonetizerOrdersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    this.getMonetizerOrdersUseCaseMembersInjector = getMonetizerOrdersUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.invoicesRepositoryProvider = invoicesRepositoryProvider;
  }

  @Override
  public GetMonetizerOrdersUseCase get() {
    // Providers are queried left to right in constructor-argument order. Whether each returns a
    // shared or a new dependency depends on how it was bound, not on this class. injectMembers
    // returns the same instance it was given.
    return MembersInjectors.injectMembers(
        getMonetizerOrdersUseCaseMembersInjector,
        new GetMonetizerOrdersUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            invoicesRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor. It only stores the arguments and looks nothing up, so
   * no provider is consulted until get() runs.
   */
  public static Factory<GetMonetizerOrdersUseCase> create(
      MembersInjector<GetMonetizerOrdersUseCase> getMonetizerOrdersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<InvoicesRepository> invoicesRepositoryProvider) {
    return new GetMonetizerOrdersUseCase_Factory(
        getMonetizerOrdersUseCaseMembersInjector,
            threadExecutorProvider,
            postExecutionThreadProvider,
            interactionsServiceProvider,
            invoicesRepositoryProvider);
  }
}
