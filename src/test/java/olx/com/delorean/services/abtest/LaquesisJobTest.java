package olx.com.delorean.services.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.SharedPreferences;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.service.ABTestService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 83 and 85: at the start laquesis fetches the country's assignment from the A/B replacement, stores it, runs
 * the start-up experiments and answers flags from it; once its refresh interval has passed, coming back to the
 * foreground fetches the assignment again and a flag the replacement turned on is answered on.
 */
@RunWith(RobolectricTestRunner.class)
public class LaquesisJobTest {

    @Test
    public void startFetchesTheAssignmentAndRefreshesItWhenDue() throws Exception {
        Screens.home();
        assertEquals(1, fetches());
        ABTestService abTest = DeloreanApplication.getInstance().getAppComponent().getAbTestService();
        assertTrue("PAN-20777 is c here", abTest.shouldUseCustomNativeAdsOnly());
        assertTrue("PAN-26654 is b here", abTest.isNightmareCarouselOn());
        assertTrue(abTest.shouldUseAskForReview());
        assertFalse("assigned only in the Czech Republic", abTest.shouldUserChangeLocationOnEdit());
        assertFalse(abTest.shouldShowLegionLogin());

        Replacement.call("POST", "/admin/ab", "{\"flags\": {\"legion_login\": true, \"rate_us\": false}}");
        backToTheApp();
        assertEquals("the first background cycle fetches", 2, fetches());
        assertTrue(abTest.shouldShowLegionLogin());
        assertFalse(abTest.shouldUseAskForReview());

        Replacement.call("POST", "/admin/ab", "{\"flags\": {\"legion_login\": false}}");
        backToTheApp();
        assertEquals("not due yet: the stored assignment answers", 2, fetches());
        assertTrue(abTest.shouldShowLegionLogin());

        // the foreground interval the replacement set (30 minutes) passes
        SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ab_test_data_preferences", Context.MODE_PRIVATE);
        stored.edit().putLong("last_foreground_cycle_update_key",
                stored.getLong("last_foreground_cycle_update_key", 0) - 31 * 60_000L).commit();
        backToTheApp();
        assertEquals(3, fetches());
        assertFalse(abTest.shouldShowLegionLogin());
    }

    /** The user leaves the app (the system trims its hidden UI) and opens it again from the launcher. */
    private static void backToTheApp() throws Exception {
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Screens.home();
    }

    private static long fetches() {
        return Replacement.log().stream().filter(line -> line.startsWith("GET /assign?") && line.contains("cc=ar")).count();
    }
}
