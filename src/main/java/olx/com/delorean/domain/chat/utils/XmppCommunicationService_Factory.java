/*
 * Dagger factory that builds an XmppCommunicationService from eight providers: a thread executor,
 * five chat repositories and the two tracking collaborators. Holding providers instead of values
 * delays resolution until get(). Each get() builds a new service, so services share repositories
 * only if those providers are scoped that way. The static create method only wraps the providers.
 */
package olx.com.delorean.domain.chat.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Dagger factory for XmppCommunicationService. Each get() builds a new instance from the current providers.
 */
public final class XmppCommunicationService_Factory implements Factory<XmppCommunicationService> {
  /**
   * Each provider is kept as given and read only inside get(), never in the constructor.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<ConversationRepository> conversationRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<EventRepository> eventRepositoryProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;
  private final Provider<InterventionRepository> interventionRepositoryProvider;
  private final Provider<TrackingService> mTrackingServiceProvider;
  private final Provider<TrackingUtil> mTrackingUtilProvider;

  /**
   * Stores the providers without checking or calling them, so a null provider only shows up as an
   * exception when get() calls it.
   */
  public XmppCommunicationService_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<TrackingService> mTrackingServiceProvider,
      Provider<TrackingUtil> mTrackingUtilProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
    this.interventionRepositoryProvider = interventionRepositoryProvider;
    this.mTrackingServiceProvider = mTrackingServiceProvider;
    this.mTrackingUtilProvider = mTrackingUtilProvider;
  }

  @Override
  public XmppCommunicationService get() {
    // Every provider is called once per get(). The arguments are positional and must follow the
    // order of XmppCommunicationService's constructor parameters: executor, the conversation,
    // message, event, extras and intervention repositories, then tracking service and tracking
    // util.
    return new XmppCommunicationService(
            threadExecutorProvider.get(),
            conversationRepositoryProvider.get(),
            messageRepositoryProvider.get(),
            eventRepositoryProvider.get(),
            extrasRepositoryProvider.get(),
            interventionRepositoryProvider.get(),
            mTrackingServiceProvider.get(),
            mTrackingUtilProvider.get());
  }

  /**
   * Returns the new factory typed as Factory, so callers depend only on the interface.
   */
  public static Factory<XmppCommunicationService> create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<TrackingService> mTrackingServiceProvider,
      Provider<TrackingUtil> mTrackingUtilProvider) {
    return new XmppCommunicationService_Factory(threadExecutorProvider, conversationRepositoryProvider, messageRepositoryProvider, eventRepositoryProvider, extrasRepositoryProvider, interventionRepositoryProvider, mTrackingServiceProvider, mTrackingUtilProvider);
  }
}
