/*
 * Supplies LinkAccountContext from the module's no-argument provideLinkAccountContext method,
 * checking for null again on every get().
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.linkaccount.LinkAccountContext;

public final class LinkAccountContextFactory implements dagger.internal.Factory<LinkAccountContext> {
    private final AppModule2 module;

    public LinkAccountContextFactory(AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LinkAccountContext get() {
        return provideLinkAccountContext();
    }

    public LinkAccountContext provideLinkAccountContext() {
        // The module is called again on every get(). Any single-instance behaviour must come from
        // the module or from scoping applied around this factory.
        return dagger.internal.Preconditions.checkNotNull(module.provideLinkAccountContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<LinkAccountContext> create(AppModule2 module) {
        return new LinkAccountContextFactory(module);
    }
}
