package olx.com.delorean.domain.chat.conversation.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for GetConversationsUseCase. Each get() builds a new instance from the current providers.
 */
public final class GetConversationsUseCase_Factory implements Factory<GetConversationsUseCase> {
  private final MembersInjector<GetConversationsUseCase> getConversationsUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<InterventionRepository> interventionRepositoryProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;
  private final Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider;
  private final Provider<InterventionHelper> interventionHelperProvider;

  public GetConversationsUseCase_Factory(
      MembersInjector<GetConversationsUseCase> getConversationsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider,
      Provider<InterventionHelper> interventionHelperProvider) {
    this.getConversationsUseCaseMembersInjector = getConversationsUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.interventionRepositoryProvider = interventionRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.chatAdProfileFetcherProvider = chatAdProfileFetcherProvider;
    this.interventionHelperProvider = interventionHelperProvider;
  }

  @Override
  public GetConversationsUseCase get() {
    return MembersInjectors.injectMembers(
        getConversationsUseCaseMembersInjector,
        new GetConversationsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            conversationRepositoryProvider.get(),
            interventionRepositoryProvider.get(),
            extrasRepositoryProvider.get(),
            chatAdProfileFetcherProvider.get(),
            interventionHelperProvider.get()));
  }

  public static Factory<GetConversationsUseCase> create(
      MembersInjector<GetConversationsUseCase> getConversationsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider,
      Provider<InterventionHelper> interventionHelperProvider) {
    return new GetConversationsUseCase_Factory(getConversationsUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, conversationRepositoryProvider, interventionRepositoryProvider, extrasRepositoryProvider, chatAdProfileFetcherProvider, interventionHelperProvider);
  }
}
