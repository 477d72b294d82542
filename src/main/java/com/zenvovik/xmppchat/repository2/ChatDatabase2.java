/*
 * One object over the Room ChatDatabase: it builds a repository for each group of tables and
 * forwards most calls to them. The message repository receives the ad repository, and the
 * intervention repository receives the metadata repository, so each pair works over the same
 * instances. Besides the tables, it keeps a KeyedCache of chat states in memory only, which
 * deleteAll empties along with the data. Extras are sent to the ad or profile tables according to
 * whether their id is all digits.
 */
package com.zenvovik.xmppchat.repository2;

import com.zenvovik.xmppchat.data.converters.ChatAdConverter;
import com.zenvovik.xmppchat.data.converters.ChatProfileConverter;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.entities.Ad;
import com.zenvovik.xmppchat.data.entities.ConversationExtra;
import com.zenvovik.xmppchat.data.entities.InterventionMetadata;
import com.zenvovik.xmppchat.data.entities.Profile;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.data.models.ChatProfile;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;
import com.zenvovik.xmppchat.entities.Extra;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.repository.AccountRepository2;
import com.zenvovik.xmppchat.repository.AdRepository;
import com.zenvovik.xmppchat.repository.ConversationRepository2;
import com.zenvovik.xmppchat.repository.InterventionRepository2;
import com.zenvovik.xmppchat.repository.InterventionRepository3;
import com.zenvovik.xmppchat.repository.KeyedCache;
import com.zenvovik.xmppchat.repository.MessageRepository2;
import com.zenvovik.xmppchat.repository.PendingThreadRepository;
import com.zenvovik.xmppchat.repository.ProfileRepository2;
import com.zenvovik.xmppchat.xmpp.chatstate.CachedChat;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat store: one entry point over the repositories of the chat database, plus the in-memory
 * cache of each conversation's chat state.
 */
public class ChatDatabase2 {

    private final ChatDatabase database;
    private final AccountRepository2 accounts;
    private final AdRepository ads;
    private final ConversationRepository2 conversations;
    private final MessageRepository2 messages;
    private final ProfileRepository2 profiles;
    private final InterventionRepository2 interventionMetadata;
    private final InterventionRepository3 interventions;
    private final PendingThreadRepository pendingThreads;
    /**
     * Starts empty for each ChatDatabase2 and is filled only in memory, so its chat states are not
     * among the tables the repositories clear.
     */
    private final KeyedCache chatCache = new KeyedCache();

    public ChatDatabase2(ChatDatabase database) {
        this.database = database;
        this.accounts = new AccountRepository2(database);
        this.ads = new AdRepository(database);
        this.conversations = new ConversationRepository2(database);
        // The ads repository must be built first because the message repository is given it here.
        this.messages = new MessageRepository2(database, ads);
        this.profiles = new ProfileRepository2(database);
        this.interventionMetadata = new InterventionRepository2(database);
        // The metadata repository is built before this line for the same reason: the intervention
        // repository takes it.
        this.interventions = new InterventionRepository3(database, interventionMetadata);
        this.pendingThreads = new PendingThreadRepository(database);
    }

    public ChatDatabase getDatabase() {
        return database;
    }

    public KeyedCache getChatCache() {
        return chatCache;
    }

    /**
     * The last chat state cached for the conversation, null when none came in.
     */
    public CachedChat getChatState(String conversationUuid) {
        return chatCache.getChatState(conversationUuid);
    }

    /**
     * The service runs only for a stored account.
     */
    public boolean shouldStartService() {
        // True only when the accounts repository reports a stored account.
        return accounts.hasAccount();
    }

    public AccountRepository2 getAccounts() {
        return accounts;
    }

    public ConversationRepository2 getConversations() {
        return conversations;
    }

    public MessageRepository2 getMessageRepository() {
        return messages;
    }

    public InterventionRepository3 getInterventionRepository() {
        return interventions;
    }

    /**
     * Interventions are cleared before their metadata and messages before conversations. The calls
     * run one by one with no transaction around them, so an exception partway leaves the later
     * tables and the cache as they were.
     */
    public void deleteAll() {
        interventions.deleteAllInterventions();
        interventionMetadata.clear();
        pendingThreads.clearPendingThreads();
        messages.clearMessages();
        conversations.clear();
        ads.clear();
        profiles.clearProfiles();
        accounts.clear();
        chatCache.entries.clear();
    }

    public void deleteConversation(Jid jid, long itemId) {
        // The conversation is matched by the bare JID string and the item id, so a full JID with a
        // resource finds the same row as its bare form.
        database.conversationDao().deleteConversation(jid.toBareJid().toString(), itemId);
    }

    public List<Message> getMessages(String conversationUuid, int limit) {
        return messages.getMessagesPage(conversationUuid, limit);
    }

    public List<Message> getLatestMessages(String conversationUuid, int limit) {
        return messages.getMessagesWithSystemTypes(conversationUuid, limit);
    }

    public Message getLastMessage(String conversationUuid) {
        return messages.getMessageByItemId(conversationUuid);
    }

    public void saveMessage(Message message) {
        messages.saveMessage(message);
    }

    public Message getMessage(String uuid) {
        return messages.getMessage(uuid);
    }

    public void insertMessages(List<Message> list) {
        messages.saveMessages(list);
    }

    public void deleteMessages(List<String> uuids) {
        messages.deleteMessages(uuids);
    }

    /**
     * Counts every message through the repository's countAllMessages. The two-argument overload
     * further down counts only those between a user and an item.
     */
    public int getUnreadCount() {
        return messages.countAllMessages();
    }

    /**
     * Extras with a numeric id are ads (keyed by item id); any other id is a user profile.
     */
    public void addExtra(Extra extra) {
        // Example: "12345" is saved as an ad, while "user42", an empty id or a null id is saved as
        // a profile.
        if (isItemId(extra.getId())) {
            ads.saveExtra(extra);
        } else {
            profiles.saveExtraProfile(extra);
        }
    }

    public void removeExtra(Extra extra) {
        if (extra == null) {
            return;
        }
        if (isItemId(extra.getId())) {
            // Reached only for all-digit ids. A digit string too big for a long, such as twenty
            // nines, makes parseLong throw NumberFormatException.
            ads.removeInvalid(Long.parseLong(extra.getId()));
        } else {
            profiles.removeInvalidProfile(extra.getId());
        }
    }

    /**
     * Every character must pass Character.isDigit, so a sign is rejected: "-5" returns false.
     */
    private static boolean isItemId(String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            if (!Character.isDigit(id.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public Ad getAd(String itemId) {
        return ads.getAdById(itemId);
    }

    /**
     * The ad stored under the item id, else the ad of the conversation with that id.
     */
    public Ad findAd(String key) {
        // The lookup by item id is tried first. Only when it finds nothing is the key used in the
        // second lookup.
        Ad ad = ads.getAdById(key);
        return ad != null ? ad : ads.getAdByKey(key);
    }

    public void saveAdExtra(long itemId, ChatAd chatAd) {
        if (chatAd != null) {
            // The item id is stored as its decimal string, e.g. 42 becomes "42". Since that is all
            // digits, addExtra and removeExtra would route it to ads too. A null chatAd saves
            // nothing.
            ads.saveExtra(new Extra(String.valueOf(itemId), ChatAdConverter.chatAdToJson(chatAd)));
        }
    }

    public void saveUserExtra(String userId, ChatProfile chatProfile) {
        // Nothing is saved unless both the user id and the profile are non-null.
        if (userId != null && chatProfile != null) {
            profiles.saveExtraProfile(new Extra(userId, ChatProfileConverter.chatProfileToJson(chatProfile)));
        }
    }

    public Profile getProfile(String userId) {
        return profiles.getProfile(userId);
    }

    public void insertProfile(Profile profile) {
        profiles.insertProfile(profile);
    }

    public void updateProfile(Profile profile) {
        profiles.updateProfile(profile);
    }

    public ConversationExtra getConversationExtra(String conversationUuid) {
        return conversations.getExtra(conversationUuid);
    }

    public void insertConversationExtra(ConversationExtra extra) {
        // Inserting goes straight to the DAO, while updating goes through the conversation
        // repository's saveExtra.
        database.conversationExtraDao().insertConversationExtra(extra);
    }

    public void updateConversationExtra(ConversationExtra extra) {
        conversations.saveExtra(extra);
    }

    public InterventionWithMetadata getInterventionWithMetadata(String conversationUuid) {
        return interventions.findInterventionWithMetadata(conversationUuid);
    }

    public void saveInterventions(ArrayList<InterventionMetadata> metadata) {
        interventionMetadata.saveMetadata(metadata);
    }

    /**
     * Uses countMessagesBetween for the user and the item. The no-argument overload counts across
     * all messages.
     */
    public int getUnreadCount(String userId, String itemId) {
        return messages.countMessagesBetween(userId, itemId);
    }

    public int getMessageCount(String userId, String itemId) {
        return messages.countMessages(userId, itemId);
    }

    public List<InterventionWithMetadata> getInterventions() {
        return interventions.getAllInterventions();
    }

    public int getInterventionCount() {
        return interventions.countActiveChatListInterventions();
    }

    public void deleteIntervention(String uuid) {
        interventions.deleteIntervention(uuid);
    }
}
