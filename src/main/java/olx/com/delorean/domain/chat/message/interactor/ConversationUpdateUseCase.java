/*
 * Exposes the conversation repository's change notifications as a use case, returning the flowable
 * from changeConversationUpdate with no operators added; the base class receives the executors and
 * the interaction service.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Emits whenever a conversation changes.
 */
public class ConversationUpdateUseCase extends TrackedUseCase<Unit, Void> {

    private final ConversationRepository conversationRepository;
    private final ExtrasRepository extrasRepository;

    public ConversationUpdateUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ConversationRepository conversationRepository, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.conversationRepository = conversationRepository;
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Unit> buildUseCaseObservable(Void params) {
        // The params argument can only be null, since Void has no instances, and it is never read;
        // values and errors pass through exactly as the repository emits them.
        return conversationRepository.changeConversationUpdate();
    }
}
