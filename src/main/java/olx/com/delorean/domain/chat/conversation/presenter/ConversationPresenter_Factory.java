package olx.com.delorean.domain.chat.conversation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.conversation.interactor.GetConversationsUseCase;
import olx.com.delorean.domain.chat.interactor.DelayUseCase;
import olx.com.delorean.domain.chat.interactor.GetChatStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Dagger factory for ConversationPresenter. Each get() builds a new instance from the current providers.
 */
public final class ConversationPresenter_Factory implements Factory<ConversationPresenter> {
  private final MembersInjector<ConversationPresenter> conversationPresenterMembersInjector;
  private final Provider<GetConversationsUseCase> getConversationsUseCaseProvider;
  private final Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider;
  private final Provider<GetChatStatusUpdatesUseCase> getChatStatusUpdatesUseCaseProvider;
  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;
  private final Provider<DelayUseCase> delayUseCaseProvider;
  private final Provider<XmppCommunicationService> xmppCommunicationServiceProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<LogService> logServiceProvider;

  public ConversationPresenter_Factory(
      MembersInjector<ConversationPresenter> conversationPresenterMembersInjector,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider,
      Provider<GetChatStatusUpdatesUseCase> getChatStatusUpdatesUseCaseProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<DelayUseCase> delayUseCaseProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LogService> logServiceProvider) {
    this.conversationPresenterMembersInjector = conversationPresenterMembersInjector;
    this.getConversationsUseCaseProvider = getConversationsUseCaseProvider;
    this.getMAMStatusUpdatesUseCaseProvider = getMAMStatusUpdatesUseCaseProvider;
    this.getChatStatusUpdatesUseCaseProvider = getChatStatusUpdatesUseCaseProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.delayUseCaseProvider = delayUseCaseProvider;
    this.xmppCommunicationServiceProvider = xmppCommunicationServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public ConversationPresenter get() {
    return MembersInjectors.injectMembers(
        conversationPresenterMembersInjector,
        new ConversationPresenter(
            getConversationsUseCaseProvider.get(),
            getMAMStatusUpdatesUseCaseProvider.get(),
            getChatStatusUpdatesUseCaseProvider.get(),
            getFeaturesUseCaseProvider.get(),
            delayUseCaseProvider.get(),
            xmppCommunicationServiceProvider.get(),
            trackingServiceProvider.get(),
            logServiceProvider.get()));
  }

  public static Factory<ConversationPresenter> create(
      MembersInjector<ConversationPresenter> conversationPresenterMembersInjector,
      Provider<GetConversationsUseCase> getConversationsUseCaseProvider,
      Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider,
      Provider<GetChatStatusUpdatesUseCase> getChatStatusUpdatesUseCaseProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<DelayUseCase> delayUseCaseProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LogService> logServiceProvider) {
    return new ConversationPresenter_Factory(conversationPresenterMembersInjector, getConversationsUseCaseProvider, getMAMStatusUpdatesUseCaseProvider, getChatStatusUpdatesUseCaseProvider, getFeaturesUseCaseProvider, delayUseCaseProvider, xmppCommunicationServiceProvider, trackingServiceProvider, logServiceProvider);
  }
}
