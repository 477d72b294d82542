/*
 * Forwards log messages to CrashReporter, prefixing each with a per-instance sequence number. All
 * methods are synchronized, so the numbers are unique and follow call order within one instance.
 */
package olx.com.delorean.services;

import android.util.Log;

import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.util.CrashReporter;

public class ReportingLogService implements LogService {

    private long sequence = 0;

    ReportingLogService() {
    }

    @Override
    public synchronized void log(String message) {
        CrashReporter.logMessage(String.valueOf(sequence++) + ": " + message);
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        CrashReporter.logMessageWithLevel(priority, tag, String.valueOf(sequence++) + ": " + message);
    }

    @Override
    public synchronized void logException(Throwable throwable) {
        // After reporting the throwable, adds a numbered INFO breadcrumb describing it, or
        // placeholder text when it is null. The nested log call re-enters the same monitor, which
        // Java allows.
        CrashReporter.logException(throwable);
        if (throwable != null) {
            log(Log.INFO, "EXCEPTION", "Previous Exception: " + throwable.toString());
        } else {
            log(Log.INFO, "EXCEPTION", "Previous Exception: Not Defined");
        }
    }

}
