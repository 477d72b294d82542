/*
 * Returns the extras repository's profile stream for an id and, on subscription, asks the
 * ad/profile fetcher to load that profile. It extends the plain UseCase base, so unlike the ad
 * lookup it takes no interaction service.
 */
package olx.com.delorean.domain.chat.message.interactor;

import io.reactivex.Flowable;
import olx.com.delorean.domain.chat.UseCase;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Streams the profile with the given id, asking the server for it first.
 */
public class GetChatProfileUseCase extends UseCase<ChatProfile, String> {

    private final ExtrasRepository extrasRepository;
    private final ChatAdProfileFetcher chatAdProfileFetcher;

    public GetChatProfileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ExtrasRepository extrasRepository, ChatAdProfileFetcher chatAdProfileFetcher) {
        super(threadExecutor, postExecutionThread);
        this.extrasRepository = extrasRepository;
        this.chatAdProfileFetcher = chatAdProfileFetcher;
    }

    @Override
    protected Flowable<ChatProfile> buildUseCaseObservable(String params) {
        // The fetch is tied to each subscription through doOnSubscribe, so building the flowable
        // alone starts nothing, and the emitted profiles come only from the repository.
        return extrasRepository.getProfileByProfileIdFlowable(params).doOnSubscribe(subscription -> chatAdProfileFetcher.fetchProfile(params));
    }
}
