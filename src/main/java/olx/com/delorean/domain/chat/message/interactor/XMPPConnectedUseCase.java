/*
 * Tracked use case with no input that returns the extras repository's Flowable of Unit signals for
 * XMPP connection updates.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Emits whenever the chat connection is established again.
 */
public class XMPPConnectedUseCase extends TrackedUseCase<Unit, Void> {

    private final ExtrasRepository extrasRepository;

    public XMPPConnectedUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Unit> buildUseCaseObservable(Void params) {
        return extrasRepository.xmppConnectionUpdates();
    }
}
