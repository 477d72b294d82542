/*
 * Stores chat interventions per conversation over an InterventionDao, using
 * InterventionRepository2 for each intervention's metadata (priority and notification flag). New
 * interventions enter through onInterventionReceived, which compares them with the one already
 * stored for the conversation and asks the host whether they apply before inserting. Expired rows
 * are removed when the chat-list interventions are counted or observed, and when a message event
 * arrives. During MAM sync, onMamMessageSynced only records timestamps, and onMamSyncFinished
 * later replays them as received or sent messages. Every delete path except deleteAllInterventions
 * calls the host's onInterventionsInvalidated before the DAO delete.
 */
package com.zenvovik.xmppchat.repository;

import com.zenvovik.xmppchat.ChatEnums.ChatScreens.ScreenType;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.data.dao.InterventionDao;
import com.zenvovik.xmppchat.data.database.ChatDatabase;
import com.zenvovik.xmppchat.data.entities.Intervention;
import com.zenvovik.xmppchat.data.entities.InterventionMetadata;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.helpers.InterventionExpiry;
import com.zenvovik.xmppchat.utils.helpers.TimestampMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InterventionRepository3 {
    private InterventionDao interventionDao;
    /**
     * Source of InterventionMetadata, looked up by integer metadata id for priority comparison and
     * the notification check.
     */
    private InterventionRepository2 metadataRepository;

    public InterventionRepository3(ChatDatabase database, InterventionRepository2 metadataRepository) {
        this.interventionDao = database.interventionDao();
        this.metadataRepository = metadataRepository;
    }

    /**
     * Finds Intervention with the given conversationId
     */
    public Intervention findIntervention(String conversationId) {
        return interventionDao.getByConversationUuId(conversationId);
    }

    public InterventionWithMetadata findInterventionWithMetadata(String conversationId) {
        return interventionDao.getWithMetadataByUuid(conversationId);
    }

    /**
     * A null or empty id list returns null rather than an empty list, so callers must check for
     * null.
     */
    public List<InterventionWithMetadata> findInterventionsWithMetadata(List<String> conversationIds) {
        if (conversationIds == null || conversationIds.isEmpty()) {
            return null;
        }
        return interventionDao.getWithMetadataByUuids(conversationIds);
    }

    public List<InterventionWithMetadata> getAllInterventions() {
        return interventionDao.getAllWithMetadata();
    }

    public io.reactivex.Flowable<List<InterventionWithMetadata>> observeInterventions(String conversationUuid, String adId, ScreenType screenType) {
        // The screen type is reduced to its constant before reaching the DAO, so a null screenType
        // throws here with NullPointerException.
        return interventionDao.observeByCounterpartAndItem(conversationUuid, adId, screenType.getConstant());
    }

    public io.reactivex.Flowable<List<InterventionWithMetadata>> observeInterventionsOfType(ScreenType screenType) {
        return interventionDao.observeWithMetadataByType(screenType.getConstant());
    }

    /**
     * Counts unexpired CHAT_LIST interventions and deletes the expired ones by conversation id as
     * a side effect. Example: three rows with one expired deletes that one conversation's
     * interventions and returns 2.
     */
    public int countActiveChatListInterventions() {
        List<InterventionWithMetadata> interventionWithMetadataList = interventionDao.getWithMetadataByType(ScreenType.CHAT_LIST.getConstant());
        ArrayList<String> expiredInterventionsIds = new ArrayList<>();
        int activeInterventions = 0;
        for (InterventionWithMetadata interventionWithMetadata : interventionWithMetadataList) {
            if (interventionWithMetadata.isExpired()) {
                expiredInterventionsIds.add(interventionWithMetadata.getIntervention().getConversationId());
            } else {
                activeInterventions++;
            }
        }
        // When nothing expired, the list is empty and deleteInterventions returns before logging
        // or telling the host.
        deleteInterventions(expiredInterventionsIds);
        return activeInterventions;
    }

    public io.reactivex.Flowable<List<InterventionWithMetadata>> observeActiveChatList() {
        // Each emitted CHAT_LIST list is filtered to its unexpired entries, and the expired ones
        // are deleted inside the map step, so subscribing causes database writes.
        return interventionDao.observeWithMetadata(ScreenType.CHAT_LIST.getConstant())
                .map((interventionWithMetadataList) -> removeExpiredInterventions(interventionWithMetadataList));
    }

    /**
     * Splits the list in one pass: expired entries give conversation ids to delete, and the rest
     * are returned in their original order. Both lists are presized to the input size.
     */
    private List removeExpiredInterventions(List<InterventionWithMetadata> interventionsWithMetadata) throws Exception {
        List<String> expiredInterventionsIds = new ArrayList<>(interventionsWithMetadata.size());
        List<InterventionWithMetadata> activeInterventions = new ArrayList<>(interventionsWithMetadata.size());
        for (InterventionWithMetadata interventionWithMetadata : interventionsWithMetadata) {
            if (interventionWithMetadata.isExpired()) {
                expiredInterventionsIds.add(interventionWithMetadata.getIntervention().getConversationId());
            } else {
                activeInterventions.add(interventionWithMetadata);
            }
        }
        deleteInterventions(expiredInterventionsIds);
        return activeInterventions;
    }

    /**
     * This method saves the recieved Intervention in data-base under followng conditions
     * 1. If, there is no Intervention saved for this ConversationId / CounterpartId, then intervention is saved.
     * 2. If Intervention Present, then priority is checked. If Newly received intervention is of low priority, then it will be ignored.
     * 3. If Newly received intervention is of higher priority, then old intervention is deleted and a new one will be saved in the Db.
     */
    public void onInterventionReceived(Conversation conversation, Intervention intervention) {
        Logger2.log("chat_intervention: onInterventionRecieved(), details: id: " + intervention.getInterventionMetaDataId() +
                ", counterpartId: " + intervention.getCounterpartId() + ", itemId: " + intervention.getItemId());
        // The lookup is by the conversation's uuid, not by the incoming intervention's counterpart
        // or item id.
        Intervention activeIntervention = findIntervention(conversation.getUuid());
        if (activeIntervention == null) {
            InterventionWithMetadata interventionWithMetadata =
                    new InterventionWithMetadata(intervention, metadataRepository.getMetadata(intervention.getInterventionMetaDataId()));
            // When the host reports the intervention as not active, nothing is stored, notified or
            // tracked.
            if (ChatHelper.getInstance().getHost().isInterventionActive(interventionWithMetadata)) {
                Logger2.log("chat_intervention: No Active intervention present for this counterpartId, so Saving Recieved Intervention to db");
                // After the insert, the notification check runs first and host tracking runs
                // second; the replacement branch below uses the same order.
                interventionDao.insert(intervention);
                handleMetadataNotification(intervention.getInterventionMetaDataId(), conversation.getUuid());
                ChatHelper.getInstance().getHost().trackInterventionReceived(conversation.getUuid(), interventionWithMetadata);
            } else {
                Logger2.log("chat_intervention: Intervention cannot be Handled, " + intervention);
            }
        } else {
            // Both metadata ids are sent as strings in one call, but the returned map is keyed by
            // Integer, so the lookups below use the int ids directly.
            String[] metaDataIds = new String[]{String.valueOf(intervention.getInterventionMetaDataId()), String.valueOf(activeIntervention.getInterventionMetaDataId())};
            HashMap<Integer, InterventionMetadata> metadataHashMap = metadataRepository.getMetadataByIds(metaDataIds);
            // The incoming intervention is ignored when its priority number is greater than or
            // equal to the stored one's, so the smaller number wins. Example: stored 2 and
            // incoming 1 gives a replacement, while incoming 2 or 3 is ignored. If either metadata
            // is missing from the map, the check fails and replacement goes ahead.
            if (metadataHashMap.get(intervention.getInterventionMetaDataId()) != null &&
                    metadataHashMap.get(activeIntervention.getInterventionMetaDataId()) != null &&
                    metadataHashMap.get(intervention.getInterventionMetaDataId()).getPriority() >= metadataHashMap
                            .get(activeIntervention.getInterventionMetaDataId()).getPriority()) {
                Logger2.log("chat_intervention: Active Intervention with higher priority already exists for this counterpasrtId," +
                        "so ignoring the intervention recieved.");
                return;
            }
            InterventionWithMetadata interventionWithMetadata =
                    new InterventionWithMetadata(intervention, metadataHashMap.get(intervention.getInterventionMetaDataId()));
            // The stored intervention is deleted by its own uuid before the host check, so if the
            // host rejects the new one the conversation is left with no intervention.
            deleteIntervention(activeIntervention.getUuid());
            if (ChatHelper.getInstance().getHost().isInterventionActive(interventionWithMetadata)) {
                Logger2.log("chat_intervention: Active Intervention with lesser priority exists for this counterpartId," +
                        "so saving the intervention recieved.");
                interventionDao.insert(intervention);
                handleMetadataNotification(intervention.getInterventionMetaDataId(), conversation.getUuid());
                ChatHelper.getInstance().getHost().trackInterventionReceived(conversation.getUuid(), interventionWithMetadata);
            } else {
                Logger2.log("chat_intervention: Intervention cannot be Handled, " + intervention);
            }
        }
    }

    private void handleMetadataNotification(int interventionMetadataId, String conversationUuid) {
        // The metadata is fetched again by id, and a notification is shown only when that metadata
        // exists and is flagged for notification.
        InterventionMetadata metadata = metadataRepository.getMetadata(interventionMetadataId);
        if (metadata != null && metadata.isNotification()) {
            ChatHelper.getInstance().getHost().showInterventionNotification(conversationUuid);
        }
    }

    /**
     * Records the status and time of a message synced from MAM, so that the intervention of the
     * conversation can be checked against it once the MAM sync has finished.
     */
    public void onMamMessageSynced(String conversationUuid, int mamMsgStatus, long messageTime) {
        Logger2.log("chat_intervention: onMsgSyncedFromMAM(), details: conversationUuid: " +
                conversationUuid + ", MAMmsgStatus: " + mamMsgStatus);
        // Only records the status and time; nothing is deleted until onMamSyncFinished runs.
        InterventionExpiry.getInstance().recordTimestamp(conversationUuid, mamMsgStatus, messageTime);
    }

    /**
     * This will be triggered when MAM sync is finished. After this occurs all the time stamps that are recorded
     * during MAM sync will be examined and inetrventions will be Deleted/removed based on certain conditions.
     */
    public void onMamSyncFinished() {
        Logger2.log("chat_intervention: onMAMSyncFinished()");
        // For each conversation, status 0 is replayed as a received message and status 2 as a sent
        // message; other statuses are skipped.
        Iterator<Map.Entry<String, TimestampMap>> it = InterventionExpiry.getInstance().getTimestampsByKey().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, TimestampMap> entry = it.next();
            String conversationUuid = entry.getKey();
            TimestampMap timestampsOfKey = entry.getValue();
            for (int msgStatus : timestampsOfKey.getTimestamps().keySet()) {
                switch (msgStatus) {
                    case 0:
                        onMessageReceived(conversationUuid, timestampsOfKey.getTimestamp(msgStatus));
                        break;
                    case 2:
                        onMessageSent(conversationUuid, timestampsOfKey.getTimestamp(msgStatus));
                        break;
                }
            }
            // The entry is removed through the iterator, which keeps the ongoing iteration valid,
            // and only after all of that conversation's statuses have been handled.
            it.remove();
        }
    }

    /**
     * Checks if Intervention needs to be deleted, when message is recieved for the conversation
     */
    public void onMessageReceived(String conversationUuid, long timestampToCompareWithInterventionTime) {
        Logger2.log("chat_intervention: onMessageRecieved(), details: conversationUuid: " + conversationUuid);
        // true marks the timestamp as coming from a received message for the expiry check.
        deleteIfExpired(conversationUuid, true, timestampToCompareWithInterventionTime);
    }


    public void onMessageSent(String conversationUuid, long timestampToCompareWithInterventionTime) {
        Logger2.log("chat_intervention: onMessageSent(), details: conversationUuid: " + conversationUuid);
        // false marks the timestamp as coming from a sent message for the expiry check.
        deleteIfExpired(conversationUuid, false, timestampToCompareWithInterventionTime);
    }

    /**
     * Deletes the Interventions of the given conversationUuids from the db
     */
    public void deleteInterventions(List<String> conversationUuids) {
        // A null or empty list returns before logging, the host notice or the delete.
        if (conversationUuids == null || conversationUuids.isEmpty())
            return;
        Logger2.log("chat_intervention: deleteInterventions(), details: conversationUuids: " + Arrays.toString(conversationUuids.toArray()));
        // The host is told first, then the rows are deleted by conversation id.
        ChatHelper.getInstance().getHost().onInterventionsInvalidated(conversationUuids);
        interventionDao.deleteByConversationIds(conversationUuids);
    }

    /**
     * Looks up by intervention uuid, not conversation id. An unknown uuid does nothing. The host
     * is given the conversation id, then the row is deleted.
     */
    public void deleteIntervention(String uuid) {
        Logger2.log("chat_intervention: deleteInterventions(), details: id: " + uuid);
        Intervention intervention = interventionDao.getByUuid(uuid);
        if (intervention != null) {
            // A one-element list is built because the host callback takes a list.
            ArrayList<String> list = new ArrayList<>();
            list.add(intervention.getConversationId());
            ChatHelper.getInstance().getHost().onInterventionsInvalidated(list);
            interventionDao.deleteByUuid(uuid);
        }
    }

    private void deleteIfExpired(String conversationUuid, boolean isTimeFromReceivedMessage, long timeToCompareWithInterventionTime) {
        // InterventionExpiry decides from the conversation, the message direction and the
        // timestamp. On expiry, the host is notified and that conversation's interventions are
        // deleted.
        if (InterventionExpiry.getInstance().isInterventionExpired(conversationUuid, isTimeFromReceivedMessage, timeToCompareWithInterventionTime)) {
            ArrayList<String> listOfExpiredInterventions = new ArrayList<>();
            listOfExpiredInterventions.add(conversationUuid);
            Logger2.log("chat_intervention: Intervention for conversationUuid: " + conversationUuid + " expired, so deleting from db.");
            ChatHelper.getInstance().getHost().onInterventionsInvalidated(listOfExpiredInterventions);
            interventionDao.deleteByConversationIds(listOfExpiredInterventions);
        }
    }

    /**
     * Sets the given seen status on the interventions with the given uuids
     */
    public void updateSeenStatus(Map<String, Integer> interventionUuidsToSeenStatusMap) {
        // A null or empty map returns without any DAO call.
        if (interventionUuidsToSeenStatusMap == null || interventionUuidsToSeenStatusMap.isEmpty())
            return;
        // Only rows found for the map's keys are changed: each gets the status mapped to its uuid,
        // and all are then written back through insertAll.
        List<Intervention> interventionsToUpdate = interventionDao.getByUuids(new ArrayList<>(interventionUuidsToSeenStatusMap.keySet()));
        if (interventionsToUpdate != null) {
            for (Intervention intervention : interventionsToUpdate) {
                intervention.setSeenAtStatus(interventionUuidsToSeenStatusMap.get(intervention.getUuid()));
            }
        }
        interventionDao.insertAll(interventionsToUpdate);
    }

    public void deleteAllInterventions() {
        // Deletes every row without calling onInterventionsInvalidated, unlike the other delete
        // paths.
        Logger2.log("chat_interventionDeleting!!! all active Intervetions");
        interventionDao.deleteAll();
    }


}
