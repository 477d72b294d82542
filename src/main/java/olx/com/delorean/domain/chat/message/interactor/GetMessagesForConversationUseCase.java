/*
 * Tracked use case keyed by a single String: buildUseCaseObservable forwards it to the message
 * repository and returns the resulting Flowable of message lists unchanged.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import java.util.List;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Streams the messages of a conversation.
 */
public class GetMessagesForConversationUseCase extends TrackedUseCase<List<Message>, String> {

    private final MessageRepository messageRepository;

    public GetMessagesForConversationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Flowable<List<Message>> buildUseCaseObservable(String params) {
        // params is not checked here, so a null or empty conversation key reaches
        // getMessagesByConversation as is and the repository decides the outcome.
        return messageRepository.getMessagesByConversation(params);
    }
}
