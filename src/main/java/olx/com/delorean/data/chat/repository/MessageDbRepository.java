/*
 * Exposes the chat message store and the live chat connection as domain-level message operations.
 * Reads go to the ChatDatabase2 DAO and come back as Flowable streams or counts mapped through
 * XmppTransformer, while sends and resends go through the ChatHelper singleton's connection. An
 * outgoing message is built from a params map chosen by message type and given intervention
 * extras. It is then sent with or without ad and profile extras, depending on whether the
 * conversation is new. A conversation's chat status is recomputed whenever a status-change or
 * connectivity broadcast arrives, from host state, network state and the connection's cached
 * contact.
 */
package olx.com.delorean.data.chat.repository;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Contact;
import com.zenvovik.xmppchat.entities.Extra;
import com.zenvovik.xmppchat.utils.MessageUtils;
import com.zenvovik.xmppchat.xmpp.chatstate.CachedChat;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.data.chat.util.RxBroadcastReceiver;
import olx.com.delorean.data.utils.ImageUtils;
import olx.com.delorean.domain.chat.entity.ChatStatus;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.message.interactor.SendMessageUseCase;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.UnreadToast;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.entity.location.IMapLocation;

import org.apache.commons.lang3.StringUtils;

public class MessageDbRepository implements MessageRepository {

    /**
     * Used to register broadcast receivers, reach the connectivity service and locate the cache
     * directory for image copies.
     */
    private final Context context;
    private final ExtrasRepository extrasRepository;
    /**
     * Built once in the constructor and reused to serialise the current ad and profile into JSON
     * extras for new conversations.
     */
    private Gson gson;
    private ChatDatabase2 xmppDAO;

    public MessageDbRepository(Context context, ChatDatabase2 xmppDAO, ExtrasDbRepository extrasRepository) {
        this.context = context;
        this.xmppDAO = xmppDAO;
        gson = new GsonBuilder().create();
        this.extrasRepository = extrasRepository;
    }

    /**
     * Get messages for Particular Id
     *
     * @param id
     * @return Flowable<List<Message>>
     */
    @Override
    public Flowable<List<Message>> getMessagesByConversation(String id) {
        // Every emission of the DAO's message stream for this conversation id is converted by
        // XmppTransformer into domain messages.
        return xmppDAO.getMessageRepository().observeMessages(id).map(XmppTransformer::getMessagesFromDbEntity);
    }

    @Override
    public Flowable<Unit> getChatStatusUpdates() {
        // The broadcast action is the host's chat status action, so only intents sent under that
        // exact action reach this stream. Each intent is reduced to Unit, a bare change signal.
        String action = ChatHelper.getInstance().getHost().getChatStatusChangedAction();
        return RxBroadcastReceiver.create(context, new IntentFilter(action)).map(intent -> Unit.unit);
    }

    @Override
    public Flowable<ChatStatus> getChatStatusUpdate(Conversation conversation) {
        String action = ChatHelper.getInstance().getHost().getChatStatusChangedAction();
        // Any intent from either source, whatever its content, triggers a fresh getChatStatus
        // call. startWith puts a status computed at subscription ahead of them, so a subscriber
        // gets a value without waiting for a broadcast. The delay shifts every item, the initial
        // one included, by 200 ms. For example, an intent at t=0 has its status computed at once
        // but emitted at about t=200 ms.
        return Flowable.merge(
                RxBroadcastReceiver.create(context, new IntentFilter(action)),
                RxBroadcastReceiver.create(context, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)))
                .map(chatStatus -> getChatStatus(conversation))
                .startWith(Flowable.fromCallable(() -> getChatStatus(conversation)))
                .delay(200L, TimeUnit.MILLISECONDS);
    }


    /**
     * @param userId
     * @param conversationId
     * @return message count
     */
    @Override
    public int getMessageCount(String userId, String conversationId) {
        ChatHost host = ChatHelper.getInstance().getHost();
        // The DAO count is keyed by the host's chat user id form of the user id, not the raw id.
        String jid = host.toChatUserId(userId);
        return xmppDAO.getMessageCount(jid, conversationId
        );
    }

    /**
     * @return Flowable<Integer>
     */
    @Override
    public Flowable<Integer> getUnreadMessagesCount() {
        return xmppDAO.getMessageRepository().observeMessageCount();
    }

    /**
     * Resend failed messages
     *
     * @param messageId
     */
    @Override
    public void resendFailedMessage(String messageId) {
        // The stored message is reloaded by id and sent again under the same id, so messageId must
        // name a message already in the database.
        ChatHelper.getInstance().getConnection().sendMessage(messageId, xmppDAO.getMessage(messageId).getMessageDTO());
    }

    @Override
    public Flowable<UnreadToast> getUnreadCountWithPosition(String userId) {
        // Both counts are taken when a subscriber arrives, not when this method is called. The
        // stream emits exactly one UnreadToast and then completes, so BUFFER never holds more than
        // one item.
        return Flowable.create(e -> {
            int[] countWithPosition = {xmppDAO.getMessageRepository().countMessagesByIds(Collections.singletonList(userId)),
                    xmppDAO.getDatabase().messageDao().countSinceFirstUnread(userId)};
            e.onNext(new UnreadToast(countWithPosition[0], countWithPosition[1]));
            e.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public int messageUnReadCountBasedOnConversationList(List<Conversation> conversations) {
        // An empty conversation list passes an empty id list to the count query.
        return xmppDAO.getMessageRepository().countMessagesByIds(getConversationUuidList(conversations));
    }

    /**
     * Copies ids in list order and keeps duplicates; the list and each element must be non-null.
     */
    private List<String> getConversationUuidList(List<Conversation> conversationList) {
        List<String> conversationUuidList = new ArrayList<>();
        for (Conversation conversation : conversationList) {
            conversationUuidList.add(conversation.getId());
        }
        return conversationUuidList;
    }

    @Override
    public boolean sendMessage(SendMessageUseCase.Params params) throws Exception {
        IMessage message = null;

        // Each case reads its own keys from params.data and casts them. Any type not listed here
        // leaves message null.
        switch (params.messageType) {
            case TEXT:
                message = MessageUtils.createTextMessage((String) params.data.get("text_message"));
                break;
            case VOICE:
                String filePath = (String) params.data.get("audio_file_path");
                // The value must be a boxed Long, because the cast unboxes it; null or an Integer
                // throws before the path is checked.
                long duration = (long) params.data.get("duration");
                // A null or empty path skips this case and leaves message null, which ends in the
                // exception below.
                if (!StringUtils.isEmpty(filePath)) {
                    String audioUrl = URLDecoder.decode(Uri.fromFile(new File(filePath)).toString(), "UTF-8");

                    message = MessageUtils.createVoiceMessage(audioUrl, filePath, null, duration);
                }
                break;
            case SMS:
                message = MessageUtils.createSmsMessage((String) params.data.get("informative_message"));
                break;
            case LOCATION:
                IMapLocation location = (IMapLocation) params.data.get("location");
                message = MessageUtils.createLocationMessage(location.getLatitude(), location.getLongitude());
                break;
            case IMAGE:
                String localGalleryURL = (String) params.data.get("local_gallery_url");
                String localURL = (String) params.data.get("local_url");
                // The extension of local_url is lower-cased and reused for a cache file named by a
                // random UUID. For example, "IMG_1.JPG" gives "jpg" and a file "<uuid>.jpg", so
                // each send gets its own target name.
                String ext = MimeTypeMap.getFileExtensionFromUrl(localURL).toLowerCase();
                Uri ImageURI = Uri.fromFile(new File(context.getCacheDir(),
                        UUID.randomUUID().toString() + "." + ext));
                // ImageURI is the target of this call, and the message built next refers to
                // ImageURI rather than the gallery URI, so this step must come first.
                ImageUtils.resolveImageRotation(context, Uri.parse(localGalleryURL), ImageURI);
                message = MessageUtils.createImageMessage(URLDecoder.decode(ImageURI.toString(), "UTF-8"), ImageURI.getPath(), null);
                break;
            case CALL:
                message = MessageUtils.createCallMessage((String) params.data.get("informative_message"));
                break;
        }

        // Reached for any unmatched type and for VOICE with an empty path.
        if (message == null) {
            throw new Exception("Params must contain message data or intervention extras");
        }
        // Intervention extras are added to the message's own extras before it reaches the
        // connection.
        message.getExtras().appendExtras(XmppTransformer.extractInterventionExtrasIfAny(params.extras));

        // Every failure above is thrown rather than reported, so this method returns true or
        // throws and never returns false.
        sendMessage(message, params);

        return true;
    }

    private boolean isOffline() {
        return !isOnline();
    }

    /**
     * Online means a connectivity service exists and its active network is connected or
     * connecting; having no active network counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager != null) &&
                (connectivityManager.getActiveNetworkInfo() != null) &&
                (connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting());
    }

    /**
     * A new conversation sends two extras with the message. The first holds the current ad as Gson
     * JSON under adId. The second holds the current profile as JSON under the profile's chat user
     * id. Otherwise only the profile id, ad id and message are sent.
     */
    private void sendMessage(IMessage message, SendMessageUseCase.Params params) {
        if (params.isNewConversation) {
            ChatHelper.getInstance().getConnection()
                    .sendMessageWithExtras(params.profileId,
                            params.adId,
                            message,
                            new Extra(params.adId, gson.toJson(params.currentAd)),
                            new Extra(extrasRepository.transformToChatUserId(params.profileId), gson.toJson(params.currentProfile)));
        } else {
            ChatHelper.getInstance().getConnection()
                    .sendMessage(params.profileId,
                            params.adId,
                            message);
        }
    }

    /**
     * Unless every guard check passes, the result is status 0. The host must report being in the
     * background, the conversation and its last message must exist, its profile must not be
     * blocked, and the device must be online. Inside, the checks run in order: a cached COMPOSING
     * state gives 1, a missing connection-side conversation gives 0, an active contact gives 2,
     * and anything else gives 3 with the contact's last-seen value.
     */
    private ChatStatus getChatStatus(Conversation conversation) {
        if (ChatHelper.getInstance().getHost().isInBackground()
                && conversation != null
                && conversation.getLastMessage() != null
                && !extrasRepository.isUserBlocked(conversation.getProfile().getId())
                && !isOffline()) {
            if (ChatHelper.getInstance().getXmppDao()
                    .getChatState(conversation.getId())
                    == CachedChat.COMPOSING) {
                return new ChatStatus(1);
            }
            com.zenvovik.xmppchat.entities.Conversation chatConversation = ChatHelper.getInstance().getConnection()
                    .getConversation(conversation.getId());
            if (chatConversation == null) {
                return new ChatStatus(0);
            }

            Contact contact = chatConversation.getContact();
            if (contact.isActive()) {
                return new ChatStatus(2);
            }
            // A last-seen of zero or less triggers requestLastSeen when the engine is connected.
            // The status returned on this call still carries the current non-positive value.
            if (contact.getLastseen() <= 0 && ChatHelper.getInstance().getEngine().isConnected()) {
                ChatHelper.getInstance().getEngine().requestLastSeen(chatConversation);
            }
            return new ChatStatus(3, contact.getLastseen());
        } else {
            return new ChatStatus(0);
        }
    }
}
