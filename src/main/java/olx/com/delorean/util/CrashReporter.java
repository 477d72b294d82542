/*
 * Static front end for Crashlytics and Answers, covering initialization with optional custom keys,
 * log messages, exceptions and custom events. Every method is gated by isEnabled, which returns
 * true.
 */
package olx.com.delorean.util;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import java.util.HashMap;

import io.fabric.sdk.android.Fabric;
import olx.com.delorean.helpers.AppPreferences;

public class CrashReporter {

    public CrashReporter() {
    }

    public static void initCrashReporting(Context context) {
		if (isEnabled()) {
            try {
                // Any Throwable while adding the NDK kit falls back to starting Fabric with the
                // Java Crashlytics kit alone.
                Fabric.with(context, new Crashlytics(), new CrashlyticsNdk());
            } catch (Throwable cnfe) {
                Fabric.with(context, new Crashlytics());
            }

            // The advertising id and site code are attached only when a country is set, and each
            // only when it is non-empty.
            if (DeeplinkConfig.getCountry2() != null) {
                String gaId = AppPreferences.getAdvertisingId();
                if (!TextUtils.isEmpty(gaId)) {
                    Crashlytics.setString("advertising_id", gaId);
                }

                String siteCode = DeeplinkConfig.getSiteCode2();
                if (!TextUtils.isEmpty(siteCode)) {
                    Crashlytics.setString("site_code", siteCode);
                }
            }
		} else {
            Fabric.with(context);
        }
	}


	public static void logMessage(String message) {
		if (isEnabled()) {
			Crashlytics.log(message);
		}
	}

    public static void logMessageWithLevel(int priority, String tag, String message) {
        if (isEnabled()) {
            Crashlytics.log(priority, tag, message);
        }
    }

	public static void logException(Throwable throwable) {
		if (isEnabled()) {
            Crashlytics.getInstance();
            Crashlytics.logException(throwable);
		}
	}

    public static void logEvent(String event, HashMap<String, String> parameters) {
        if (isEnabled()) {

            CustomEvent customEvent = new CustomEvent(event);
            // Each map entry becomes a custom attribute. parameters must be non-null, since its
            // key set is iterated.
            for (String key : parameters.keySet()) customEvent.putCustomAttribute(key, parameters.get(key));

            Answers.getInstance().logCustom(customEvent);
        }
    }

    private static boolean isEnabled() {
        return true;
    }
}
