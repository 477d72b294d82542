/*
 * Exposes LocationResourcesImpl as the LocationResourcesRepository interface. Each get() resolves
 * the implementation from locationDataSource and passes it to module.bindLocationResources. The
 * returned value is null-checked and handed back, and nothing is cached between calls.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.view.location.LocationResourcesImpl;

public final class LocationResourcesRepositoryFactory implements dagger.internal.Factory<LocationResourcesRepository> {
    private final AppModule2 module;

    /**
     * Held as a Provider so the implementation is resolved at each get() rather than once at
     * construction.
     */
    private final javax.inject.Provider<LocationResourcesImpl> locationDataSource;

    public LocationResourcesRepositoryFactory(AppModule2 module,
            javax.inject.Provider<LocationResourcesImpl> locationDataSource) {
        assert module != null;
        this.module = module;
        assert locationDataSource != null;
        this.locationDataSource = locationDataSource;
    }

    @Override
    public LocationResourcesRepository get() {
        return provideLocationResourcesRepository();
    }

    public LocationResourcesRepository provideLocationResourcesRepository() {
        // A null from the module ends in a NullPointerException with the quoted message.
        return dagger.internal.Preconditions.checkNotNull(module.bindLocationResources(locationDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<LocationResourcesRepository> create(AppModule2 module,
            javax.inject.Provider<LocationResourcesImpl> locationDataSource) {
        return new LocationResourcesRepositoryFactory(module, locationDataSource);
    }
}
