/*
 * Builds DeleteConversationUpdateUseCase objects for Dagger from a members injector and four
 * providers. Each get() reads one value from every provider, constructs the use case with them in
 * parameter order, then applies the members injector before returning it. The static create method
 * simply calls the constructor.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for DeleteConversationUpdateUseCase. Each get() builds a new use case from the current providers.
 */
public final class DeleteConversationUpdateUseCase_Factory implements Factory<DeleteConversationUpdateUseCase> {
  /**
   * Runs on the already-built use case, so its injections do not exist yet while the constructor
   * runs.
   */
  private final MembersInjector<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseMembersInjector;
  /**
   * The executor, post-execution thread and interaction service providers supply the base class
   * arguments; the conversation repository provider supplies the use case's only field.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public DeleteConversationUpdateUseCase_Factory(
      MembersInjector<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.deleteConversationUpdateUseCaseMembersInjector = deleteConversationUpdateUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public DeleteConversationUpdateUseCase get() {
    // Each call produces a separate use case; the repository it holds is shared between them only
    // if its binding is scoped.
    return MembersInjectors.injectMembers(
        deleteConversationUpdateUseCaseMembersInjector,
        new DeleteConversationUpdateUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            conversationRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns a new factory.
   */
  public static Factory<DeleteConversationUpdateUseCase> create(
      MembersInjector<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new DeleteConversationUpdateUseCase_Factory(
        deleteConversationUpdateUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        conversationRepositoryProvider);
  }
}
