/*
 * Blocks a user by handing the user id string to the extras repository and returning that
 * repository's stream unchanged; the executors and the interaction service are passed on to the
 * base class.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Blocks the user with the given id; emits once it is done.
 */
public class BlockUserUseCase extends TrackedUseCase<Unit, String> {

    private final MessageRepository messageRepository;
    private final ExtrasRepository extrasRepository;

    public BlockUserUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, MessageRepository messageRepository, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.messageRepository = messageRepository;
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Unit> buildUseCaseObservable(String params) {
        // No operators are added, so completion, values and errors reach subscribers exactly as
        // the repository emits them, and a null id is passed through as is.
        return extrasRepository.blockUser(params);
    }
}
