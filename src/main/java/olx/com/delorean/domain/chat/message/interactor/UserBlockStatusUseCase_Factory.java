/*
 * Creates UserBlockStatusUseCase objects for Dagger. A members injector and four providers are
 * held in final fields. get() draws one value from each provider in constructor order and builds
 * the use case, then applies the members injector before returning it. The factory keeps no other
 * state.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for UserBlockStatusUseCase. Each get() builds a new use case from the current providers.
 */
public final class UserBlockStatusUseCase_Factory implements Factory<UserBlockStatusUseCase> {
  /**
   * Completes any injection the use case declares beyond its constructor, on each new instance.
   */
  private final MembersInjector<UserBlockStatusUseCase> userBlockStatusUseCaseMembersInjector;
  /**
   * Providers for the four constructor parameters, stored in the order the constructor takes them.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public UserBlockStatusUseCase_Factory(
      MembersInjector<UserBlockStatusUseCase> userBlockStatusUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.userBlockStatusUseCaseMembersInjector = userBlockStatusUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public UserBlockStatusUseCase get() {
    // Java evaluates the provider calls left to right, starting with the thread executor; whether
    // instances share a repository is decided by the provider bindings. The injected object itself
    // is returned.
    return MembersInjectors.injectMembers(
        userBlockStatusUseCaseMembersInjector,
        new UserBlockStatusUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor, typed as Factory so callers use only get().
   */
  public static Factory<UserBlockStatusUseCase> create(
      MembersInjector<UserBlockStatusUseCase> userBlockStatusUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new UserBlockStatusUseCase_Factory(
        userBlockStatusUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        extrasRepositoryProvider);
  }
}
