/*
 * Produces a stream of chat status values for one conversation by passing the conversation to the
 * message repository and returning its flowable as is, while the base class receives the executors
 * and the interaction service.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.ChatStatus;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Streams whether the counterpart of a conversation can be reached.
 */
public class ChatStatusUpdateUseCase extends TrackedUseCase<ChatStatus, Conversation> {

    private final MessageRepository messageRepository;

    public ChatStatusUpdateUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Flowable<ChatStatus> buildUseCaseObservable(Conversation params) {
        // The whole conversation object, not an id, is what the repository receives, so a null
        // conversation reaches it unchecked.
        return messageRepository.getChatStatusUpdate(params);
    }
}
