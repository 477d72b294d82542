/*
 * Produces GetUserPreferencesUseCase objects for Dagger. A members injector and four providers are
 * stored when the factory is made. get() takes one value from each provider and constructs the use
 * case with them in parameter order, then runs the members injector on it before returning. The
 * factory has no other state.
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
 * Dagger factory for GetUserPreferencesUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetUserPreferencesUseCase_Factory implements Factory<GetUserPreferencesUseCase> {
  /**
   * Completes injection of fields or methods on each new instance, after the constructor has run.
   */
  private final MembersInjector<GetUserPreferencesUseCase> getUserPreferencesUseCaseMembersInjector;
  /**
   * Providers matching the use case's four constructor parameters one for one.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public GetUserPreferencesUseCase_Factory(
      MembersInjector<GetUserPreferencesUseCase> getUserPreferencesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.getUserPreferencesUseCaseMembersInjector = getUserPreferencesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public GetUserPreferencesUseCase get() {
    // Provider calls run left to right; whether two use cases receive the same repository is
    // settled by the provider binding, not by this factory. The same instance that was injected is
    // returned.
    return MembersInjectors.injectMembers(
        getUserPreferencesUseCaseMembersInjector,
        new GetUserPreferencesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, typed as Factory so callers need only get().
   */
  public static Factory<GetUserPreferencesUseCase> create(
      MembersInjector<GetUserPreferencesUseCase> getUserPreferencesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new GetUserPreferencesUseCase_Factory(
        getUserPreferencesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        extrasRepositoryProvider);
  }
}
