/*
 * Stand-in for the crash-reporting SDK (Fabric-era, not served by any registry): the base of the
 * parts handed to Fabric.with. A kit remembers the context it was started with.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    void onStart(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
