/*
 * Reads and writes conversations through the conversation DAO and their extras through a separate
 * extra DAO, translating rows to domain Conversation objects with EntityMapper. Observable queries
 * return Flowables whose every emission is re-mapped into a new list, while the other reads map
 * once and return plain lists. Queries keyed by a Jid reduce it to its bare form first, so the
 * resource part takes no part in matching. Both DAOs come from the same ChatDatabase given to the
 * constructor.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.data.dao.ConversationDao;
import com.zenvovik.xmppchat.data.dao.ConversationExtraDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.entities.ConversationExtra;
import com.zenvovik.xmppchat.data.models.ConversationWithMessage;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.repository2.EntityMapper;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConversationRepository2 {

    private ConversationDao conversationDao;
    /**
     * Extras are stored apart from conversation rows and are reached only through saveExtra,
     * deleteExtra and getExtra.
     */
    private ConversationExtraDao extraDao;


    public ConversationRepository2(ChatDatabase database){
        this.conversationDao = database.conversationDao();
        this.extraDao = database.conversationExtraDao();
    }

    public Flowable<List<Conversation>> getConversations(){

        Flowable<List<ConversationWithMessage>> dataConversations = conversationDao.observeAllConversations();

        // The mapping runs on each list the DAO emits, so a database change produces a freshly
        // built list of Conversations with their latest message and counts.
        return dataConversations.map(new Function<List<ConversationWithMessage>, List<Conversation>>() {
            @Override
            public List<Conversation> apply(List<ConversationWithMessage> dataConversations) throws Exception {
                List<Conversation> conversations = new ArrayList<>();

                for (ConversationWithMessage dataConversation : dataConversations) {
                    conversations.add(EntityMapper.toConversationWithMessage(dataConversation));
                }
                return conversations;
            }
        });

    }

    public Flowable<List<Conversation>> getConversationsByIds(String[] uuIds) {
        // Arrays.asList wraps the array without copying; a null array throws here before any query
        // is made.
        Flowable<List<ConversationWithMessage>> dataConversations = conversationDao.searchMessages(Arrays.asList(uuIds));

        return dataConversations.map(new Function<List<ConversationWithMessage>, List<Conversation>>() {
            @Override
            public List<Conversation> apply(List<ConversationWithMessage> dataConversations) throws Exception {
                List<Conversation> conversations = new ArrayList<>();

                for (ConversationWithMessage dataConversation : dataConversations) {
                    conversations.add(EntityMapper.toConversationWithMessage(dataConversation));
                }
                return conversations;
            }
        });
    }

    public Conversation getConversation(String uuId){
        com.zenvovik.xmppchat.data.entities.Conversation dataConversation = conversationDao.getConversation(uuId);
        // Yields null when no row matches the uuid.
        return EntityMapper.fromDataConversation(dataConversation);
    }

    public void deleteConversation(Jid jid, long itemId){

        // The bare JID string is what the DAO matches as the account, together with the item id.
        String account = jid.getBareJid().toString();
        conversationDao.deleteConversation(account, itemId);
    }

    public void deleteByJid(Jid jid){
        conversationDao.deleteConversationsForContact(jid.getBareJid().toString());
    }

    public void clear(){
        conversationDao.deleteAllConversations();
    }

    public void save(Conversation conversation){
        conversationDao.insertConversation(EntityMapper.toConversation(conversation));
    }

    public void delete(Conversation conversation){
        // Goes through the DAO's list delete with a one-element list.
        conversationDao.deleteConversations(Collections.singletonList(EntityMapper.toConversation(conversation)));
    }

    public void saveExtra(ConversationExtra extra){
        extraDao.updateConversationExtra(extra);
    }

    public void deleteExtra(ConversationExtra extra){
        extraDao.deleteConversationExtra(extra);
    }

    public ConversationExtra getExtra(String itemId){
        return extraDao.getConversationExtra(itemId);
    }

    public List<Conversation> getConversationsByLimit(int limit){

        // The DAO decides ordering and how the limit applies; each row maps one to one, so the
        // result keeps the DAO's order.
        List<com.zenvovik.xmppchat.data.entities.Conversation> dataConversations = conversationDao.getRecentConversations(limit);
        List<Conversation> conversations = new ArrayList<>();

        for (com.zenvovik.xmppchat.data.entities.Conversation conversation : dataConversations) {
            conversations.add(EntityMapper.fromDataConversation(conversation));
        }

        return conversations;
    }

    public List<Conversation> getAllConversations(){
        // Unlike getConversations, this maps a one-time snapshot without latest message or counts.
        List<com.zenvovik.xmppchat.data.entities.Conversation> dataConversations = conversationDao.getAllConversations();
        List<Conversation> conversations = new ArrayList<>();

        for (com.zenvovik.xmppchat.data.entities.Conversation conversation : dataConversations) {
            conversations.add(EntityMapper.fromDataConversation(conversation));
        }

        return conversations;
    }

    public Conversation getConversationByJid(Jid jid, long item) {

        // As in deleteConversation, the lookup uses the bare JID plus item id, so the JID's
        // resource does not affect the match.
        String account = jid.getBareJid().toString();
        com.zenvovik.xmppchat.data.entities.Conversation conversation = conversationDao.getConversationByUuidAndItem(account, item);
        return EntityMapper.fromDataConversation(conversation);
    }

    public void saveAll(List<Conversation> conversations){
        // All conversions finish before any insert, so an exception while mapping one conversation
        // leaves the database untouched.
        List<com.zenvovik.xmppchat.data.entities.Conversation> dataConversations = new ArrayList<>();

        // A null list inserts nothing.
        if (conversations != null){
            for (Conversation conversation : conversations) {
                dataConversations.add(EntityMapper.toConversation(conversation));
            }
        }

        for (com.zenvovik.xmppchat.data.entities.Conversation dataConversation : dataConversations) {
            conversationDao.insertConversation(dataConversation);
        }
    }

    public List<Conversation> getConversationsByJid(Jid jid){
        List<com.zenvovik.xmppchat.data.entities.Conversation> dataConversations = conversationDao.getConversationsByAccount(jid.getBareJid().toString());

        List<Conversation> conversations = new ArrayList<>();
        // A null result from the DAO yields an empty list instead of null.
        if (dataConversations != null)
            for (com.zenvovik.xmppchat.data.entities.Conversation conversation : dataConversations) {
                conversations.add(EntityMapper.fromDataConversation(conversation));
            }

        return conversations;
    }
}
