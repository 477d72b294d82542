package olx.com.delorean.view.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.letgo.ar.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.TestDeloreanApplication;
import olx.com.delorean.fragments.ErrorFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = EndPointSwitchTest.SwitchedEndPoint.class)
public class EndPointSwitchTest {

    /** The process as it starts again after a developer chose a custom end point (the environment screen's "end_point"). */
    public static class SwitchedEndPoint extends TestDeloreanApplication {
        @Override
        public void onCreate() {
            try {
                Replacement.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            getSharedPreferences("panamera_preferences", Context.MODE_PRIVATE).edit()
                    .putString("end_point", Replacement.base() + "/staging/").commit();
            super.onCreate();
        }
    }

    /**
     * Job 73: after the end point is switched (custom, a staging path), the next start's API calls go there and none
     * to the country's API host; the country service, a host of its own, is still asked. This replacement has no
     * staging path, so the splash shows its error.
     */
    @Test
    public void theApiCallsGoToTheChosenEndPoint() throws Exception {
        Activity splash = Screens.open(new Intent(Intent.ACTION_MAIN).setClassName(
                org.robolectric.RuntimeEnvironment.getApplication(), ProgramStartTest.LAUNCHER));
        Screens.waitFor("the configuration asked at the end point", () -> Replacement.log().stream()
                .anyMatch(line -> line.startsWith("GET /staging/api/v1/configurations")));
        Screens.waitFor("the splash's error", () -> ((androidx.fragment.app.FragmentActivity) splash)
                .getSupportFragmentManager().findFragmentById(R.id.container) instanceof ErrorFragment);
        List<String> log = Replacement.log();
        assertTrue(log.toString(), log.stream().anyMatch(line -> line.startsWith("GET /locate?")));
        assertFalse(log.toString(), log.stream().anyMatch(line -> line.startsWith("GET /api/v1/")));
        assertEquals(Replacement.base() + "/staging/", olx.com.delorean.util.ServerConfig.getBaseUrl());
    }
}
