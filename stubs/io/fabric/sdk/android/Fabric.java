/*
 * Stand-in for the crash-reporting SDK (Fabric-era, not served by any registry). with() starts
 * the given kits on the application context and keeps them; nothing is sent over the network.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Fabric {

    private static final String TAG = "Fabric";

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /**
     * Each call replaces the kept instance and starts the kits at once, unlike Fabric, where a
     * later with() returns the instance that the first call made.
     */
    public static Fabric with(Context context, Kit... kits) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        List<Kit> started = new ArrayList<>();
        for (Kit kit : kits) {
            kit.onStart(appContext);
            started.add(kit);
        }
        singleton = new Fabric(appContext, Collections.unmodifiableList(started));
        Log.i(TAG, "initialized with " + started.size() + " kit(s)");
        return singleton;
    }

    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric fabric = singleton;
        if (fabric != null) {
            for (Kit kit : fabric.kits) {
                if (type.isInstance(kit)) {
                    return type.cast(kit);
                }
            }
        }
        return null;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public Context getContext() {
        return context;
    }
}
