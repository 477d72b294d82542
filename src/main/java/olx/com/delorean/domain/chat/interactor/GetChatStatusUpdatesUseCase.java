/*
 * Adapts the message repository's status stream to the shared use case base, which receives the
 * thread executor and post-execution thread. It takes no parameters and emits Unit, so subscribers
 * learn only that a change happened, not what it was.
 */
package olx.com.delorean.domain.chat.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.UseCase;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Emits whenever the chat connection status changes.
 */
public class GetChatStatusUpdatesUseCase extends UseCase<Unit, Void> {

    /**
     * The source of the status stream; every build of the observable asks it again.
     */
    private final MessageRepository messageRepository;

    public GetChatStatusUpdatesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MessageRepository messageRepository) {
        super(threadExecutor, postExecutionThread);
        this.messageRepository = messageRepository;
    }

    @Override
    protected Flowable<Unit> buildUseCaseObservable(Void params) {
        // The repository Flowable is returned unchanged, so its emissions, completion and errors
        // pass straight to the subscriber.
        return messageRepository.getChatStatusUpdates();
    }
}
