package olx.com.delorean.domain.chat.conversation.interactor;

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
 * Dagger factory for ChatUnreadCountUseCase. Each get() builds a new use case from the current providers.
 */
public final class ChatUnreadCountUseCase_Factory implements Factory<ChatUnreadCountUseCase> {
  private final MembersInjector<ChatUnreadCountUseCase> chatUnreadCountUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public ChatUnreadCountUseCase_Factory(
      MembersInjector<ChatUnreadCountUseCase> chatUnreadCountUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.chatUnreadCountUseCaseMembersInjector = chatUnreadCountUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public ChatUnreadCountUseCase get() {
    return MembersInjectors.injectMembers(
        chatUnreadCountUseCaseMembersInjector,
        new ChatUnreadCountUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            messageRepositoryProvider.get(),
            extrasRepositoryProvider.get()));
  }

  public static Factory<ChatUnreadCountUseCase> create(
      MembersInjector<ChatUnreadCountUseCase> chatUnreadCountUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new ChatUnreadCountUseCase_Factory(
        chatUnreadCountUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        messageRepositoryProvider,
        extrasRepositoryProvider);
  }
}
