/*
 * Watches for the deletion of one conversation by passing it to deleteConversationUpdate on the
 * conversation repository and returning that flowable untouched; the executors and the interaction
 * service go to the base class.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Emits when the given conversation is deleted.
 */
public class DeleteConversationUpdateUseCase extends TrackedUseCase<Unit, Conversation> {

    private final ConversationRepository conversationRepository;

    public DeleteConversationUpdateUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ConversationRepository conversationRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.conversationRepository = conversationRepository;
    }

    @Override
    protected Flowable<Unit> buildUseCaseObservable(Conversation params) {
        // The conversation object itself is the key, so the repository decides what counts as the
        // same conversation and what happens for null.
        return conversationRepository.deleteConversationUpdate(params);
    }
}
