/*
 * Builds ConversationUpdateUseCase objects for Dagger from a members injector and five providers.
 * Each get() draws one value from every provider in constructor order, creates the use case, then
 * runs the members injector on it before returning it. The static create method only forwards its
 * arguments to the constructor.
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
 * Dagger factory for ConversationUpdateUseCase. Each get() builds a new use case from the current providers.
 */
public final class ConversationUpdateUseCase_Factory implements Factory<ConversationUpdateUseCase> {
  /**
   * Applied after construction, so its injections are not visible inside the use case constructor.
   */
  private final MembersInjector<ConversationUpdateUseCase> conversationUpdateUseCaseMembersInjector;
  /**
   * The executor, post-execution thread and interaction service providers feed the base class; the
   * two repository providers feed the use case's fields, conversation repository first and extras
   * repository second.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public ConversationUpdateUseCase_Factory(
      MembersInjector<ConversationUpdateUseCase> conversationUpdateUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.conversationUpdateUseCaseMembersInjector = conversationUpdateUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public ConversationUpdateUseCase get() {
    // Every call reads each provider again and builds a new use case; the repositories it receives
    // are shared only if their bindings are scoped.
    return MembersInjectors.injectMembers(
        conversationUpdateUseCaseMembersInjector,
        new ConversationUpdateUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            conversationRepositoryProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same parameter order; because the two
   * repository providers have different types, mixing them up would not compile.
   */
  public static Factory<ConversationUpdateUseCase> create(
      MembersInjector<ConversationUpdateUseCase> conversationUpdateUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new ConversationUpdateUseCase_Factory(
        conversationUpdateUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        conversationRepositoryProvider,
        extrasRepositoryProvider);
  }
}
