package olx.com.delorean.domain.chat.conversation.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Streams the number of unread chat messages of the signed-in user; nothing while signed out.
 */
public class ChatUnreadCountUseCase extends TrackedUseCase<Integer, Void> {

    private final MessageRepository messageRepository;
    private final ExtrasRepository extrasRepository;

    public ChatUnreadCountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, MessageRepository messageRepository, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.messageRepository = messageRepository;
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Integer> buildUseCaseObservable(Void params) {
        return extrasRepository.getUserIdLogged() == null ? Flowable.empty() : messageRepository.getUnreadMessagesCount();
    }
}
