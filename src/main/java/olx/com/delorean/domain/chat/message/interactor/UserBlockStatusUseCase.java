/*
 * Tracked use case that takes a user id String and returns the extras repository's Flowable of
 * block-status Booleans for it.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Streams whether the user with the given id is blocked.
 */
public class UserBlockStatusUseCase extends TrackedUseCase<Boolean, String> {

    private final ExtrasRepository extrasRepository;

    public UserBlockStatusUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Boolean> buildUseCaseObservable(String params) {
        // There is no check on params, so a null or empty id goes straight to
        // getUserBlockStatusUpdate; every emitted value comes from there.
        return extrasRepository.getUserBlockStatusUpdate(params);
    }
}
