/*
 * Combines two collaborators: the extras repository supplies a stream of optional ads for an id,
 * and the ad/profile fetcher is told to fetch that ad whenever the stream is subscribed to. An ad
 * that is not available is represented by the Optional wrapper rather than by a missing emission.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Streams the ad with the given id, asking the server for it first.
 */
public class GetChatAdUseCase extends TrackedUseCase<Optional<ChatAd>, String> {

    private final ChatAdProfileFetcher chatAdProfileFetcher;
    private final ExtrasRepository extrasRepository;

    public GetChatAdUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService, ChatAdProfileFetcher chatAdProfileFetcher, ExtrasRepository extrasRepository) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.chatAdProfileFetcher = chatAdProfileFetcher;
        this.extrasRepository = extrasRepository;
    }

    @Override
    protected Flowable<Optional<ChatAd>> buildUseCaseObservable(String params) {
        // doOnSubscribe triggers fetchAd once per subscription, not when the flowable is built, so
        // each new subscriber starts another fetch while the emitted values still come only from
        // the repository.
        return extrasRepository.getAdObservable(params).doOnSubscribe(subscription -> chatAdProfileFetcher.fetchAd(params));
    }
}
