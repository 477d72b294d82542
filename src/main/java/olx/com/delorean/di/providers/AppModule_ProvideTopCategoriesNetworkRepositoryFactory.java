/*
 * Supplies a TopCategoriesNetworkRepository by calling
 * AppModule2.provideTopCategoriesNetworkRepository, which takes no dependencies and creates a new
 * instance with the no-argument constructor each time get() runs.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.home.TopCategoriesNetworkRepository;

public final class AppModule_ProvideTopCategoriesNetworkRepositoryFactory implements Factory<TopCategoriesNetworkRepository> {
    private final AppModule2 module;

    public AppModule_ProvideTopCategoriesNetworkRepositoryFactory(
            AppModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public TopCategoriesNetworkRepository get() {
        return provideTopCategoriesNetworkRepository();
    }

    /**
     * The result of a constructor call is never null, so checkNotNull here only keeps the same
     * shape as the other factories.
     */
    public TopCategoriesNetworkRepository provideTopCategoriesNetworkRepository() {
        return Preconditions.checkNotNull(
                module.provideTopCategoriesNetworkRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TopCategoriesNetworkRepository> create(AppModule2 module) {
        return new AppModule_ProvideTopCategoriesNetworkRepositoryFactory(module);
    }
}
