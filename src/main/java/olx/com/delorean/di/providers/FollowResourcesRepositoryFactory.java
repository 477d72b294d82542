/*
 * Exposes an AndroidFollowResourcesRepository as the FollowResourcesRepository interface. get()
 * resolves the concrete repository from followDataSource, passes it to module.bindFollowResources,
 * and returns the result once checkNotNull has confirmed it is non-null. No state beyond the two
 * final fields is kept, so repeated calls repeat the whole chain.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.view.follow.AndroidFollowResourcesRepository;

public final class FollowResourcesRepositoryFactory implements dagger.internal.Factory<FollowResourcesRepository> {
    private final AppModule2 module;

    private final javax.inject.Provider<AndroidFollowResourcesRepository> followDataSource;

    public FollowResourcesRepositoryFactory(AppModule2 module,
            javax.inject.Provider<AndroidFollowResourcesRepository> followDataSource) {
        assert module != null;
        this.module = module;
        // This assertion runs only with assertions enabled; without them a null provider is stored
        // silently.
        assert followDataSource != null;
        this.followDataSource = followDataSource;
    }

    @Override
    public FollowResourcesRepository get() {
        return provideFollowResourcesRepository();
    }

    public FollowResourcesRepository provideFollowResourcesRepository() {
        return dagger.internal.Preconditions.checkNotNull(module.bindFollowResources(followDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<FollowResourcesRepository> create(AppModule2 module,
            javax.inject.Provider<AndroidFollowResourcesRepository> followDataSource) {
        return new FollowResourcesRepositoryFactory(module, followDataSource);
    }
}
