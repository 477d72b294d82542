/*
 * Exposes SearchExperienceContextDeviceStorage as the SearchExperienceContextRepository interface:
 * get() takes the storage from its provider and routes it through
 * AppModule2.bindSearchExperienceContextRepository, which returns it unchanged. Whether callers
 * share one storage depends on the provider passed in, since this factory keeps no instance.
 */
package olx.com.delorean.di.providers;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.data.searchexp.repository.SearchExperienceContextDeviceStorage;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;

public final class AppModule_ProvideSearchExperienceContextRepositoryFactory implements Factory<SearchExperienceContextRepository> {
    private final AppModule2 module;
    private final Provider<SearchExperienceContextDeviceStorage> storageProvider;


    public AppModule_ProvideSearchExperienceContextRepositoryFactory(
            AppModule2 module,
            Provider<SearchExperienceContextDeviceStorage> storageProvider) {
        assert module != null;
        this.module = module;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public SearchExperienceContextRepository get() {  
      return provideSearchExperienceContextRepository();  
    }

    /**
     * A null from the storage provider passes straight through the bind method and is caught here
     * by checkNotNull, which throws NullPointerException.
     */
    public SearchExperienceContextRepository provideSearchExperienceContextRepository() {
        return Preconditions.checkNotNull(
                module.bindSearchExperienceContextRepository(storageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchExperienceContextRepository> create(AppModule2 module, Provider<SearchExperienceContextDeviceStorage> storageProvider) {  
        return new AppModule_ProvideSearchExperienceContextRepositoryFactory(module, storageProvider);  
    }
}
