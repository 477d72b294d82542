/*
 * Adapts one repository query to the TrackedUseCase shape: the overridden buildUseCaseObservable
 * unpacks Params into an ad id and a buyer id and returns the conversation repository's Flowable
 * for that pair.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Streams the conversation about an ad with a buyer, when there is one.
 */
public class GetConversationFromAdIdUserIdUseCase extends TrackedUseCase<Optional<Conversation>, GetConversationFromAdIdUserIdUseCase.Params> {

    private final ConversationRepository conversationRepository;
    private final ExtrasRepository extrasRepository;

    public GetConversationFromAdIdUserIdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ConversationRepository conversationRepository, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.conversationRepository = conversationRepository;
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Optional<Conversation>> buildUseCaseObservable(GetConversationFromAdIdUserIdUseCase.Params params) {
        // No mapping or filtering is applied, so every emission, error and completion comes
        // straight from getConversationByAdIdUserId.
        return conversationRepository.getConversationByAdIdUserId(params.adId, params.buyerId);
    }

    /**
     * Immutable argument pair; its private fields are readable from buildUseCaseObservable because
     * both belong to the same top-level class. adId is a primitive and cannot be null, while
     * buyerId goes to the repository exactly as given.
     */
    public static class Params {

        private final long adId;
        private final String buyerId;

        public Params(long adId, String buyerId) {
            this.adId = adId;
            this.buyerId = buyerId;
        }
    }
}
