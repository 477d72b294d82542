/*
 * Wraps the stream that UseCase builds so that the interactions service holds one task while that
 * stream is live. buildFlowable adds the task when the stream is assembled. The stream's
 * completion, error or cancellation then removes the task with SUCCESS, FAILED or ABORTED. The
 * task is created once per instance and shared by every build of that instance.
 */
package olx.com.delorean.domain.chat;

import io.reactivex.Flowable;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionTaskType;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * A chat use case whose work is also reported to the interactions service as a USECASE_WORK task.
 */
public abstract class TrackedUseCase<T, P> extends UseCase<T, P> {

    private final InteractionsService interactionsService;
    private final InteractionTask useCaseWorkTask;

    protected TrackedUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService) {
        super(threadExecutor, postExecutionThread);
        this.interactionsService = interactionsService;
        // The task is named after the concrete subclass's simple name, so each use case is
        // reported under its own class name.
        useCaseWorkTask = new InteractionTask(InteractionTaskType.USECASE_WORK, getClass().getSimpleName());
    }

    @Override
    protected Flowable<T> buildFlowable(P params) {
        // The task is added when the stream is built, not when it is subscribed to, because this
        // line runs before the returned Flowable has any subscriber.
        interactionsService.addTask(useCaseWorkTask);
        return super.buildFlowable(params)
                .doOnComplete(() -> interactionsService.removeTask(useCaseWorkTask, InteractionTaskConclusion.SUCCESS))
                .doOnError(e -> interactionsService.removeTask(useCaseWorkTask, InteractionTaskConclusion.FAILED))
                .doOnCancel(() -> interactionsService.removeTask(useCaseWorkTask, InteractionTaskConclusion.ABORTED));
    }
}
