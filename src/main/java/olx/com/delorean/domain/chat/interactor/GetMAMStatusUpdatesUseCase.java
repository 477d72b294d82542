/*
 * Adapts the extras repository's MAMStatus stream to the shared use case base with the given
 * executors. It takes no parameters and passes each MAMStatus value from the repository straight
 * to subscribers.
 */
package olx.com.delorean.domain.chat.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.UseCase;
import olx.com.delorean.domain.chat.entity.MAMStatus;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Streams how far the chat history has been loaded.
 */
public class GetMAMStatusUpdatesUseCase extends UseCase<MAMStatus, Void> {

    /**
     * The source of MAMStatus values; it is asked again each time the observable is built.
     */
    private final ExtrasRepository extrasRepository;

    public GetMAMStatusUpdatesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread);
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<MAMStatus> buildUseCaseObservable(Void params) {
        // Returned unchanged, so the repository's emissions, errors and completion reach the
        // subscriber as they are.
        return extrasRepository.getMAMStatusUpdates();
    }
}
