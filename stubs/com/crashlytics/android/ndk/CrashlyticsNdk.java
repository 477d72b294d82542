/*
 * Stand-in for the crash-reporting SDK's native-crash kit (Fabric-era, not served by any
 * registry). There is no native part: the kit is only started and kept by Fabric.
 */
package com.crashlytics.android.ndk;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {

    public CrashlyticsNdk() {
    }
}
