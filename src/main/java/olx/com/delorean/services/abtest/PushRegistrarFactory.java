/*
 * Dagger factory that gives each get() a new PushRegistrar over whatever PushDataStore its
 * provider returns at that moment. Whether the store is shared depends on that provider.
 */
package olx.com.delorean.services.abtest;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushRegistrarFactory implements Factory<PushRegistrar> {
    private final Provider<PushDataStore> dataStoreProvider;

    public PushRegistrarFactory(Provider<PushDataStore> dataStoreProvider) {
        // Checked only when Java assertions are enabled.
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public PushRegistrar get() {
        return new PushRegistrar(dataStoreProvider.get());
    }

    public static Factory<PushRegistrar> create(Provider<PushDataStore> dataStoreProvider) {
        return new PushRegistrarFactory(dataStoreProvider);
    }
}
