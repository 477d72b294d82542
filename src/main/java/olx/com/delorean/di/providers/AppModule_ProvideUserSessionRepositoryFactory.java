/*
 * Serves UserSessionDeviceStorage as UserSessionRepository: get() takes the storage from its
 * provider, AppModule2.bindUserSessionRepository returns it as the interface, and checkNotNull
 * rejects null. The factory stores only the module and provider, so one shared session store
 * requires the provider itself to return a single instance.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.repository.datasource.user.UserSessionDeviceStorage;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class AppModule_ProvideUserSessionRepositoryFactory implements Factory<UserSessionRepository> {
    private final AppModule2 module;
    private final Provider<UserSessionDeviceStorage> storageProvider;


    /**
     * Asserts guard both arguments only when assertions are enabled; a null provider otherwise
     * fails on the first get().
     */
    public AppModule_ProvideUserSessionRepositoryFactory(
            AppModule2 module,
            Provider<UserSessionDeviceStorage> storageProvider) {
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public UserSessionRepository get() {
        return provideUserSessionRepository();
    }

    public UserSessionRepository provideUserSessionRepository() {
        return Preconditions.checkNotNull(
                module.bindUserSessionRepository(storageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserSessionRepository> create(AppModule2 module, Provider<UserSessionDeviceStorage> storageProvider) {
        return new AppModule_ProvideUserSessionRepositoryFactory(module, storageProvider);
    }
}
