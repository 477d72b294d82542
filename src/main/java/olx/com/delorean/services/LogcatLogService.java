/*
 * Writes log messages through Logger2, prefixing each with a per-instance sequence number. Both
 * log methods share the counter and are synchronized, so within one instance the numbers are
 * unique and follow call order.
 */
package olx.com.delorean.services;

import android.util.Log;

import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.util.Logger2;

public class LogcatLogService implements LogService {

    /**
     * Incremented after use: the first message reads "0: ...", the next "1: ...".
     */
    private long sequence = 0;

    LogcatLogService() {
    }

    @Override
    public synchronized void log(String message) {
        Logger2.logInfo("NOT_DEFINED", String.valueOf(sequence++) + ": " + message);
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        // The tag is used both as the Logger2 tag and inside the text, e.g. "3: Net - timeout".
        String logMessage = String.valueOf(sequence++) + ": " + tag + " - " + message;
        switch (priority) {
            case Log.ERROR:
                Logger2.logError(tag, logMessage);
                break;
            case Log.DEBUG:
                Logger2.logDebug(tag, logMessage);
                break;
            case Log.WARN:
                Logger2.logWarning(tag, logMessage);
                break;
            case Log.INFO:
                Logger2.logInfo(tag, logMessage);
                break;
            case Log.VERBOSE:
            // ASSERT and any unrecognized priority fall back to verbose.
            default:
                Logger2.logVerbose(tag, logMessage);
                break;
        }
    }

    @Override
    public synchronized void logException(Throwable throwable) {
        // Does not advance the sequence counter.
        Logger2.logError("EXCEPTION", throwable.toString(), throwable);
    }
}
