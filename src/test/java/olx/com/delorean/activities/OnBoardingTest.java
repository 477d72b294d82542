/*
 * Starts the app twice through its launcher intent, with the looper paused, and checks which
 * activity each start leads to. The first run goes splash, onboarding, home and then login. The
 * second start in the same test must reach home directly, so what the first run saved carries
 * over.
 */
package olx.com.delorean.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Job 4: the first start shows the onboarding; its "start" opens home, which asks for the login; a later start goes
 * straight home.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnBoardingTest {

    @Test
    public void onboardingShowsOnceThenNever() throws Exception {
        Activity splash = Screens.open(launcher());
        Activity onboarding = Screens.next(splash);
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        Screens.withText(onboarding, onboarding.getString(R.string.on_boarding_start));
        Screens.tap(onboarding, R.id.onboarding_start);
        Activity home = Screens.next(onboarding);
        assertEquals(BottomNavActivity.class, home.getClass());
        // Home opening the login right away is part of the first run's expected path.
        assertEquals(LoginActivity.class, Screens.next(home).getClass());

        // No state is reset before this start, so reaching home here depends on the onboarding
        // having been passed above.
        Activity again = Screens.open(launcher());
        assertEquals(BottomNavActivity.class, Screens.next(again).getClass());
    }

    /**
     * MAIN with the LAUNCHER category and an explicit class gives the splash the same intent as a
     * launcher start.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }
}
