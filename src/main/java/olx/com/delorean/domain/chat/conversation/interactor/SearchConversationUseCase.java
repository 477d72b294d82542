package olx.com.delorean.domain.chat.conversation.interactor;

import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Streams the conversations that match every word of a search text.
 */
public class SearchConversationUseCase extends TrackedUseCase<List<Conversation>, SearchConversationUseCase.Params> {

    private final ConversationRepository conversationRepository;
    private final InterventionRepository interventionRepository;
    private final ExtrasRepository extrasRepository;

    public SearchConversationUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ConversationRepository conversationRepository, InterventionRepository interventionRepository, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.conversationRepository = conversationRepository;
        this.interventionRepository = interventionRepository;
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<List<Conversation>> buildUseCaseObservable(Params params) {
        return conversationRepository.searchConversations(params.query.trim().split("\\s+"))
                .map(conversations -> {
                    List<Conversation> filtered = new ArrayList<>();
                    for (Conversation conversation : conversations) {
                        if (matchesType(conversation, params.conversationType)) {
                            filtered.add(conversation);
                        }
                    }
                    return filtered;
                });
    }

    /**
     * A conversation whose ad is not known yet counts under every type.
     */
    private boolean matchesType(Conversation conversation, Constants.Chat.Conversation.ConversationType type) {
        ChatAd ad = conversation.getCurrentAd();
        if (type == Constants.Chat.Conversation.ConversationType.ALL || ad == null) {
            return true;
        }
        boolean buyer = extrasRepository.isCurrentUserBuyer(ad.getSellerId());
        return type == Constants.Chat.Conversation.ConversationType.BUYER ? buyer : !buyer;
    }

    public static class Params {

        private final String query;
        private final Constants.Chat.Conversation.ConversationType conversationType;

        public Params(String query, Constants.Chat.Conversation.ConversationType conversationType) {
            this.query = query;
            this.conversationType = conversationType;
        }
    }
}
