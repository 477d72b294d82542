/*
 * Sends android Log calls through a master switch and one switch per level, all stored in
 * AppPreferences under "log.show" keys. A message is written only when the master flag and its
 * level flag are both on and the message is not null. The master flag starts as false, so nothing
 * is logged until initLogSettings or setLogEnabled runs. The level setters store only their own
 * key, while changing the master flag reloads every level.
 */
package olx.com.delorean.util;

import android.util.Log;

import olx.com.delorean.helpers.AppPreferences;

public final class Logger2 {

    private static boolean logEnabled;
    private static boolean errorEnabled = true;
    private static boolean warningEnabled = true;
    private static boolean infoEnabled = true;
    private static boolean debugEnabled = true;
    private static boolean verboseEnabled = true;

    /**
     * Overwrites every in-memory flag, the master one included. defaultValue is used for any key
     * that was never stored.
     */
    private static void loadLogSettings(Boolean defaultValue) {
        logEnabled = AppPreferences.getBoolean("log.show", defaultValue);
        warningEnabled = AppPreferences.getBoolean("log.show.warning", defaultValue);
        verboseEnabled = AppPreferences.getBoolean("log.show.verbose", defaultValue);
        infoEnabled = AppPreferences.getBoolean("log.show.info", defaultValue);
        errorEnabled = AppPreferences.getBoolean("log.show.error", defaultValue);
        debugEnabled = AppPreferences.getBoolean("log.show.debug", defaultValue);
    }

    public static void logInfo(String tag, String message) {
        if (logEnabled && infoEnabled && message != null) {
            Log.i(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (logEnabled && debugEnabled && message != null) {
            Log.d(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (logEnabled && warningEnabled && message != null) {
            Log.w(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (logEnabled && errorEnabled && message != null) {
            Log.e(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable exception) {
        if (logEnabled && errorEnabled && message != null) {
            Log.e(tag, message, exception);
        }
    }

    public static void logVerbose(String tag, String message) {
        if (logEnabled && verboseEnabled && message != null) {
            Log.v(tag, message);
        }
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * Reloads every level from preferences and uses the new value only for levels that were never
     * set. For example, setLogEnabled(true) with "log.show.debug" stored as false leaves debug
     * logging off.
     */
    public static void setLogEnabled(boolean value) {
        logEnabled = value;
        AppPreferences.putBoolean("log.show", value);
        loadLogSettings(value);
    }

    public static boolean isErrorEnabled() {
        return errorEnabled;
    }

    public static void setErrorEnabled(boolean value) {
        errorEnabled = value;
        AppPreferences.putBoolean("log.show.error", value);
    }

    public static boolean isWarningEnabled() {
        return warningEnabled;
    }

    public static void setWarningEnabled(boolean value) {
        warningEnabled = value;
        AppPreferences.putBoolean("log.show.warning", value);
    }

    public static boolean isInfoEnabled() {
        return infoEnabled;
    }

    public static void setInfoEnabled(boolean value) {
        infoEnabled = value;
        AppPreferences.putBoolean("log.show.info", value);
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean value) {
        debugEnabled = value;
        AppPreferences.putBoolean("log.show.debug", value);
    }

    public static boolean isVerboseEnabled() {
        return verboseEnabled;
    }

    public static void setVerboseEnabled(boolean value) {
        verboseEnabled = value;
        AppPreferences.putBoolean("log.show.verbose", value);
    }

    /**
     * value is stored only when no "log.show" key exists yet; a stored value always wins. The
     * level flags then default to the master flag.
     */
    public static void initLogSettings(boolean value) {
        if (!AppPreferences.hasKey("log.show")) {
            AppPreferences.putBoolean("log.show", value);
        }

        logEnabled = AppPreferences.getBoolean("log.show", true);
        loadLogSettings(logEnabled);
    }

}
