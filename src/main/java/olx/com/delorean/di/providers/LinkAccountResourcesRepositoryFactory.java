/*
 * Exposes LinkAccountResourcesImpl as LinkAccountResourcesRepository. get() delegates to
 * provideLinkAccountResourcesRepository, which fetches the implementation from
 * linkAccountDataSource, passes it through module.bindLinkAccountResources and returns the result
 * after a null check. The constructor only stores its two arguments, so a failing provider or
 * module shows up at the first get(), not at construction.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.view.linkaccount.LinkAccountResourcesImpl;

public final class LinkAccountResourcesRepositoryFactory implements dagger.internal.Factory<LinkAccountResourcesRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<LinkAccountResourcesImpl> linkAccountDataSource;

    public LinkAccountResourcesRepositoryFactory(AppModule2 module,
            javax.inject.Provider<LinkAccountResourcesImpl> linkAccountDataSource) {
        assert module != null;
        this.module = module;
        assert linkAccountDataSource != null;
        this.linkAccountDataSource = linkAccountDataSource;
    }

    @Override
    public LinkAccountResourcesRepository get() {
        return provideLinkAccountResourcesRepository();
    }

    public LinkAccountResourcesRepository provideLinkAccountResourcesRepository() {
        // A null result throws a NullPointerException with the quoted message.
        return dagger.internal.Preconditions.checkNotNull(module.bindLinkAccountResources(linkAccountDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor.
     */
    public static dagger.internal.Factory<LinkAccountResourcesRepository> create(AppModule2 module,
            javax.inject.Provider<LinkAccountResourcesImpl> linkAccountDataSource) {
        return new LinkAccountResourcesRepositoryFactory(module, linkAccountDataSource);
    }
}
