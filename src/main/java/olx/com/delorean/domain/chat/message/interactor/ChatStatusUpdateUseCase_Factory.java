/*
 * Builds ChatStatusUpdateUseCase objects for Dagger from a members injector and four providers.
 * Each get() reads one value from every provider, passes them to the use case's constructor in
 * parameter order, then applies the members injector to the result before returning it. The static
 * create method is a plain alias for the constructor.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for ChatStatusUpdateUseCase. Each get() builds a new use case from the current providers.
 */
public final class ChatStatusUpdateUseCase_Factory implements Factory<ChatStatusUpdateUseCase> {
  /**
   * Runs on the finished object, after the constructor has already stored the repository.
   */
  private final MembersInjector<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseMembersInjector;
  /**
   * The executor, post-execution thread and interaction service providers feed the base class;
   * only the message repository provider feeds this use case's own field.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public ChatStatusUpdateUseCase_Factory(
      MembersInjector<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.chatStatusUpdateUseCaseMembersInjector = chatStatusUpdateUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ChatStatusUpdateUseCase get() {
    // A new use case is built on each call; whether the repository inside it is shared depends on
    // that binding's scope.
    return MembersInjectors.injectMembers(
        chatStatusUpdateUseCaseMembersInjector,
        new ChatStatusUpdateUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            messageRepositoryProvider.get()));
  }

  /**
   * Takes the same injector and four providers, in the same order, as the constructor.
   */
  public static Factory<ChatStatusUpdateUseCase> create(
      MembersInjector<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ChatStatusUpdateUseCase_Factory(
        chatStatusUpdateUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        messageRepositoryProvider);
  }
}
