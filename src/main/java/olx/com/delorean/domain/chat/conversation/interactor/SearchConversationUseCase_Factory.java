package olx.com.delorean.domain.chat.conversation.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for SearchConversationUseCase. Each get() builds a new use case from the current providers.
 */
public final class SearchConversationUseCase_Factory implements Factory<SearchConversationUseCase> {
  private final MembersInjector<SearchConversationUseCase> searchConversationUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<InterventionRepository> interventionRepositoryProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public SearchConversationUseCase_Factory(
      MembersInjector<SearchConversationUseCase> searchConversationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.searchConversationUseCaseMembersInjector = searchConversationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.interventionRepositoryProvider = interventionRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public SearchConversationUseCase get() {
    return MembersInjectors.injectMembers(
        searchConversationUseCaseMembersInjector,
        new SearchConversationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            conversationRepositoryProvider.get(),
            interventionRepositoryProvider.get(),
            extrasRepositoryProvider.get()));
  }

  public static Factory<SearchConversationUseCase> create(
      MembersInjector<SearchConversationUseCase> searchConversationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new SearchConversationUseCase_Factory(
        searchConversationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        conversationRepositoryProvider,
        interventionRepositoryProvider,
        extrasRepositoryProvider);
  }
}
