package com.norravia.network;

import dagger.internal.Factory;

public final class NetworkConfigFactory implements Factory {
    private static final NetworkConfigFactory INSTANCE = new NetworkConfigFactory();

    @Override
    public Object get() {
        return createNetworkConfig();
    }

    public NetworkConfigImpl createNetworkConfig() {
        return new NetworkConfigImpl();
    }

    /**
     * Returns the shared factory; each {@code get()} creates a new {@code NetworkConfigImpl}.
     */
    public static Factory<NetworkConfigImpl> create() {
        return INSTANCE;
    }
}
