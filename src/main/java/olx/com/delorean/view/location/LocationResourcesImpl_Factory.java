package olx.com.delorean.view.location;

import android.content.Context;

import b.a.c_2;
import javax.a.a_2;
import olx.com.delorean.domain.repository.CountryRepository;

/**
 * Builds a new LocationResourcesImpl on every get() call, so instances are not shared between
 * callers.
 */
@SuppressWarnings("all")
public final class LocationResourcesImpl_Factory implements c_2<LocationResourcesImpl> {
    private final a_2<Context> contextProvider;
    private final a_2<CountryRepository> countryRepositoryProvider;

    public LocationResourcesImpl_Factory(a_2<Context> contextProvider, a_2<CountryRepository> countryRepositoryProvider) {
        // Asserts run only when the JVM enables assertions; otherwise a null argument fails later,
        // inside get().
        assert contextProvider!= null;
        this.contextProvider = contextProvider;
        assert countryRepositoryProvider!= null;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    @Override
    public LocationResourcesImpl get() {
        return new LocationResourcesImpl(contextProvider.get(), countryRepositoryProvider.get());
    }

    public static c_2<LocationResourcesImpl> create(a_2<Context> contextProvider, a_2<CountryRepository> countryRepositoryProvider) {
        return new LocationResourcesImpl_Factory(contextProvider, countryRepositoryProvider);
    }
}
