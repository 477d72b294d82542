/*
 * Dagger factory that builds a LocationResourcesImpl from a Context provider and a
 * CountryRepository provider. The static create method wraps both providers, and each get call
 * asks the providers again, so a new instance is returned per call.
 */
package olx.com.delorean.view.location;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.CountryRepository;

@SuppressWarnings("all")
public final class LocationResourcesImpl_Factory implements Factory<LocationResourcesImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;

    public LocationResourcesImpl_Factory(Provider<Context> contextProvider, Provider<CountryRepository> countryRepositoryProvider) {
        // These asserts are checked only when JVM assertions are enabled; otherwise a null
        // provider surfaces later, on get.
        assert contextProvider!= null;
        this.contextProvider = contextProvider;
        assert countryRepositoryProvider!= null;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    @Override
    public LocationResourcesImpl get() {
        // Not cached here: scoping, if any, comes from the providers or the component.
        return new LocationResourcesImpl(contextProvider.get(), countryRepositoryProvider.get());
    }

    public static Factory<LocationResourcesImpl> create(Provider<Context> contextProvider, Provider<CountryRepository> countryRepositoryProvider) {
        return new LocationResourcesImpl_Factory(contextProvider, countryRepositoryProvider);
    }
}
