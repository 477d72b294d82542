/*
 * Dagger factory that builds NotificationHubUseCase instances from five injected references: four
 * providers supply the constructor arguments and a members injector runs over each new instance.
 * get() does the whole build on every call, while create() is a static shorthand for the
 * constructor, so the factory holds no state beyond these references.
 */
package olx.com.delorean.domain.home.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class NotificationHubUseCase_Factory implements Factory<NotificationHubUseCase> {
  /**
   * Applied in get() after construction, so any field or method injection on the use case runs
   * once its constructor dependencies are already set.
   */
  private final MembersInjector<NotificationHubUseCase> notificationHubUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<NotificationHubService> notificationHubServiceProvider;

  public NotificationHubUseCase_Factory(
      MembersInjector<NotificationHubUseCase> notificationHubUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<NotificationHubService> notificationHubServiceProvider) {
    this.notificationHubUseCaseMembersInjector = notificationHubUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.notificationHubServiceProvider = notificationHubServiceProvider;
  }

  @Override
  public NotificationHubUseCase get() {
    // Each call asks every provider again and constructs a new use case; whether the dependencies
    // are shared between calls depends on how the providers are scoped, not on this factory. The
    // provider order here must match the use case constructor's parameter order.
    return MembersInjectors.injectMembers(
        notificationHubUseCaseMembersInjector,
        new NotificationHubUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            notificationHubServiceProvider.get()));
  }

  /**
   * Equivalent to calling the public constructor with the same arguments in the same order.
   */
  public static Factory<NotificationHubUseCase> create(
      MembersInjector<NotificationHubUseCase> notificationHubUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<NotificationHubService> notificationHubServiceProvider) {
    return new NotificationHubUseCase_Factory(
        notificationHubUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        notificationHubServiceProvider);
  }
}
