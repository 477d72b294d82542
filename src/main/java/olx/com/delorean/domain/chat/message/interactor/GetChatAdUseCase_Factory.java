/*
 * Builds GetChatAdUseCase objects for Dagger from a members injector and five providers. Each
 * get() takes one value from every provider in constructor order, creates the use case, and runs
 * the members injector on it before returning it. The static create method forwards its arguments
 * unchanged to the constructor.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for GetChatAdUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetChatAdUseCase_Factory implements Factory<GetChatAdUseCase> {
  /**
   * Applied after construction, so whatever it injects cannot be used inside the use case
   * constructor.
   */
  private final MembersInjector<GetChatAdUseCase> getChatAdUseCaseMembersInjector;
  /**
   * The executor, post-execution thread and interaction service providers feed the base class; the
   * fetcher and the extras repository providers feed the use case's own fields, fetcher first.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public GetChatAdUseCase_Factory(
      MembersInjector<GetChatAdUseCase> getChatAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.getChatAdUseCaseMembersInjector = getChatAdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.chatAdProfileFetcherProvider = chatAdProfileFetcherProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public GetChatAdUseCase get() {
    // A new use case is created on every call; the fetcher and repository inside it are shared
    // across calls only if their bindings are scoped.
    return MembersInjectors.injectMembers(
        getChatAdUseCaseMembersInjector,
        new GetChatAdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            chatAdProfileFetcherProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor taking the same injector and five providers in the same
   * order.
   */
  public static Factory<GetChatAdUseCase> create(
      MembersInjector<GetChatAdUseCase> getChatAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new GetChatAdUseCase_Factory(
        getChatAdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        chatAdProfileFetcherProvider,
        extrasRepositoryProvider);
  }
}
