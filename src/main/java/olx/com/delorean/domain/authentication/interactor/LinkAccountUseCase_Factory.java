/*
 * Builds LinkAccountUseCase instances for Dagger. The constructor, or the static create method,
 * stores one Provider per use case constructor argument plus a MembersInjector. Each get call asks
 * every Provider for a value and passes the values to the use case constructor in its declared
 * order. The MembersInjector then injects any remaining members into the new object before it is
 * returned. No instance is kept between calls, so every get builds a new use case.
 */
package olx.com.delorean.domain.authentication.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class LinkAccountUseCase_Factory implements Factory<LinkAccountUseCase> {
  /**
   * Applied after construction by MembersInjectors.injectMembers, which returns the same instance
   * it injected.
   */
  private final MembersInjector<LinkAccountUseCase> linkAccountUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public LinkAccountUseCase_Factory(
      MembersInjector<LinkAccountUseCase> linkAccountUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.linkAccountUseCaseMembersInjector = linkAccountUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public LinkAccountUseCase get() {
    // Each Provider is read again on every call. Whether it hands back a shared or a fresh object
    // depends on its own binding, not on this factory.
    return MembersInjectors.injectMembers(
        linkAccountUseCaseMembersInjector,
        new LinkAccountUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor. Its parameter order matches the
   * constructor exactly.
   */
  public static Factory<LinkAccountUseCase> create(
      MembersInjector<LinkAccountUseCase> linkAccountUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new LinkAccountUseCase_Factory(
        linkAccountUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
