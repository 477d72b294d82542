/*
 * Adapts the extras repository's configuration stream to the shared use case base with the given
 * executors. It takes no parameters, so each subscription gets the repository's whole stream of
 * ConfigDetails values.
 */
package olx.com.delorean.domain.chat.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.UseCase;
import olx.com.delorean.domain.chat.entity.ConfigDetails;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Emits whenever the chat server sends a new configuration.
 */
public class GetConfigApiUpdatesUseCase extends UseCase<ConfigDetails, Void> {

    /**
     * The source of ConfigDetails; it is asked again each time the observable is built.
     */
    private final ExtrasRepository extrasRepository;

    public GetConfigApiUpdatesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread);
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<ConfigDetails> buildUseCaseObservable(Void params) {
        // The repository Flowable is returned as is; its emissions, completion and errors reach
        // the subscriber unchanged.
        return extrasRepository.getConfigApiUpdates();
    }
}
