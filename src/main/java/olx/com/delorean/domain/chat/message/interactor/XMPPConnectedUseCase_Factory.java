/*
 * Supplies XMPPConnectedUseCase objects to Dagger. Construction stores a members injector and four
 * providers. get() takes one value from each in the use case's constructor order and constructs
 * it, then has the members injector finish the object before returning. No other state exists.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for XMPPConnectedUseCase. Each get() builds a new use case from the current providers.
 */
public final class XMPPConnectedUseCase_Factory implements Factory<XMPPConnectedUseCase> {
  /**
   * Applied to each new instance after construction to cover field or method injection.
   */
  private final MembersInjector<XMPPConnectedUseCase> xMPPConnectedUseCaseMembersInjector;
  /**
   * Providers matching the four constructor parameters, in constructor order.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public XMPPConnectedUseCase_Factory(
      MembersInjector<XMPPConnectedUseCase> xMPPConnectedUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.xMPPConnectedUseCaseMembersInjector = xMPPConnectedUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public XMPPConnectedUseCase get() {
    // Arguments evaluate left to right, so the thread executor is provided first and the extras
    // repository last. Sharing between use cases depends on each provider's binding, and
    // injectMembers returns the same instance.
    return MembersInjectors.injectMembers(
        xMPPConnectedUseCaseMembersInjector,
        new XMPPConnectedUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Static form of the constructor, returning the Factory interface.
   */
  public static Factory<XMPPConnectedUseCase> create(
      MembersInjector<XMPPConnectedUseCase> xMPPConnectedUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new XMPPConnectedUseCase_Factory(
        xMPPConnectedUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        extrasRepositoryProvider);
  }
}
