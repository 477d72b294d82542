/*
 * Dagger factory that builds a new PushDataStore on each get(). It takes the tracking context
 * repository from the injected provider at that moment, not at construction.
 */
package olx.com.delorean.services.abtest;

import dagger.internal.Factory;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.TrackingContextRepository;

public final class PushDataStoreFactory implements Factory<PushDataStore> {
    private final Provider<TrackingContextRepository> repositoryProvider;

    public PushDataStoreFactory(Provider<TrackingContextRepository> repositoryProvider) {
        // Checked only when Java assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PushDataStore get() {
        return new PushDataStore(repositoryProvider.get());
    }

    public static Factory<PushDataStore> create(Provider<TrackingContextRepository> repositoryProvider) {
        return new PushDataStoreFactory(repositoryProvider);
    }
}
