/*
 * Supplies GetMessagesForConversationUseCase objects to Dagger. Construction or create captures a
 * members injector and four providers. Each get() call draws one value per provider and builds the
 * use case with them in constructor order, then applies the members injector before returning. No
 * other state is kept.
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
 * Dagger factory for GetMessagesForConversationUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetMessagesForConversationUseCase_Factory implements Factory<GetMessagesForConversationUseCase> {
  /**
   * Applied to every freshly built use case to complete any injection beyond the constructor.
   */
  private final MembersInjector<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseMembersInjector;
  /**
   * Providers for the four constructor parameters, held in the order the constructor takes them.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;

  public GetMessagesForConversationUseCase_Factory(
      MembersInjector<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.getMessagesForConversationUseCaseMembersInjector = getMessagesForConversationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetMessagesForConversationUseCase get() {
    // Arguments are evaluated left to right, so the thread executor provider is asked first and
    // the message repository provider last; injectMembers hands back the same object it was given.
    return MembersInjectors.injectMembers(
        getMessagesForConversationUseCaseMembersInjector,
        new GetMessagesForConversationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            messageRepositoryProvider.get()));
  }

  /**
   * Convenience static form of the constructor; returning Factory keeps callers tied to the
   * interface only.
   */
  public static Factory<GetMessagesForConversationUseCase> create(
      MembersInjector<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new GetMessagesForConversationUseCase_Factory(
        getMessagesForConversationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        messageRepositoryProvider);
  }
}
