/*
 * Runs one chat window: setConversation hands over the conversation, start subscribes the view to
 * its data and stop disposes those subscriptions. When the conversation already has an id, start
 * streams its messages into the shared messages list and watches for its deletion. When it has
 * only a profile, start waits for conversation updates, looks the conversation up by item id and
 * profile id, copies the stored id over and runs itself again so the id branch takes over. Every
 * send method ends in send, which picks the recipient and flags a conversation without an id as
 * new. Every view call made from an asynchronous result is guarded by isAttachedToView.
 */
package olx.com.delorean.domain.chat.message.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.UseCaseSubscriber;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.ImageMessage;
import olx.com.delorean.domain.chat.entity.LocationMessage;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.interactor.GetFeaturesUseCase;
import olx.com.delorean.domain.chat.interactor.GetMAMStatusUpdatesUseCase;
import olx.com.delorean.domain.chat.message.contract.MessageContract;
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
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.chat.utils.XmppCommunicationService;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.location.IMapLocation;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.service.ABTestService;

/**
 * Presenter of the chat window: streams the messages of one conversation, sends every kind of
 * message and handles blocking, deleting and marking the ad as sold.
 */
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Action {

    /**
     * Use cases here run with execute(subscriber, params) and end with dispose(); the two
     * multimedia use cases instead return streams that onMessageClicked subscribes to directly.
     */
    private final BlockUserUseCase blockUserUseCase;
    private final ChatStatusUpdateUseCase chatStatusUpdateUseCase;
    private final ConversationUpdateUseCase conversationUpdateUseCase;
    private final DeleteConversationUpdateUseCase deleteConversationUpdateUseCase;
    private final GetConversationFromAdIdUserIdUseCase getConversationFromAdIdUserIdUseCase;
    private final GetMessagesForConversationUseCase getMessagesForConversationUseCase;
    private final GetMAMStatusUpdatesUseCase getMAMStatusUpdatesUseCase;
    private final SendMessageUseCase sendMessageUseCase;
    private final UserBlockStatusUseCase userBlockStatusUseCase;
    private final XMPPConnectedUseCase xmppConnectedUseCase;
    private final GetAdUseCase getAdUseCase;
    private final GetChatAdUseCase getChatAdUseCase;
    private final GetChatProfileUseCase getChatProfileUseCase;
    private final GetUserPreferencesUseCase getUserPreferencesUseCase;
    private final SetUserPreferencesUseCase setUserPreferencesUseCase;
    private final GetFeaturesUseCase getFeaturesUseCase;
    private final TrackingService trackingService;
    private final TrackingUtil trackingUtil;
    private final XmppCommunicationService xmppCommunicationService;
    private final UserSessionRepository userSessionRepository;
    private final ABTestService abTestService;
    private final LogService logService;
    private final GetMultimediaBasedOnTypeUseCase getMultimediaBasedOnTypeUseCase;
    private final GetImageMessageToImagePagerUseCase getImageMessageToImagePagerUseCase;

    /**
     * The conversation the window shows, null until setConversation. start, blockUser, unblockUser
     * and deleteConversation return early while it is null, but send and markAsSold read it
     * directly, so setConversation must come before them. start changes it in place, setting its
     * id and replacing its profile.
     */
    private Conversation conversation;
    /**
     * Latest list from the message stream. It is replaced whole on each emission and is empty
     * until the first one; onMessageClicked builds the image gallery from it.
     */
    private List<Message> messages = new ArrayList<>();

    /**
     * Only stores its arguments; no stream starts until setConversation and start are called.
     */
    public MessagePresenter(BlockUserUseCase blockUserUseCase, ChatStatusUpdateUseCase chatStatusUpdateUseCase,
                            ConversationUpdateUseCase conversationUpdateUseCase,
                            DeleteConversationUpdateUseCase deleteConversationUpdateUseCase,
                            GetConversationFromAdIdUserIdUseCase getConversationFromAdIdUserIdUseCase,
                            GetMessagesForConversationUseCase getMessagesForConversationUseCase,
                            GetMAMStatusUpdatesUseCase getMAMStatusUpdatesUseCase, SendMessageUseCase sendMessageUseCase,
                            UserBlockStatusUseCase userBlockStatusUseCase, XMPPConnectedUseCase xmppConnectedUseCase,
                            GetAdUseCase getAdUseCase, GetChatAdUseCase getChatAdUseCase,
                            GetChatProfileUseCase getChatProfileUseCase, GetUserPreferencesUseCase getUserPreferencesUseCase,
                            SetUserPreferencesUseCase setUserPreferencesUseCase, GetFeaturesUseCase getFeaturesUseCase,
                            TrackingService trackingService, TrackingUtil trackingUtil,
                            XmppCommunicationService xmppCommunicationService, UserSessionRepository userSessionRepository,
                            ABTestService abTestService, LogService logService,
                            GetMultimediaBasedOnTypeUseCase getMultimediaBasedOnTypeUseCase,
                            GetImageMessageToImagePagerUseCase getImageMessageToImagePagerUseCase) {
        this.blockUserUseCase = blockUserUseCase;
        this.chatStatusUpdateUseCase = chatStatusUpdateUseCase;
        this.conversationUpdateUseCase = conversationUpdateUseCase;
        this.deleteConversationUpdateUseCase = deleteConversationUpdateUseCase;
        this.getConversationFromAdIdUserIdUseCase = getConversationFromAdIdUserIdUseCase;
        this.getMessagesForConversationUseCase = getMessagesForConversationUseCase;
        this.getMAMStatusUpdatesUseCase = getMAMStatusUpdatesUseCase;
        this.sendMessageUseCase = sendMessageUseCase;
        this.userBlockStatusUseCase = userBlockStatusUseCase;
        this.xmppConnectedUseCase = xmppConnectedUseCase;
        this.getAdUseCase = getAdUseCase;
        this.getChatAdUseCase = getChatAdUseCase;
        this.getChatProfileUseCase = getChatProfileUseCase;
        this.getUserPreferencesUseCase = getUserPreferencesUseCase;
        this.setUserPreferencesUseCase = setUserPreferencesUseCase;
        this.getFeaturesUseCase = getFeaturesUseCase;
        this.trackingService = trackingService;
        this.trackingUtil = trackingUtil;
        this.xmppCommunicationService = xmppCommunicationService;
        this.userSessionRepository = userSessionRepository;
        this.abTestService = abTestService;
        this.logService = logService;
        this.getMultimediaBasedOnTypeUseCase = getMultimediaBasedOnTypeUseCase;
        this.getImageMessageToImagePagerUseCase = getImageMessageToImagePagerUseCase;
    }

    @Override
    public void setConversation(Conversation conversation) {
        // Keeps the caller's object itself, so the id and profile that start later sets are
        // visible to the caller too.
        this.conversation = conversation;
    }

    @Override
    public void start() {
        // Without a conversation, nothing is shown and no stream starts.
        if (conversation == null) {
            return;
        }
        // The header is drawn at once from what the caller passed; the profile stream below
        // redraws it when a stored profile arrives.
        view.showConversation(conversation);
        if (conversation.getId() != null) {
            // Set here and cleared with null in stop, so the service holds this id from start
            // until stop.
            xmppCommunicationService.setCurrentConversationId(conversation.getId());
            xmppCommunicationService.markConversationAsRead(conversation.getId());
            xmppCommunicationService.sendChatWindowOpenEvent(conversation);
            getMessagesForConversationUseCase.execute(new UseCaseSubscriber<List<Message>>() {
                @Override
                public void onNext(List<Message> newMessages) {
                    // Stored even while the view is detached, so a click after reattaching still
                    // finds the newest messages.
                    messages = newMessages;
                    if (isAttachedToView()) {
                        view.showMessages(newMessages);
                    }
                }
            }, conversation.getId());
            // Each emission closes the screen through onConversationDeleted while a view is
            // attached.
            deleteConversationUpdateUseCase.execute(new UseCaseSubscriber<Unit>() {
                @Override
                public void onNext(Unit unit) {
                    if (isAttachedToView()) {
                        view.onConversationDeleted();
                    }
                }
            }, conversation);
        } else if (conversation.getProfile() != null) {
            // A new conversation gets its id once its first message is stored; from then on its messages are listed.
            conversationUpdateUseCase.execute(new UseCaseSubscriber<Unit>() {
                @Override
                public void onNext(Unit unit) {
                    // Each conversation update triggers a lookup of a stored conversation for this
                    // item and this other user; the item id and profile id are read when the
                    // update arrives.
                    getConversationFromAdIdUserIdUseCase.execute(new UseCaseSubscriber<Optional<Conversation>>() {
                        @Override
                        public void onNext(Optional<Conversation> stored) {
                            // The null check lets only the first found id through if several
                            // lookups answer. Example: a new chat on item 42 with user u1 sends
                            // its first message, which gets stored. An update fires and the lookup
                            // for (42, u1) returns the stored conversation. Its id is copied here,
                            // updates stop, and start runs again, now taking the id branch that
                            // streams messages and deletion.
                            if (stored.isPresent() && conversation.getId() == null) {
                                conversation.setId(stored.get().getId());
                                // Stops further updates from starting more lookups now that the id
                                // is known.
                                conversationUpdateUseCase.dispose();
                                // The second call also executes the profile and block status use
                                // cases again, since the profile is still set.
                                start();
                            }
                        }
                    }, new GetConversationFromAdIdUserIdUseCase.Params(conversation.getItemId(), conversation.getProfile().getId()));
                }
            }, null);
        }
        // Runs after either branch above whenever the other user's profile is known.
        if (conversation.getProfile() != null) {
            // The other user's profile as stored now and later (a phone that arrives shows the call button).
            getChatProfileUseCase.execute(new UseCaseSubscriber<ChatProfile>() {
                @Override
                public void onNext(ChatProfile profile) {
                    // The stored profile replaces the one on the shared conversation, so later
                    // sends use its id as recipient and pass it along.
                    conversation.setProfile(profile);
                    if (isAttachedToView()) {
                        view.showConversation(conversation);
                    }
                }
            }, conversation.getProfile().getId());
            // Each emission sets the blocked state on the view; blockUser also sets it to true
            // directly on success.
            userBlockStatusUseCase.execute(new UseCaseSubscriber<Boolean>() {
                @Override
                public void onNext(Boolean blocked) {
                    if (isAttachedToView()) {
                        view.showUserBlocked(blocked);
                    }
                }
            }, conversation.getProfile().getId());
        }
    }

    @Override
    public void stop() {
        // Disposes every use case that start and the action methods execute, before clearing the
        // current conversation id and stopping the base presenter.
        getMessagesForConversationUseCase.dispose();
        conversationUpdateUseCase.dispose();
        getConversationFromAdIdUserIdUseCase.dispose();
        deleteConversationUpdateUseCase.dispose();
        userBlockStatusUseCase.dispose();
        getChatProfileUseCase.dispose();
        blockUserUseCase.dispose();
        sendMessageUseCase.dispose();
        getAdUseCase.dispose();
        // Undoes the setCurrentConversationId call made in start.
        xmppCommunicationService.setCurrentConversationId(null);
        super.stop();
    }

    @Override
    public void sendTextMessage(String text, Extras extras) {
        Map<String, Object> data = new HashMap<>();
        // Each message type uses its own data keys; send hands the map to
        // SendMessageUseCase.Params together with the type.
        data.put("text_message", text);
        send(Constants.Chat.MessageType.TEXT, data, extras);
    }

    @Override
    public void sendImageMessage(String uri, String path, Extras extras) {
        Map<String, Object> data = new HashMap<>();
        // An image carries both its gallery uri and its file path, under separate keys.
        data.put("local_gallery_url", uri);
        data.put("local_url", path);
        send(Constants.Chat.MessageType.IMAGE, data, extras);
    }

    @Override
    public void sendLocationMessage(IMapLocation location, boolean currentLocation, Extras extras) {
        Map<String, Object> data = new HashMap<>();
        data.put("location", location);
        send(Constants.Chat.MessageType.LOCATION, data, extras);
    }

    @Override
    public void sendVoiceMessage(String path, long duration, Extras extras) {
        Map<String, Object> data = new HashMap<>();
        data.put("audio_file_path", path);
        // The long duration is boxed into the map as a Long.
        data.put("duration", duration);
        send(Constants.Chat.MessageType.VOICE, data, extras);
    }

    /**
     * An offer goes out as a text message: the offer dialog's text, which holds the offered price.
     */
    @Override
    public void sendOfferMessage(String offerMessage, String offerPrice, Extras extras) {
        sendTextMessage(offerMessage, extras);
    }

    /**
     * The recipient is the profile id when a profile is known and the conversation's userId
     * otherwise. The last Params argument is true while the conversation has no id, that is,
     * before its first message is stored.
     */
    private void send(Constants.Chat.MessageType type, Map<String, Object> data, Extras extras) {
        // Success has no handler here, so the view learns of the sent message only through the
        // message stream; a failure is logged and its message shown.
        sendMessageUseCase.execute(new UseCaseSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                logService.logException(e);
                if (isAttachedToView()) {
                    view.showError(e.getMessage());
                }
            }
        }, new SendMessageUseCase.Params(type, data, extras,
                conversation.getProfile() != null ? conversation.getProfile().getId() : conversation.getUserId(),
                String.valueOf(conversation.getItemId()), conversation.getCurrentAd(), conversation.getProfile(),
                conversation.getId() == null));
    }

    @Override
    public void blockUser() {
        // The profile id is the block target; without a conversation or a profile, nothing
        // happens.
        if (conversation == null || conversation.getProfile() == null) {
            return;
        }
        blockUserUseCase.execute(new UseCaseSubscriber<Unit>() {
            @Override
            public void onNext(Unit unit) {
                // Shows the block as soon as the use case succeeds instead of waiting for the
                // block status stream.
                if (isAttachedToView()) {
                    view.showUserBlocked(true);
                }
            }
        }, conversation.getProfile().getId());
    }

    /**
     * Sends the unblock to the chat server; the block status stream keeps the view current.
     */
    @Override
    public void unblockUser() {
        if (conversation == null || conversation.getProfile() == null) {
            return;
        }
        xmppCommunicationService.unblockUser(conversation.getProfile().getId());
    }

    @Override
    public void deleteConversation() {
        // Only a conversation with an id can be deleted; one not yet stored is left alone.
        if (conversation == null || conversation.getId() == null) {
            return;
        }
        // deleteChat takes a map from conversation id to conversation; here it holds this single
        // entry.
        Map<String, Conversation> conversations = new HashMap<>();
        conversations.put(conversation.getId(), conversation);
        xmppCommunicationService.deleteChat(conversations);
        // The screen closes right after deleteChat returns, independently of the deletion stream
        // started in start.
        if (isAttachedToView()) {
            view.onConversationDeleted();
        }
    }

    @Override
    public void markAsSold(Extras extras) {
        // Loads the full ad for the conversation's item, then opens the mark-as-sold screen with
        // it and the caller's extras.
        getAdUseCase.execute(new UseCaseObserver<AdItem>() {
            @Override
            public void onNext(AdItem adItem) {
                if (isAttachedToView()) {
                    view.openMarkAsSold(adItem, extras);
                }
            }
        }, GetAdUseCase.Params.forFullAd(String.valueOf(conversation.getItemId())));
    }

    @Override
    public void onMessageClicked(Message message) {
        // Location messages open straight away; messages that are neither location nor image are
        // ignored.
        if (message instanceof LocationMessage) {
            view.openLocation((LocationMessage) message);
        } else if (message instanceof ImageMessage) {
            // Filters the cached messages list, passing the clicked message's type as both type
            // arguments.
            getMultimediaBasedOnTypeUseCase.getMultiMediaMessageFilterByType(messages, message.getType(), message.getType())
                    .subscribe(images -> {
                        // indexOf gives -1 when the clicked message is not in the filtered list,
                        // for instance before the first stream emission. Math.max below turns that
                        // into 0, so the gallery opens at its first image. Clicking the third
                        // image gives position 2.
                        int position = images.indexOf(message);
                        getImageMessageToImagePagerUseCase.convertImageMessageToImagePager(images)
                                .subscribe(pagerImages -> {
                                    if (isAttachedToView()) {
                                        view.openImageGallery(pagerImages, Math.max(position, 0));
                                    }
                                });
                    });
        }
    }
}
