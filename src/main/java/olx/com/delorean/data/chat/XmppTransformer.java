/*
 * Static mappers between the chat library's database, network and DTO types and the app's domain
 * chat entities, plus builders that start chat objects from domain ads and users. Most
 * single-object mappers return null for null input and nest into each other. A conversation pulls
 * in its ad, user profile, messages and last message, and an intervention pulls in its metadata
 * and that metadata's actions. Reverse mappers turn domain ads, profiles and preferences back into
 * library objects. List mappers keep input order and need a non-null list unless noted.
 */
package olx.com.delorean.data.chat;

import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.data.entities.Ad;
import com.zenvovik.xmppchat.data.entities.Profile;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;
import com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailDeeplinkItem;
import com.zenvovik.xmppchat.entities.Extras;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Deeplink;
import olx.com.delorean.domain.chat.entity.Features;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.entity.SystemMessageDetail;
import olx.com.delorean.domain.chat.entity.SystemMessageDetailDeepLink;
import olx.com.delorean.domain.chat.entity.SystemMessageDetailDefault;
import olx.com.delorean.domain.chat.entity.SystemMessageDetailEmail;
import olx.com.delorean.domain.chat.entity.SystemMessageDetailSafetyTip;
import olx.com.delorean.domain.chat.entity.UserPreferences;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.user.User;

public class XmppTransformer {

    /**
     * Copies one stored action field by field. The library's display icon becomes the domain icon.
     */
    private static Action getInterventionActionFromDbEntity(com.zenvovik.xmppchat.data.models.Action action) {
        return action == null ? null : new Action.ActionBuilder()
                .setId(action.getId())
                .setType(action.getType())
                .setDisplayText(action.getDisplayText())
                .setResponseText(action.getResponseText())
                .setIcon(action.getDisplayIcon())
                .build();
    }

    /**
     * A null list gives null rather than an empty list. A null element becomes a null entry, so
     * the result always has the input's size.
     */
    private static ArrayList<Action> getInterventionActionsFromDbEntity(List<com.zenvovik.xmppchat.data.models.Action> actions) {
        if (actions == null) return null;
        ArrayList<Action> actionsList = new ArrayList<>();
        for (com.zenvovik.xmppchat.data.models.Action action : actions) {
            actionsList.add(getInterventionActionFromDbEntity(action));
        }
        return actionsList;
    }

    /**
     * Maps the shared metadata of an intervention, converting its action list through the helper
     * above. Priority, notification flag and remove conditions are passed on unchanged.
     */
    private static InterventionMetadata getInterventionMetadataFromDbEntity(com.zenvovik.xmppchat.data.entities.InterventionMetadata metadata) {
        return metadata == null ? null : new InterventionMetadata.InterventionBuilder()
                .setId(metadata.getId())
                .setType(metadata.getType())
                .setIcon(metadata.getIcon())
                .setDisplayText(metadata.getDisplayText())
                .setDisplayScreen(metadata.getDisplayScreen())
                .setActions(getInterventionActionsFromDbEntity(metadata.getAction()))
                .setPriority(metadata.getPriority())
                .setNotification(metadata.isNotification())
                .setRemoveConditions(metadata.getRemoveConditions())
                .build();
    }

    /**
     * Returns null when the wrapper or its intervention row is missing, but a missing metadata row
     * still yields an Intervention with null metadata. The row's uuid becomes the domain id.
     */
    public static Intervention getInterventionFromDbEntity(InterventionWithMetadata iWithMetadata) {
        if (iWithMetadata == null || iWithMetadata.getIntervention() == null) return null;
        InterventionMetadata interventionMetadata = getInterventionMetadataFromDbEntity(iWithMetadata.getInterventionMetadata());
        com.zenvovik.xmppchat.data.entities.Intervention intervention = iWithMetadata.getIntervention();
        return new Intervention.InterventionBuilder()
                .setInterventionMetadata(interventionMetadata)
                .setId(intervention.getUuid())
                .setConversationId(intervention.getConversationId())
                .setInterventionMetaDataId(intervention.getInterventionMetaDataId())
                .setCounterpartId(intervention.getCounterpartId())
                .setItemId(intervention.getItemId())
                .setParams(intervention.getParams())
                .setSeenAtStatus(intervention.getSeenAtStatus())
                .setTimestamp(intervention.getTimestamp())
                .build();
    }

    /**
     * A null list gives null. Null wrappers, or wrappers without an intervention, appear as null
     * elements rather than being dropped.
     */
    public static List<Intervention> getInterventionsFromDbEntity(List<InterventionWithMetadata> iWithMetadataList) {
        if (iWithMetadataList == null) return null;
        List<Intervention> interventionList = new ArrayList<>();
        for (InterventionWithMetadata iWithMetadata : iWithMetadataList) {
            interventionList.add(getInterventionFromDbEntity(iWithMetadata));
        }
        return interventionList;
    }

    /**
     * Field-by-field copy of a stored ad, including its timestamp and validity flag.
     */
    public static ChatAd getChatAdFromDbEntity(com.zenvovik.xmppchat.data.models.ChatAd ad) {
        return ad == null ? null : new ChatAd.ChatAdBuilder()
                .setId(ad.getId())
                .setImageUrl(ad.getImageUrl())
                .setRawPrice(ad.getRawPrice())
                .setPrice(ad.getPrice())
                .setTitle(ad.getTitle())
                .setETag(ad.getETag())
                .setTimeStamp(ad.getTimeStamp())
                .setCreationDate(ad.getCreationDate())
                .setSellerId(ad.getSellerId())
                .setCategoryId(ad.getCategoryId())
                .setValid(ad.isValid())
                .setPhoneNumber(ad.getPhoneNumber())
                .build();
    }

    /**
     * Reverse of getChatAdFromDbEntity, except that the timestamp is not set and the raw price
     * goes through a (long) cast.
     */
    public static com.zenvovik.xmppchat.data.models.ChatAd getDbEntityFromChatAd(ChatAd ad) {
        return ad == null ? null : new com.zenvovik.xmppchat.data.models.ChatAd.ChatAdBuilder()
                .setId(ad.getId())
                .setImageUrl(ad.getImageUrl())
                .setRawPrice((long) ad.getRawPrice())
                .setPrice(ad.getPrice())
                .setTitle(ad.getTitle())
                .setETag(ad.getETag())
                .setCreationDate(ad.getCreationDate())
                .setSellerId(ad.getSellerId())
                .setCategoryId(ad.getCategoryId())
                .setValid(ad.isValid())
                .setPhoneNumber(ad.getPhoneNumber())
                .build();
    }

    /**
     * Builds a chat ad from a listing. The ad's price becomes the raw price, its label becomes the
     * display price, the image is the first small photo, and the ad is marked valid. The ad and
     * its user must be non-null, since the seller id is read from the user.
     */
    public static ChatAd getChatAdFromAdItem(AdItem ad) {
        return new ChatAd.ChatAdBuilder()
                .setId(ad.getId())
                .setRawPrice(ad.getPrice())
                .setPrice(ad.getLabel())
                .setImageUrl(ad.getFirstImageURL(PhotoSize.SMALL))
                .setTitle(ad.getTitle())
                .setETag(ad.geteTag())
                .setCreationDate(ad.getCreationDate())
                .setCategoryId(ad.getCategoryId())
                .setSellerId(ad.getUser().getId())
                .setPhoneNumber(ad.getPhone())
                .setValid(true)
                .build();
    }

    /**
     * Copies id, name, image, eTag, validity and timestamp. The phone is left unset here and
     * filled in by the map variant below.
     */
    public static ChatProfile getChatProfileFromDbEntity(com.zenvovik.xmppchat.data.models.ChatProfile profile) {
        return profile == null ? null : new ChatProfile.ChatProfileBuilder()
                .setId(profile.getId())
                .setName(profile.getName())
                .setImageUrl(profile.getImageUrl())
                .setETag(profile.getETag())
                .setIsValid(profile.isValid())
                .setTimestamp(profile.getTimeStamp())
                .build();
    }

    /**
     * Keys each result by the Profile's own id. Profiles whose stored chat profile maps to null
     * are skipped, and a repeated id keeps the last one. The phone comes from the Profile row, not
     * from the chat profile.
     */
    public static HashMap<String, ChatProfile> getChatProfileFromDbEntity(List<Profile> profiles) {
        HashMap<String, ChatProfile> chatProfiles = new HashMap<>();
        for (Profile profile : profiles) {
            ChatProfile chatProfile = getChatProfileFromDbEntity(profile.getChatProfile());
            if (chatProfile != null) {
                chatProfile.setPhone(profile.getPhoneNumber());
                chatProfiles.put(profile.getId(), chatProfile);
            }
        }
        return chatProfiles;
    }

    /**
     * Writes back only id, name, image, eTag and validity; the timestamp and phone are not carried
     * over.
     */
    public static com.zenvovik.xmppchat.data.models.ChatProfile getDbEntityFromChatProfile(ChatProfile profile) {
        return profile == null ? null : new com.zenvovik.xmppchat.data.models.ChatProfile.ChatProfileBuilder()
                .setId(profile.getId())
                .setName(profile.getName())
                .setImageUrl(profile.getImageUrl())
                .setETag(profile.getETag())
                .setIsValid(profile.isValid())
                .build();
    }

    /**
     * A null user gives an empty profile rather than null. For a real user, the image is the first
     * small photo when hasPhoto is true, otherwise defaultImageUrl, and the profile is marked
     * valid with the user's phone.
     */
    public static ChatProfile getChatProfileFromUser(User user, String defaultImageUrl) {
        if (user == null) return new ChatProfile.ChatProfileBuilder().build();
        String imageUrl = user.hasPhoto() ? user.getFirstImage(PhotoSize.SMALL).getUrl() : defaultImageUrl;
        return new ChatProfile.ChatProfileBuilder()
                .setId(user.getId())
                .setName(user.getName())
                .setImageUrl(imageUrl)
                .setIsValid(true)
                .setPhone(user.getPhone())
                .build();
    }

    /**
     * Unlike the profile map, an Ad without a stored chat ad is kept, with a null value under its
     * id. A repeated id keeps the last entry.
     */
    public static HashMap<String, ChatAd> getChatAdsFromDbEntity(List<Ad> ads) {
        HashMap<String, ChatAd> chatAds = new HashMap<>();
        for (Ad ad : ads) {
            com.zenvovik.xmppchat.data.models.ChatAd chatAd = ad.getChatAd();
            chatAds.put(ad.getId(), getChatAdFromDbEntity(chatAd));
        }
        return chatAds;
    }

    /**
     * A Profile without a stored chat profile still adds one entry, a null, so the result always
     * has the input's size.
     */
    public static List<ChatProfile> getChatProfilesFromDbEntity(List<Profile> profiles) {
        List<ChatProfile> chatProfiles = new ArrayList<>();
        for (Profile profile : profiles) {
            chatProfiles.add(getChatProfileFromDbEntity(profile.getChatProfile()));
        }
        return chatProfiles;
    }

    /**
     * The body is read from the message DTO, which must be non-null whenever the message is. Any
     * read status other than UNREAD counts as read. The item id is turned into text with
     * String.valueOf.
     */
    public static Message getMessageFromDbEntity(com.zenvovik.xmppchat.entities.Message message) {
        return message == null ? null : new MessageBuilder()
                .setMessageDTO(message.getMessageDTO())
                .setMessage(message.getMessageDTO().getBody())
                .setSentDate(message.getTimeSent())
                .setStatus(message.getStatus())
                .setRead(message.getReadStatus() != ChatEnums.ReadStatus.UNREAD)
                .setType(message.getType())
                .setConversationId(message.getConversationUuid())
                .setItemId(String.valueOf(message.getItemId()))
                .setUuid(message.getUuid())
                .build();
    }

    /**
     * A null element maps to a null entry, so the result always has the input's size.
     */
    public static List<Message> getMessagesFromDbEntity(List<com.zenvovik.xmppchat.entities.Message> messages) {
        List<Message> msgList = new ArrayList<>();
        for (com.zenvovik.xmppchat.entities.Message message : messages) {
            Message newMessage = getMessageFromDbEntity(message);
            msgList.add(newMessage);
        }
        return msgList;
    }

    /**
     * Assembles the conversation from its stored ad and user extras, its message list and its last
     * message, each through the mappers above. The user id comes from the jid and the message list
     * is iterated, so both must be non-null.
     */
    public static Conversation getConversationFromDbEntity(com.zenvovik.xmppchat.entities.Conversation conversation) {
        return conversation == null ? null : new Conversation.ConversationBuilder()
                .setId(conversation.getUuid())
                .setCurrentAd(XmppTransformer.getChatAdFromDbEntity(conversation.getAdExtra()))
                .setUser(XmppTransformer.getChatProfileFromDbEntity(conversation.getUserExtra()))
                .setItemId(conversation.getItemId())
                .setUserId(conversation.getJid().getUserId())
                .setMessages(XmppTransformer.getMessagesFromDbEntity(conversation.getMessages()))
                .setLastMessage(XmppTransformer.getMessageFromDbEntity(conversation.getLastMessage()))
                .setUnreadMsgCount(conversation.getUnreadCount())
                .setTotalMessage(conversation.getTotalMessage())
                .setCreatedTime(conversation.getConversationCreatedTime())
                .setHighOffer(conversation.getHighOffer())
                .setTag(conversation.getTag())
                .build();
    }

    /**
     * The result is presized to the input count. Null conversations are left out, and since
     * getConversationFromDbEntity returns null only for null input, checking the source element is
     * enough.
     */
    public static List<Conversation> getConversationsFromDbEntity(List<com.zenvovik.xmppchat.entities.Conversation> conversations) {
        List<Conversation> finalConversationList = new ArrayList<>(conversations.size());
        for (com.zenvovik.xmppchat.entities.Conversation conversation : conversations) {
            Conversation finalConversation = getConversationFromDbEntity(conversation);
            if (conversation != null) {
                finalConversationList.add(finalConversation);
            }
        }

        return finalConversationList;
    }

    /**
     * Starts a conversation from a listing before any chat exists. It carries the chat ad, the
     * seller's profile, and the ad id as item id through Long.valueOf. No conversation id or
     * messages are set.
     */
    public static Conversation createConversationWithAnAd(AdItem adItem, String defaultUserImageUrl) {
        ChatAd chatAd = XmppTransformer.getChatAdFromAdItem(adItem);
        ChatProfile chatProfile = XmppTransformer.getChatProfileFromUser(adItem.getUser(), defaultUserImageUrl);
        return new Conversation.ConversationBuilder()
                .setItemId(Long.valueOf(chatAd.getId()))
                .setUser(chatProfile)
                .setCurrentAd(chatAd)
                .build();
    }

    /**
     * Copies label and link; the input must be non-null.
     */
    public static Deeplink getDeepLinkFromXmpp(com.zenvovik.xmppchat.dto.system.data.Deeplink xmppDeepLInk) {
        return new Deeplink(xmppDeepLInk.getLabel(), xmppDeepLInk.getLink());
    }

    public static SystemMessageDetailDefault getSystemMessageDetailDefaultFromXmpp(com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailDefault xmppDefault) {
        return new SystemMessageDetailDefault(
                xmppDefault.name,
                xmppDefault.getIcon(),
                xmppDefault.getTitle(),
                xmppDefault.getSubtitle()
        );
    }

    public static SystemMessageDetailEmail getSystemMessageDetailEmailFromXmpp(com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailEmail xmppEmail) {
        return new SystemMessageDetailEmail(
                xmppEmail.name,
                xmppEmail.getIcon(),
                xmppEmail.getTitle(),
                xmppEmail.getSubtitle(),
                xmppEmail.getEmail(),
                xmppEmail.getActionLabel()
        );
    }

    /**
     * Converts each deeplink in order into a list presized to the same count. The item's deeplink
     * list must be non-null.
     */
    public static SystemMessageDetailDeepLink getSystemMessageDetailDeepLinkFromXmpp(SystemMessageDetailDeeplinkItem xmppDetailDeeplinkItem) {
        ArrayList<Deeplink> deepLinks = new ArrayList<>(xmppDetailDeeplinkItem.getDeeplinks().size());
        for(com.zenvovik.xmppchat.dto.system.data.Deeplink deeplink : xmppDetailDeeplinkItem.getDeeplinks()) {
            deepLinks.add(getDeepLinkFromXmpp(deeplink));
        }
        return new SystemMessageDetailDeepLink(
                xmppDetailDeeplinkItem.name,
                xmppDetailDeeplinkItem.getIcon(),
                xmppDetailDeeplinkItem.getTitle(),
                xmppDetailDeeplinkItem.getSubtitle(),
                deepLinks
        );
    }

    public static SystemMessageDetailSafetyTip getSystemMessageDetailSafetyTipFromXmpp(com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailSafetyTip xmppSafetyTip) {
        return new SystemMessageDetailSafetyTip(
                xmppSafetyTip.name,
                xmppSafetyTip.getIcon(),
                xmppSafetyTip.getTitle(),
                xmppSafetyTip.getSubtitle(),
                xmppSafetyTip.getActionLabel()
        );
    }

    /**
     * Dispatches on the runtime type to the matching converter, testing in the order shown. Null,
     * or any other detail type, yields null.
     */
    public static SystemMessageDetail getSystemMessageDetailFromXmpp(com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetail xmppSystemMessageDetail) {
        if (xmppSystemMessageDetail instanceof com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailDefault) {
            return getSystemMessageDetailDefaultFromXmpp((com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailDefault) xmppSystemMessageDetail);
        } else if (xmppSystemMessageDetail instanceof com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailEmail) {
            return getSystemMessageDetailEmailFromXmpp((com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailEmail) xmppSystemMessageDetail);
        } else if (xmppSystemMessageDetail instanceof SystemMessageDetailDeeplinkItem) {
            return getSystemMessageDetailDeepLinkFromXmpp((SystemMessageDetailDeeplinkItem) xmppSystemMessageDetail);
        } else if (xmppSystemMessageDetail instanceof com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailSafetyTip) {
            return getSystemMessageDetailSafetyTipFromXmpp((com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetailSafetyTip) xmppSystemMessageDetail);
        }
        return null;
    }

    /**
     * Only CHAT_WINDOW and CHAT_LIST have a library screen type, and every other display screen
     * maps to null. displayScreen must be non-null, since switching on a null enum throws.
     */
    public static ChatEnums.ChatScreens.ScreenType map(Constants.Chat.Intervention.DisplayScreen displayScreen) {
        ChatEnums.ChatScreens.ScreenType screenType;
        switch (displayScreen) {
            case CHAT_WINDOW:
                screenType = ChatEnums.ChatScreens.ScreenType.CHAT_WINDOW;
                break;
            case CHAT_LIST:
                screenType = ChatEnums.ChatScreens.ScreenType.CHAT_LIST;
                break;
            default:
                screenType = null;
                break;
        }
        return screenType;
    }

    /**
     * Renames three keys from the domain extras into the library Extras: intervention_metadata_id
     * to interventionId, intervention_action_id to actionId and item_id to itemId. A key missing
     * from the source passes on whatever get returns for it. Null extras give an empty Extras,
     * never null.
     */
    public static Extras extractInterventionExtrasIfAny(olx.com.delorean.domain.chat.utils.Extras extras) {
        if (extras == null) {
            return new Extras.Builder().build();
        }
        return new Extras.Builder()
                .addExtra("interventionId", extras.getExtras().get("intervention_metadata_id"))
                .addExtra("actionId", extras.getExtras().get("intervention_action_id"))
                .addExtra("itemId", extras.getExtras().get("item_id"))
                .build();
    }

    /**
     * Null gives null; otherwise both the contextual tips flag and the inventory view flag are
     * copied.
     */
    public static UserPreferences getUserPreferencesFromXMPP(com.zenvovik.xmppchat.network.responses.UserPreferences xmppUserPreferences) {
        if (xmppUserPreferences == null) {
            return null;
        }
        return new UserPreferences(xmppUserPreferences.isContextualTipsDisabled(), xmppUserPreferences.isInventoryViewOn());
    }

    /**
     * Only the contextual tips flag is copied, read straight from the public field, and the
     * inventory view flag keeps whatever the new object starts with. The argument must be
     * non-null.
     */
    public static com.zenvovik.xmppchat.network.responses.UserPreferences getXmppUserPreferences(UserPreferences userPreferences) {
        com.zenvovik.xmppchat.network.responses.UserPreferences xmppUserPreferences =
                new com.zenvovik.xmppchat.network.responses.UserPreferences();
        xmppUserPreferences.setContextualTipsDisabled(userPreferences.contextualTipsDisabled);
        return xmppUserPreferences;
    }

    /**
     * Copies each library feature flag into the matching domain Features setting one to one. The
     * input must be non-null.
     */
    public static Features getFeatures(com.zenvovik.xmppchat.entities.Features features){
        return new Features.Builder()
                .setInterventionEnabled(features.isInterventionsActive())
                .setHydraEnabled(features.isHydraActive())
                .setHermesEnabled(features.isHermesActive())
                .setNotificationEnabled(features.isNotificationActive())
                .setHintsEnabled(features.isHintsActive())
                .setFraudEnabled(features.isFraud())
                .setUnreadMsgCountActive(features.isUnreadMessageCountActive())
                .setVoiceEnabled(features.isVoice())
                .setHttpChatHistoryActive(features.isHttpChatHistoryActive())
                .setThreadBasedLoading(features.isThreadBasedLoading())
                .build();
    }
}
