/*
 * Sends a message through a one-shot Flowable: every piece of the request travels in a Params
 * object, which buildUseCaseObservable hands whole to the message repository. It extends the plain
 * UseCase base rather than TrackedUseCase, so no interactions service is passed up.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import java.util.Map;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.UseCase;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.MessageRepository;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Sends a chat message of any kind; the first message of a conversation also carries its ad and profile.
 */
public class SendMessageUseCase extends UseCase<Boolean, SendMessageUseCase.Params> {

    private final ExtrasRepository extrasRepository;
    private final MessageRepository messageRepository;
    private final TrackingService trackingService;
    private final TrackingUtil trackingUtil;

    public SendMessageUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ExtrasRepository extrasRepository, MessageRepository messageRepository, TrackingService trackingService, TrackingUtil trackingUtil) {
        // Only the two executors reach the base class; the remaining four dependencies are kept on
        // this instance.
        super(threadExecutor, postExecutionThread);
        this.extrasRepository = extrasRepository;
        this.messageRepository = messageRepository;
        this.trackingService = trackingService;
        this.trackingUtil = trackingUtil;
    }

    @Override
    protected Flowable<Boolean> buildUseCaseObservable(SendMessageUseCase.Params params) {
        // fromCallable waits for a subscriber before calling sendMessage and calls it again for
        // each new subscriber. The single result is emitted and then the stream completes. A
        // thrown exception arrives as an error, and RxJava 2 signals a null result as a
        // NullPointerException.
        return Flowable.fromCallable(() -> messageRepository.sendMessage(params));
    }

    /**
     * Fields are public and final; the data map is held by reference, so changes the caller makes
     * to it before sendMessage runs are seen by the repository.
     */
    public static class Params {

        public final Constants.Chat.MessageType messageType;
        public final Map<String, Object> data;
        public final Extras extras;
        public final String profileId;
        public final String adId;
        public final ChatAd currentAd;
        public final ChatProfile currentProfile;
        public final boolean isNewConversation;

        public Params(Constants.Chat.MessageType messageType, Map<String, Object> data, Extras extras, String profileId,
                      String adId, ChatAd currentAd, ChatProfile currentProfile, boolean isNewConversation) {
            this.messageType = messageType;
            this.data = data;
            this.extras = extras;
            this.profileId = profileId;
            this.adId = adId;
            this.currentAd = currentAd;
            this.currentProfile = currentProfile;
            this.isNewConversation = isNewConversation;
        }
    }
}
