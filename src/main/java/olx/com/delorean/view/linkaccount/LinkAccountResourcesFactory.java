/*
 * Supplies LinkAccountResourcesImpl instances for dependency injection, building a fresh one on
 * each get() from whatever Context the held provider returns at that moment.
 */
package olx.com.delorean.view.linkaccount;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LinkAccountResourcesFactory implements Factory<LinkAccountResourcesImpl> {
    /**
     * Queried on every creation rather than once, so each new instance gets the provider's current
     * Context.
     */
    private final Provider<Context> contextProvider;

    public LinkAccountResourcesFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LinkAccountResourcesImpl get() {
        return createResources();
    }

    public LinkAccountResourcesImpl createResources() {
        return (new LinkAccountResourcesImpl(contextProvider.get()));
    }

    public static Factory<LinkAccountResourcesImpl> create(Provider<Context> contextProvider) {
        return new LinkAccountResourcesFactory(contextProvider);
    }
}
