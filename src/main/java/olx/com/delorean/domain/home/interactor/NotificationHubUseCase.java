/*
 * Wraps the notification hub service's unseen-count stream as a tracked use case: the base class
 * receives the executor, post-execution thread and interactions service, and this class only
 * supplies the observable, taking no parameters.
 */
package olx.com.delorean.domain.home.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.home.NotificationUpdate;
import olx.com.delorean.domain.interactor.TrackedUseCase;
import olx.com.delorean.domain.repository.NotificationHubService;
import olx.com.delorean.domain.tracking.InteractionsService;

public class NotificationHubUseCase extends TrackedUseCase<NotificationUpdate, Void> {

    private final NotificationHubService notificationHubService;

    protected NotificationHubUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                     InteractionsService interactionsService,
                                     NotificationHubService notificationHubService) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.notificationHubService = notificationHubService;
    }

    @Override
    protected Observable<NotificationUpdate> buildUseCaseObservable(Void params) {
        // Returns the service's observable unchanged; the Void argument is never read, so null can
        // be passed.
        return notificationHubService.getUnseenCount();
    }
}
