/*
 * Builds MessagePresenter instances for the dependency graph. It keeps one Provider per
 * constructor parameter plus a members injector, and resolves none of them until get is called.
 * get asks each provider for an instance in the constructor's parameter order, constructs the
 * presenter and passes it through MembersInjectors.injectMembers, which runs the members injector
 * on it and returns it. create is the static entry point and takes the same arguments as the
 * constructor. Whether two get calls share collaborators depends on how each provider is bound,
 * not on this class.
 */
package olx.com.delorean.domain.chat.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.message.interactor.BlockUserUseCase;
import olx.com.delorean.domain.chat.message.interactor.ChatStatusUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.ConversationUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.DeleteConversationUpdateUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatAdUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetChatProfileUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetConversationFromAdIdUserIdUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetImageMessageToImagePagerUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetMessagesForConversationUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetMultimediaBasedOnTypeUseCase;
import olx.com.delorean.domain.chat.message.interactor.GetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.interactor.SendMessageUseCase;
import olx.com.delorean.domain.chat.message.interactor.SetUserPreferencesUseCase;
import olx.com.delorean.domain.chat.message.interactor.UserBlockStatusUseCase;
import olx.com.delorean.domain.chat.message.interactor.XMPPConnectedUseCase;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

/**
 * Dagger factory for MessagePresenter. Each get() builds a new instance from the current providers.
 */
public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  /**
   * Applied to each presenter that get constructs, for any members injected on MessagePresenter
   * beyond its constructor.
   */
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;
  /**
   * One provider per MessagePresenter constructor parameter, in the same order. The parameter
   * types are all distinct, so swapping two arguments in get would not compile.
   */
  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;
  private final Provider<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseProvider;
  private final Provider<ConversationUpdateUseCase> conversationUpdateUseCaseProvider;
  private final Provider<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseProvider;
  private final Provider<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseProvider;
  private final Provider<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseProvider;
  private final Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider;
  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;
  private final Provider<UserBlockStatusUseCase> userBlockStatusUseCaseProvider;
  private final Provider<XMPPConnectedUseCase> xmppConnectedUseCaseProvider;
  private final Provider<GetAdUseCase> getAdUseCaseProvider;
  private final Provider<GetChatAdUseCase> getChatAdUseCaseProvider;
  private final Provider<GetChatProfileUseCase> getChatProfileUseCaseProvider;
  private final Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider;
  private final Provider<SetUserPreferencesUseCase> setUserPreferencesUseCaseProvider;
  private final Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<TrackingUtil> trackingUtilProvider;
  private final Provider<XmppCommunicationService> xmppCommunicationServiceProvider;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<ABTestService> abTestServiceProvider;
  private final Provider<LogService> logServiceProvider;
  private final Provider<GetMultimediaBasedOnTypeUseCase> getMultimediaBasedOnTypeUseCaseProvider;
  private final Provider<GetImageMessageToImagePagerUseCase> getImageMessageToImagePagerUseCaseProvider;

  /**
   * Parameter order matches create and, after the leading members injector, the MessagePresenter
   * constructor.
   */
  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseProvider,
      Provider<ConversationUpdateUseCase> conversationUpdateUseCaseProvider,
      Provider<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseProvider,
      Provider<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseProvider,
      Provider<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseProvider,
      Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UserBlockStatusUseCase> userBlockStatusUseCaseProvider,
      Provider<XMPPConnectedUseCase> xmppConnectedUseCaseProvider,
      Provider<GetAdUseCase> getAdUseCaseProvider,
      Provider<GetChatAdUseCase> getChatAdUseCaseProvider,
      Provider<GetChatProfileUseCase> getChatProfileUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SetUserPreferencesUseCase> setUserPreferencesUseCaseProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingUtil> trackingUtilProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<GetMultimediaBasedOnTypeUseCase> getMultimediaBasedOnTypeUseCaseProvider,
      Provider<GetImageMessageToImagePagerUseCase> getImageMessageToImagePagerUseCaseProvider) {
    // Only stores the providers; none is called here, so building the factory creates no
    // collaborator.
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
    this.chatStatusUpdateUseCaseProvider = chatStatusUpdateUseCaseProvider;
    this.conversationUpdateUseCaseProvider = conversationUpdateUseCaseProvider;
    this.deleteConversationUpdateUseCaseProvider = deleteConversationUpdateUseCaseProvider;
    this.getConversationFromAdIdUserIdUseCaseProvider = getConversationFromAdIdUserIdUseCaseProvider;
    this.getMessagesForConversationUseCaseProvider = getMessagesForConversationUseCaseProvider;
    this.getMAMStatusUpdatesUseCaseProvider = getMAMStatusUpdatesUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.userBlockStatusUseCaseProvider = userBlockStatusUseCaseProvider;
    this.xmppConnectedUseCaseProvider = xmppConnectedUseCaseProvider;
    this.getAdUseCaseProvider = getAdUseCaseProvider;
    this.getChatAdUseCaseProvider = getChatAdUseCaseProvider;
    this.getChatProfileUseCaseProvider = getChatProfileUseCaseProvider;
    this.getUserPreferencesUseCaseProvider = getUserPreferencesUseCaseProvider;
    this.setUserPreferencesUseCaseProvider = setUserPreferencesUseCaseProvider;
    this.getFeaturesUseCaseProvider = getFeaturesUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.trackingUtilProvider = trackingUtilProvider;
    this.xmppCommunicationServiceProvider = xmppCommunicationServiceProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.abTestServiceProvider = abTestServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.getMultimediaBasedOnTypeUseCaseProvider = getMultimediaBasedOnTypeUseCaseProvider;
    this.getImageMessageToImagePagerUseCaseProvider = getImageMessageToImagePagerUseCaseProvider;
  }

  /**
   * Each call yields a new presenter, since the constructor runs every time. The collaborators it
   * receives are whatever each provider hands out at that moment. For instance, two calls give two
   * presenters whose BlockUserUseCase may or may not be the same object, depending on the binding
   * behind blockUserUseCaseProvider.
   */
  @Override
  public MessagePresenter get() {
    // Constructor injection comes first and member injection second, so injected members are set
    // after the constructor has stored the use cases and services.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(
            blockUserUseCaseProvider.get(),
            chatStatusUpdateUseCaseProvider.get(),
            conversationUpdateUseCaseProvider.get(),
            deleteConversationUpdateUseCaseProvider.get(),
            getConversationFromAdIdUserIdUseCaseProvider.get(),
            getMessagesForConversationUseCaseProvider.get(),
            getMAMStatusUpdatesUseCaseProvider.get(),
            sendMessageUseCaseProvider.get(),
            userBlockStatusUseCaseProvider.get(),
            xmppConnectedUseCaseProvider.get(),
            getAdUseCaseProvider.get(),
            getChatAdUseCaseProvider.get(),
            getChatProfileUseCaseProvider.get(),
            getUserPreferencesUseCaseProvider.get(),
            setUserPreferencesUseCaseProvider.get(),
            getFeaturesUseCaseProvider.get(),
            trackingServiceProvider.get(),
            trackingUtilProvider.get(),
            xmppCommunicationServiceProvider.get(),
            userSessionRepositoryProvider.get(),
            abTestServiceProvider.get(),
            logServiceProvider.get(),
            getMultimediaBasedOnTypeUseCaseProvider.get(),
            getImageMessageToImagePagerUseCaseProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returning the factory typed as
   * Factory<MessagePresenter>.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<ChatStatusUpdateUseCase> chatStatusUpdateUseCaseProvider,
      Provider<ConversationUpdateUseCase> conversationUpdateUseCaseProvider,
      Provider<DeleteConversationUpdateUseCase> deleteConversationUpdateUseCaseProvider,
      Provider<GetConversationFromAdIdUserIdUseCase> getConversationFromAdIdUserIdUseCaseProvider,
      Provider<GetMessagesForConversationUseCase> getMessagesForConversationUseCaseProvider,
      Provider<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UserBlockStatusUseCase> userBlockStatusUseCaseProvider,
      Provider<XMPPConnectedUseCase> xmppConnectedUseCaseProvider,
      Provider<GetAdUseCase> getAdUseCaseProvider,
      Provider<GetChatAdUseCase> getChatAdUseCaseProvider,
      Provider<GetChatProfileUseCase> getChatProfileUseCaseProvider,
      Provider<GetUserPreferencesUseCase> getUserPreferencesUseCaseProvider,
      Provider<SetUserPreferencesUseCase> setUserPreferencesUseCaseProvider,
      Provider<GetFeaturesUseCase> getFeaturesUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingUtil> trackingUtilProvider,
      Provider<XmppCommunicationService> xmppCommunicationServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<LogService> logServiceProvider,
      Provider<GetMultimediaBasedOnTypeUseCase> getMultimediaBasedOnTypeUseCaseProvider,
      Provider<GetImageMessageToImagePagerUseCase> getImageMessageToImagePagerUseCaseProvider) {
    // Passes every argument through, in the same order.
    return new MessagePresenter_Factory(messagePresenterMembersInjector, blockUserUseCaseProvider, chatStatusUpdateUseCaseProvider, conversationUpdateUseCaseProvider, deleteConversationUpdateUseCaseProvider, getConversationFromAdIdUserIdUseCaseProvider, getMessagesForConversationUseCaseProvider, getMAMStatusUpdatesUseCaseProvider, sendMessageUseCaseProvider, userBlockStatusUseCaseProvider, xmppConnectedUseCaseProvider, getAdUseCaseProvider, getChatAdUseCaseProvider, getChatProfileUseCaseProvider, getUserPreferencesUseCaseProvider, setUserPreferencesUseCaseProvider, getFeaturesUseCaseProvider, trackingServiceProvider, trackingUtilProvider, xmppCommunicationServiceProvider, userSessionRepositoryProvider, abTestServiceProvider, logServiceProvider, getMultimediaBasedOnTypeUseCaseProvider, getImageMessageToImagePagerUseCaseProvider);
  }
}
