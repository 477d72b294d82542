/*
 * A Dagger factory that builds a new PostingDraftHandler on every get() from the current draft
 * repository and tracking service providers; createFactory only wraps the constructor.
 */
package olx.com.delorean.services;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class PostingDraftHandlerFactory implements Factory<PostingDraftHandler> {

    private final Provider<PostingDraftRepository> postingDraftRepositoryProvider;
    private final Provider<TrackingService> trackingServiceProvider;

    public PostingDraftHandlerFactory(Provider<PostingDraftRepository> postingDraftRepositoryProvider,
                                      Provider<TrackingService> trackingServiceProvider) {
        // These checks run only when Java assertions are enabled.
        assert postingDraftRepositoryProvider != null;
        this.postingDraftRepositoryProvider = postingDraftRepositoryProvider;
        assert trackingServiceProvider != null;
        this.trackingServiceProvider = trackingServiceProvider;
    }

    @Override
    public PostingDraftHandler get() {
        // Each call returns a separate handler, so the one-second tap guard belongs to that
        // instance alone.
        return new PostingDraftHandler(postingDraftRepositoryProvider.get(), trackingServiceProvider.get());
    }

    public static Factory<PostingDraftHandler> createFactory(Provider<PostingDraftRepository> postingDraftRepositoryProvider,
                                                             Provider<TrackingService> trackingServiceProvider) {
        return new PostingDraftHandlerFactory(postingDraftRepositoryProvider, trackingServiceProvider);
    }
}
