/*
 * Runs in the background to remind the logged-in user, through a notification, that some of their
 * ads need a new location, while limiting how often that reminder appears. onCreate must inject
 * userSessionRepository before onHandleIntent reads it. The counters then pass through
 * handleCounters into shouldRelocate, which checks the ads-to-relocate counter against a
 * notification count and a last-notification time kept in AppPreferences. Each notification shown
 * updates both stored values, and that is what limits the next runs.
 */
package olx.com.delorean.services.profile;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.LocationMigrationNotifier;

public class ValidateAdsLocationService extends IntentService {

    protected UserSessionRepository userSessionRepository;

    public ValidateAdsLocationService() {
        // The string passed to IntentService only names its worker thread.
        super("ProfileUpdateService");
    }

    public static void start(Context context) {
        Intent i = new Intent(context, ValidateAdsLocationService.class);
        context.startService(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens here because onHandleIntent uses userSessionRepository right away; a
        // service created without it would fail on that call.
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null result from the repository means the intent is dropped and nothing is stored.
        if (userSessionRepository.getLoggedUserMetadata() != null) {
            handleCounters(userSessionRepository.getLoggedUserMetadata());
        }
    }

    private void handleCounters(Counters counters) {
        if (counters != null) {
            if (shouldRelocate(counters)) {
                LocationMigrationNotifier.showMigrationNotification(getApplicationContext());
                // The count and date change only after a notification is shown. For example, a
                // count of 2 becomes 3, and the next check then fails its "< 3" condition.
                AppPreferences.setLocationlessNotificationCount(AppPreferences
                        .getLocationlessNotificationCount() + 1);
                AppPreferences.setLocationlessNotificationDate(System.currentTimeMillis());
            }
        }
    }

    // Notify at most 3 times, and no more often than every 7 days
    private boolean shouldRelocate(Counters counters) {
        // All three conditions must hold. For example, 2 ads to relocate, a count of 1 and a last
        // notice 8 days ago give true.
        Long lastRelocationDate = AppPreferences.getLocationlessNotificationDate();
        return counters.getAdsToRelocate() > 0 &&
                AppPreferences.getLocationlessNotificationCount() < 3 &&
                isRelocationDue(lastRelocationDate);
    }

    private boolean isRelocationDue(Long lastRelocationDate) {
        // A stored date of 0 counts as due at once. Otherwise more than 7 whole days must have
        // passed, so a gap of exactly 7 days does not count.
        return lastRelocationDate == 0 ||
                new DateFormatter(DeloreanApplication.getAppContext())
                        .getDifferenceInDays(System.currentTimeMillis(), lastRelocationDate) > 7;
    }

}
