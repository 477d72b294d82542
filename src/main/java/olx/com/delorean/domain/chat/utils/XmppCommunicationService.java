/*
 * Puts the chat repositories, tracking and a thread executor behind one facade for the chat
 * screens. Writes and removals run as tasks on the executor and return at once: the window-open
 * event, mark-read, deletions, unblocking, resending and intervention changes. Lookups and setters
 * call the repositories directly on the caller's thread: user id, online state, buyer role,
 * current conversation, foreground state, window uid, screen constants and features. Marking a
 * conversation read first reports each of its unread system messages to tracking, then updates the
 * conversation repository, inside one background task.
 */
package olx.com.delorean.domain.chat.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Features;
import olx.com.delorean.domain.chat.entity.SystemMessage;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.EventRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.TrackingService;

public class XmppCommunicationService {


    /**
     * Runs every fire-and-forget repository call off the caller's thread. Callers get no result or
     * error back from these tasks.
     */
    private ThreadExecutor mThreadExecutor;
    private ConversationRepository mConversationRepository;
    private MessageRepository mMessageRepository;
    private EventRepository mEventRepository;
    private ExtrasRepository mExtrasRepository;
    private InterventionRepository mInterventionRepository;
    /**
     * Together with mTrackingUtil, receives seen-events for system messages while a conversation
     * is marked read.
     */
    private TrackingService mTrackingService;
    private TrackingUtil mTrackingUtil;
    private String chatWindowUid;

    public XmppCommunicationService(ThreadExecutor threadExecutor, ConversationRepository conversationRepository,
                                       MessageRepository messageRepository, EventRepository eventRepository,
                                       ExtrasRepository extrasRepository, InterventionRepository interventionRepository,
                                       TrackingService mTrackingService, TrackingUtil mTrackingUtil) {
        mThreadExecutor = threadExecutor;
        mEventRepository = eventRepository;
        mConversationRepository = conversationRepository;
        mMessageRepository = messageRepository;
        mExtrasRepository = extrasRepository;
        mInterventionRepository = interventionRepository;
        this.mTrackingService = mTrackingService;
        this.mTrackingUtil = mTrackingUtil;
    }


    /**
     * The conversation reference is captured as-is and read when the task runs, not when this
     * method is called.
     */
    public void sendChatWindowOpenEvent(final Conversation conversation) {
        mThreadExecutor.execute(() -> mEventRepository.sendChatWindowOpenEvent(conversation));
    }

    public void markConversationAsRead(final String conversationId) {
        // Both steps share one task, so tracking always finishes before the read mark is written.
        mThreadExecutor.execute(() -> {
            // This runs before the read mark because the lookup asks for unread system messages
            // only.
            processUnreadSystemUnreadMessages(conversationId);
            mConversationRepository.markConversationAsRead(conversationId);
        });
    }

    /**
     * Fetches the conversation's unread system messages and reports a seen-event for each one.
     * Each event's parameters come from the message's item id and a SystemMessageTracking built
     * from that message. A null list means nothing is reported; an empty list does nothing.
     */
    private void processUnreadSystemUnreadMessages(String conversationId) {
        List<SystemMessage> messages = mConversationRepository.getUnreadSystemMessagesForConversationId(conversationId);
        if(messages == null){
            return;
        }
        for(SystemMessage message : messages){
            SystemMessageTracking messageTracking = SystemMessageTracking.getInstance(message);
            mTrackingService.onSystemMessageSeen(mTrackingUtil.getParamsForSystemMsg(message.getItemId(), messageTracking));
        }
    }

    public String getUserIdLogged(){
        return mExtrasRepository.getUserIdLogged();
    }

    /**
     * Converts a raw identifier into the chat user id by delegating to the extras repository.
     */
    public String getUserId(String rawJideNotation){
        return mExtrasRepository.transformToChatUserId(rawJideNotation);
    }

    public boolean isAccountOnline(){
        return mExtrasRepository.isAccountOnline();
    }

    public void deleteChat(final Map<String, Conversation> conversationList){
        // Only the map's keys are passed, as the ids to delete. They are copied into a list inside
        // the task, so the key set is read when the task runs, not when deleteChat is called.
        mThreadExecutor.execute(() -> mConversationRepository.delete(new ArrayList<>(conversationList.keySet())));
    }

    public void unblockUser(final String userId){
        mThreadExecutor.execute(() -> mExtrasRepository.unblockUser(userId));
    }

    public void resendFailedMessage(final String messageId){
        mThreadExecutor.execute(() -> mMessageRepository.resendFailedMessage(messageId));
    }

    public void deleteInterventionById(String interventionId){
        mThreadExecutor.execute(() -> mInterventionRepository.deleteInterventionById(interventionId));
    }

    public int getDisplayScreenConstant(Constants.Chat.Intervention.DisplayScreen screen){
        return mInterventionRepository.getDisplayScreenConstant(screen);
    }

    public String getDisplayScreenName(Constants.Chat.Intervention.DisplayScreen screen){
        return mInterventionRepository.getDisplayScreenName(screen);
    }

    public void saveCachedInterventionSeenStatusToDb(HashMap<String, Integer> mSeenTimes) {
        // The map is handed to the background task as-is, and read when the task runs.
        mThreadExecutor.execute(() -> mInterventionRepository.saveCachedInterventionSeenStatusToDb(mSeenTimes));
    }

    /**
     * Forwards its argument to the repository's isCurrentUserBuyer(String userId).
     */
    public boolean isCurrentUserBuyer(String adId){
        return mExtrasRepository.isCurrentUserBuyer(adId);
    }

    public void setCurrentConversationId(String newConversationId) {
        mExtrasRepository.setCurrentConversationId(newConversationId);
    }

    public void updateChatViewForegroundStatus(Constants.Chat.Intervention.DisplayScreen displayScreen, boolean foregroundStatus) {
        mExtrasRepository.updateChatViewForegroundStatus(displayScreen, foregroundStatus);
    }

    /**
     * The uid is stored in the extras repository, and getChatWindowUid reads it back from there.
     */
    public void setChatWindowUid(String chatWindowUid) {
        mExtrasRepository.setChatWindowUid(chatWindowUid);
    }


    public String getChatWindowUid() {
        return mExtrasRepository.getChatWindowUid();
    }

    public boolean isNextPageTokenAvailable() {
        return mExtrasRepository.isNextPageTokenAvailable();
    }

    /**
     * Returns the repository's cached features synchronously instead of subscribing to updates.
     */
    public Features getFeatures(){
        return mExtrasRepository.getCachedFeatures();
    }
}
