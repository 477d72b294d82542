/*
 * Makes SetUserPreferencesUseCase objects for Dagger. The members injector and four providers are
 * fixed at construction. get() asks each provider for a value and passes them to the use case
 * constructor in order, then lets the members injector finish the object before it is returned.
 * Nothing else is stored.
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
 * Dagger factory for SetUserPreferencesUseCase. Each get() builds a new use case from the current providers.
 */
public final class SetUserPreferencesUseCase_Factory implements Factory<SetUserPreferencesUseCase> {
  /**
   * Fills any field or method injection on each new use case once its constructor has run.
   */
  private final MembersInjector<SetUserPreferencesUseCase> setUserPreferencesUseCaseMembersInjector;
  /**
   * One provider per use case constructor parameter, kept in that parameter order.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  public SetUserPreferencesUseCase_Factory(
      MembersInjector<SetUserPreferencesUseCase> setUserPreferencesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.setUserPreferencesUseCaseMembersInjector = setUserPreferencesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public SetUserPreferencesUseCase get() {
    // Providers are queried left to right on every get(); whether instances are shared is up to
    // the providers. injectMembers gives back the object it injected.
    return MembersInjectors.injectMembers(
        setUserPreferencesUseCaseMembersInjector,
        new SetUserPreferencesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<SetUserPreferencesUseCase> create(
      MembersInjector<SetUserPreferencesUseCase> setUserPreferencesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new SetUserPreferencesUseCase_Factory(
        setUserPreferencesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        extrasRepositoryProvider);
  }
}
