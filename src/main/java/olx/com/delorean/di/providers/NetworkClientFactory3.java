/*
 * Supplies a NetworkConfig, not a client object, by exposing NetworkConfigImpl through that
 * interface. get() fetches the implementation from its provider, passes it to
 * module.bindNetworkConfig and returns the null-checked result, repeating all of this on each
 * call.
 */
package olx.com.delorean.di.providers;

import com.norravia.network.NetworkConfig;
import com.norravia.network.NetworkConfigImpl;

public final class NetworkClientFactory3 implements dagger.internal.Factory<NetworkConfig> {
    private final AppModule2 module;

    private final javax.inject.Provider<NetworkConfigImpl> networkConfig;

    public NetworkClientFactory3(AppModule2 module, javax.inject.Provider<NetworkConfigImpl> networkConfig) {
        assert module != null;
        this.module = module;
        assert networkConfig != null;
        this.networkConfig = networkConfig;
    }

    @Override
    public NetworkConfig get() {
        return provideNetworkClient();
    }

    public NetworkConfig provideNetworkClient() {
        // A null from bindNetworkConfig throws a NullPointerException with the quoted message.
        return dagger.internal.Preconditions.checkNotNull(module.bindNetworkConfig(networkConfig.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<NetworkConfig> create(AppModule2 module,
            javax.inject.Provider<NetworkConfigImpl> networkConfig) {
        return new NetworkClientFactory3(module, networkConfig);
    }
}
