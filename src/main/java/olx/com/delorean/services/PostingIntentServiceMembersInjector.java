/*
 * Fills the four dependency fields of an existing PostingIntentService from Dagger providers
 * instead of constructing the service: the posting repository, draft repository, photo repository
 * and event bus. It writes the fields directly, so they must stay visible within this package.
 * injectMembers and injectService do the same work.
 */
package olx.com.delorean.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.posting.repository.PostingRepository;
import olx.com.delorean.domain.repository.PhotoRepository;
import olx.com.delorean.domain.utils.EventBus;

public final class PostingIntentServiceMembersInjector implements MembersInjector<PostingIntentService> {

    private final Provider<PostingRepository> postingRepositoryProvider;
    private final Provider<PostingDraftRepository> postingDraftRepositoryProvider;
    private final Provider<PhotoRepository> photoRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;

    public PostingIntentServiceMembersInjector(Provider<PostingRepository> postingRepositoryProvider,
                                               Provider<PostingDraftRepository> postingDraftRepositoryProvider,
                                               Provider<PhotoRepository> photoRepositoryProvider,
                                               Provider<EventBus> eventBusProvider) {
        // These checks run only when Java assertions are enabled.
        assert postingRepositoryProvider != null;
        this.postingRepositoryProvider = postingRepositoryProvider;
        assert postingDraftRepositoryProvider != null;
        this.postingDraftRepositoryProvider = postingDraftRepositoryProvider;
        assert photoRepositoryProvider != null;
        this.photoRepositoryProvider = photoRepositoryProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Named createFactory but returns a MembersInjector; it only wraps the constructor.
     */
    public static MembersInjector<PostingIntentService> createFactory(Provider<PostingRepository> postingRepositoryProvider,
                                                                      Provider<PostingDraftRepository> postingDraftRepositoryProvider,
                                                                      Provider<PhotoRepository> photoRepositoryProvider,
                                                                      Provider<EventBus> eventBusProvider) {
        return new PostingIntentServiceMembersInjector(
                postingRepositoryProvider, postingDraftRepositoryProvider, photoRepositoryProvider, eventBusProvider);
    }

    @Override
    public void injectMembers(PostingIntentService instance) {
        injectService(instance);
    }

    public void injectService(PostingIntentService instance) {
        // Rejects null with an explicit message before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every injection queries each provider again instead of reusing values from an earlier
        // call.
        instance.postingRepository = postingRepositoryProvider.get();
        instance.postingDraftRepository = postingDraftRepositoryProvider.get();
        instance.photoRepository = photoRepositoryProvider.get();
        instance.eventBus = eventBusProvider.get();

    }
}
