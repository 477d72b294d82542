/*
 * Supplies GetChatStatusUpdatesUseCase objects to Dagger. get() draws the thread executor,
 * post-execution thread and message repository from its providers, builds the use case with them
 * in constructor order, and returns the members injector's result for that object. create() only
 * wraps its arguments in a new factory.
 */
package olx.com.delorean.domain.chat.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Dagger factory for GetChatStatusUpdatesUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetChatStatusUpdatesUseCase_Factory implements Factory<GetChatStatusUpdatesUseCase> {
  /**
   * Applied to each use case after construction to fill any injected members before it is handed
   * out.
   */
  private final MembersInjector<GetChatStatusUpdatesUseCase> getChatStatusUpdatesUseCaseMembersInjector;
  /**
   * Each provider is queried on every get(), so sharing of executors or repositories between use
   * cases is decided by the providers themselves.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public GetChatStatusUpdatesUseCase_Factory(
      MembersInjector<GetChatStatusUpdatesUseCase> getChatStatusUpdatesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.getChatStatusUpdatesUseCaseMembersInjector = getChatStatusUpdatesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetChatStatusUpdatesUseCase get() {
    // The provider values go in the GetChatStatusUpdatesUseCase constructor order: thread
    // executor, post-execution thread, message repository.
    return MembersInjectors.injectMembers(
        getChatStatusUpdatesUseCaseMembersInjector,
        new GetChatStatusUpdatesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            messageRepositoryProvider.get()));
  }

  /**
   * A static entry point equivalent to the constructor with the same arguments, returned as the
   * Factory interface.
   */
  public static Factory<GetChatStatusUpdatesUseCase> create(
      MembersInjector<GetChatStatusUpdatesUseCase> getChatStatusUpdatesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new GetChatStatusUpdatesUseCase_Factory(
        getChatStatusUpdatesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        messageRepositoryProvider);
  }
}
