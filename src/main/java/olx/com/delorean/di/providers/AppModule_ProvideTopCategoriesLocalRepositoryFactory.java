/*
 * Builds a TopCategoriesLocalRepository from three provided dependencies: the application, a Gson
 * and a CountryRepository. On each get() the providers are resolved left to right, the module's
 * provideTopCategoriesLocalRepository constructs a new repository from them, and checkNotNull
 * guards the result. Because the module calls the constructor each time, two get() calls give two
 * separate repositories.
 */
package olx.com.delorean.di.providers;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.home.TopCategoriesLocalRepository;
import olx.com.delorean.domain.repository.CountryRepository;

public final class AppModule_ProvideTopCategoriesLocalRepositoryFactory implements Factory<TopCategoriesLocalRepository> {
    private final AppModule2 module;
    private final Provider<DeloreanApplication> applicationProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;


    /**
     * The four asserts only fire with Java assertions enabled; in a normal run a null argument is
     * stored and shows up as a NullPointerException on the first get().
     */
    public AppModule_ProvideTopCategoriesLocalRepositoryFactory(
            AppModule2 module,
            Provider<DeloreanApplication> applicationProvider,
            Provider<Gson> gsonProvider,
            Provider<CountryRepository> countryRepositoryProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    @Override
    public TopCategoriesLocalRepository get() {  
      return provideTopCategoriesLocalRepository();
    }

    public TopCategoriesLocalRepository provideTopCategoriesLocalRepository() {
        return Preconditions.checkNotNull(
                module.provideTopCategoriesLocalRepository(applicationProvider.get(), gsonProvider.get(), countryRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Argument order must match the constructor: module, application provider, Gson provider,
     * country repository provider; swapping two providers does not compile because their generic
     * types differ.
     */
    public static Factory<TopCategoriesLocalRepository> create(AppModule2 module,
                                                                   Provider<DeloreanApplication> applicationProvider,
                                                                   Provider<Gson> gsonProvider,
                                                                   Provider<CountryRepository> countryRepositoryProvider) {
        return new AppModule_ProvideTopCategoriesLocalRepositoryFactory(module, applicationProvider, gsonProvider, countryRepositoryProvider);
    }
}
