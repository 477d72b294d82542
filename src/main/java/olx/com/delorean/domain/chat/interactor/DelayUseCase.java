/*
 * Builds a stream that waits a fixed pause and then emits one Unit value. It runs through the
 * tracked use case base with the executors and interactions service it is given, and it ignores
 * its Void parameter.
 */
package olx.com.delorean.domain.chat.interactor;

import io.reactivex.Flowable;
import java.util.concurrent.TimeUnit;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Emits once after a short pause, so that bursts of updates settle before the view reacts.
 */
public class DelayUseCase extends TrackedUseCase<Unit, Void> {

    /**
     * Half a second; changing it shifts every reaction that waits on this use case.
     */
    private static final long DELAY_MILLIS = 500;

    public DelayUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService) {
        super(threadExecutor, postExecutionThread, interactionsService);
    }

    @Override
    protected Flowable<Unit> buildUseCaseObservable(Void params) {
        // Flowable.timer emits a single 0L tick after the delay and then completes. The tick is
        // swapped for the shared Unit value because subscribers need only the signal.
        return Flowable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS).map(tick -> Unit.unit);
    }
}
