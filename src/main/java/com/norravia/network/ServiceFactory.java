/*
 * Builds a Retrofit service proxy. It seeds the config's path rules from the given map when the
 * config has none, wires a fresh component from the settings, context, config and cookie map, and
 * creates the interface from that component's Retrofit.
 */
package com.norravia.network;

import android.content.Context;

import com.norravia.network.internal.di.NetworkComponent2;
import com.norravia.network.internal.di.NetworkComponentImpl;
import com.norravia.network.internal.di.NetworkModule2;

import java.util.List;
import java.util.Map;

public class ServiceFactory {

    public static <T> T createService(Class<T> service, NetworkSettings settings, Context context, Map<String, List<String>> rules, NetworkConfig config, Map<String, String> cookies) {
        // Rules already on the config win, so later calls with a different map change nothing
        // unless the earlier map was null or empty.
        if (config.getRules() == null || config.getRules().isEmpty()) {
            config.setRules(rules);
        }
        // The cookies map becomes NetworkModule2's extraParams, sent as headers on every request;
        // it must not be null.
        NetworkComponent2 component = NetworkComponentImpl
                .builder()
                .module(new NetworkModule2(settings, context, config, cookies))
                .build();

        // Each call builds a new component and client; the disk cache is shared by all services.
        return component.getRetrofit().create(service);
    }

}
