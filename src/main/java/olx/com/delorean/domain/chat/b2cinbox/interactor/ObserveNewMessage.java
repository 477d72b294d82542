package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;

/**
 * Counts the messages that arrive unread after a given time.
 */
public class ObserveNewMessage {

    private final GetConversationService getConversationService;

    public ObserveNewMessage(GetConversationService getConversationService) {
        this.getConversationService = getConversationService;
    }

    public Flowable<Integer> getNewMessagesCount(long fromTimeStamp) {
        return getConversationService.unNewMessageCount(fromTimeStamp);
    }
}
