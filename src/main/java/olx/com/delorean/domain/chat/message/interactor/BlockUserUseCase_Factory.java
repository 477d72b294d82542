/*
 * Builds BlockUserUseCase objects for Dagger from a members injector and five providers. Each
 * get() draws one value from every provider in constructor order, constructs the use case, then
 * runs the members injector on it before handing it back. The static create method wraps the
 * constructor with the same arguments in the same order.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for BlockUserUseCase. Each get() builds a new use case from the current providers.
 */
public final class BlockUserUseCase_Factory implements Factory<BlockUserUseCase> {
  /**
   * Applied only after the constructor returns, so anything it injects is not available while the
   * use case is being constructed.
   */
  private final MembersInjector<BlockUserUseCase> blockUserUseCaseMembersInjector;
  /**
   * The first three providers feed the arguments the use case passes to its base class; the two
   * repository providers feed the use case's own fields.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public BlockUserUseCase_Factory(
      MembersInjector<BlockUserUseCase> blockUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.blockUserUseCaseMembersInjector = blockUserUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public BlockUserUseCase get() {
    // The providers are queried on every call, so two get() calls yield two separate use case
    // objects, though they may share repositories if those bindings are scoped.
    return MembersInjectors.injectMembers(
        blockUserUseCaseMembersInjector,
        new BlockUserUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            messageRepositoryProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Same arguments and order as the constructor; since every parameter has a different type,
   * swapping two providers would not compile.
   */
  public static Factory<BlockUserUseCase> create(
      MembersInjector<BlockUserUseCase> blockUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new BlockUserUseCase_Factory(
        blockUserUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        messageRepositoryProvider,
        extrasRepositoryProvider);
  }
}
