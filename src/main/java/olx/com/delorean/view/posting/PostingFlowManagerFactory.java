/*
 * Builds a new PostingFlowManager on every get(), handing it the ABTestService that its Provider
 * returns at that moment. The static create method wraps a given Provider in such a factory.
 */
package olx.com.delorean.view.posting;

import dagger.internal.Factory;
import javax.inject.Provider;
import olx.com.delorean.domain.service.ABTestService;

public final class PostingFlowManagerFactory
        implements Factory {
    private final Provider<ABTestService> abTestServiceProvider;

    @Override
    public Object get() {
        return createPostingFlowManager();
    }

    public PostingFlowManagerFactory(Provider<ABTestService> abTestService) {
        assert (abTestService != null);
        this.abTestServiceProvider = abTestService;
    }

    public PostingFlowManager createPostingFlowManager() {
        // Each call yields a separate manager with its own flow and interceptor chain.
        return new PostingFlowManager(abTestServiceProvider.get());
    }

    public static Factory<PostingFlowManager> create(Provider<ABTestService> abTestService) {
        return new PostingFlowManagerFactory(abTestService);
    }
}
