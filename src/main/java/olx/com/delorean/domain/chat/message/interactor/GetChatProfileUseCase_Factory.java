/*
 * Builds GetChatProfileUseCase objects for Dagger from a members injector and four providers. Each
 * get() reads one value from every provider, passes them to the constructor in parameter order,
 * then applies the members injector before returning the use case. The static create method just
 * calls the constructor.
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

/**
 * Dagger factory for GetChatProfileUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetChatProfileUseCase_Factory implements Factory<GetChatProfileUseCase> {
  /**
   * Runs on the finished use case, after its constructor has stored both collaborators.
   */
  private final MembersInjector<GetChatProfileUseCase> getChatProfileUseCaseMembersInjector;
  /**
   * Only the thread executor and post-execution thread go to the base class here; there is no
   * interaction service provider, matching the constructor's four arguments.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;
  private final Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider;

  public GetChatProfileUseCase_Factory(
      MembersInjector<GetChatProfileUseCase> getChatProfileUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider) {
    this.getChatProfileUseCaseMembersInjector = getChatProfileUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.chatAdProfileFetcherProvider = chatAdProfileFetcherProvider;
  }

  @Override
  public GetChatProfileUseCase get() {
    // Providers are read on each call in the constructor's order, extras repository before
    // fetcher, and a new use case is returned each time.
    return MembersInjectors.injectMembers(
        getChatProfileUseCaseMembersInjector,
        new GetChatProfileUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            extrasRepositoryProvider.get(),
            chatAdProfileFetcherProvider.get()));
  }

  /**
   * Same injector and providers, in the same order, as the constructor.
   */
  public static Factory<GetChatProfileUseCase> create(
      MembersInjector<GetChatProfileUseCase> getChatProfileUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<ChatAdProfileFetcher> chatAdProfileFetcherProvider) {
    return new GetChatProfileUseCase_Factory(
        getChatProfileUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        extrasRepositoryProvider,
        chatAdProfileFetcherProvider);
  }
}
