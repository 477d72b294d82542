/*
 * Adapts the extras repository's features stream to the shared use case base with the given
 * executors. It takes no parameters and hands subscribers the repository's Features values as they
 * are emitted.
 */
package olx.com.delorean.domain.chat.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.UseCase;
import olx.com.delorean.domain.chat.entity.Features;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Streams the chat features switched on for the user.
 */
public class GetFeaturesUseCase extends UseCase<Features, Void> {

    /**
     * The source of the Features stream; it is asked again whenever the observable is built.
     */
    private final ExtrasRepository extrasRepository;

    public GetFeaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread);
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Features> buildUseCaseObservable(Void params) {
        // Returned unchanged, so errors and completion from the repository reach the subscriber
        // directly.
        return extrasRepository.getFeatures();
    }
}
