/*
 * Creates GetConversationFromAdIdUserIdUseCase objects for Dagger. A members injector and five
 * providers are stored once, through the constructor or create. get() reads one value from each
 * provider and passes them in the use case's constructor order, then lets the members injector
 * finish the new object before handing it back. Beyond these final references the factory keeps no
 * state.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for GetConversationFromAdIdUserIdUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetConversationFromAdIdUserIdUseCase_Factory implements Factory<GetConversationFromAdIdUserIdUseCase> {
  /**
   * Runs after construction to apply any field or method injection the use case declares, which
   * the constructor arguments do not cover.
   */
  private final MembersInjector<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseMembersInjector;
  /**
   * The five providers below map one to one onto the use case's constructor parameters, in the
   * same order.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public GetConversationFromAdIdUserIdUseCase_Factory(
      MembersInjector<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.getConversationFromAdIdUserIdUseCaseMembersInjector = getConversationFromAdIdUserIdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public GetConversationFromAdIdUserIdUseCase get() {
    // Java evaluates the get() calls left to right, so the thread executor is fetched first and
    // the extras repository last; whether separate use cases share a repository depends on each
    // provider's binding. injectMembers returns the very instance it injected.
    return MembersInjectors.injectMembers(
        getConversationFromAdIdUserIdUseCaseMembersInjector,
        new GetConversationFromAdIdUserIdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            conversationRepositoryProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Static twin of the constructor that returns the Factory interface, so callers rely only on
   * get().
   */
  public static Factory<GetConversationFromAdIdUserIdUseCase> create(
      MembersInjector<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new GetConversationFromAdIdUserIdUseCase_Factory(
        getConversationFromAdIdUserIdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        conversationRepositoryProvider,
        extrasRepositoryProvider);
  }
}
