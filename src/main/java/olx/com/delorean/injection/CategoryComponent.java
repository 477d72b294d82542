/*
 * Middle level of the chain, reached through ApplicationComponent.builder() and built from a
 * DomainModule. It exposes category metadata and an ImageLoader, and its builder() opens
 * ViewComponent, which needs a DataModule.
 */
package olx.com.delorean.injection;

import olx.com.delorean.di.providers.DomainModule;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;
import olx.com.delorean.services.ImageLoader;

public interface CategoryComponent {

    CategoryMetadataRepository getCategoryMetadataRepository();
    ImageLoader getService();
    ViewComponent.Builder builder();

    interface Builder {
        Builder module(DomainModule domainModule);

        CategoryComponent build();
    }
}
