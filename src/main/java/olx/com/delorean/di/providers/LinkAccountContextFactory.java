package olx.com.delorean.di.providers;

import olx.com.delorean.domain.linkaccount.LinkAccountContext;

/**
 * Supplies LinkAccountContext with no inputs. Each get() calls the module again, since no instance
 * is kept here.
 */
public final class LinkAccountContextFactory implements b.a.c_2<LinkAccountContext> {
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
        // The message states that this module method must not return null.
        return b.a.e_2.a(module.provideLinkAccountContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.c_2<LinkAccountContext> create(AppModule2 module) {
        return new LinkAccountContextFactory(module);
    }
}
