/*
 * Builds SendMessageUseCase objects for Dagger. A members injector and six providers are captured
 * once. get() pulls one value from each, in the order of the use case's constructor, then runs the
 * members injector before returning the object. Unlike the factories for the tracked use cases, no
 * InteractionsService provider is involved, matching the constructor.
 */
package olx.com.delorean.domain.chat.message.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Dagger factory for SendMessageUseCase. Each get() builds a new use case from the current providers.
 */
public final class SendMessageUseCase_Factory implements Factory<SendMessageUseCase> {
  /**
   * Applied after the constructor to finish any field or method injection declared on the use
   * case.
   */
  private final MembersInjector<SendMessageUseCase> sendMessageUseCaseMembersInjector;
  /**
   * Six providers, one per constructor parameter, stored in constructor order: two executors, two
   * repositories, then the tracking service and tracking util.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<TrackingUtil> trackingUtilProvider;

  public SendMessageUseCase_Factory(
      MembersInjector<SendMessageUseCase> sendMessageUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingUtil> trackingUtilProvider) {
    this.sendMessageUseCaseMembersInjector = sendMessageUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.trackingUtilProvider = trackingUtilProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // Arguments evaluate left to right, so the thread executor provider is called first and the
    // tracking util provider last. Each get() here calls every provider again, and sharing across
    // instances depends on their bindings. injectMembers returns the instance it injected.
    return MembersInjectors.injectMembers(
        sendMessageUseCaseMembersInjector,
        new SendMessageUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            extrasRepositoryProvider.get(),
            messageRepositoryProvider.get(),
            trackingServiceProvider.get(),
            trackingUtilProvider.get()));
  }

  /**
   * Static form of the constructor; the Factory return type keeps callers on the interface.
   */
  public static Factory<SendMessageUseCase> create(
      MembersInjector<SendMessageUseCase> sendMessageUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingUtil> trackingUtilProvider) {
    return new SendMessageUseCase_Factory(
        sendMessageUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        extrasRepositoryProvider,
        messageRepositoryProvider,
        trackingServiceProvider,
        trackingUtilProvider);
  }
}
