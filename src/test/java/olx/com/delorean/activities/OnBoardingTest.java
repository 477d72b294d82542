package olx.com.delorean.activities;

import static olx.com.delorean.ProgramStartTest.nextScreen;
import static olx.com.delorean.ProgramStartTest.open;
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
        Activity splash = open(launcher());
        Activity onboarding = open(nextScreen(splash));
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        Screens.tap(onboarding, R.id.onboarding_start);
        Activity home = open(nextScreen(onboarding));
        assertEquals(BottomNavActivity.class, home.getClass());
        assertEquals(LoginActivity.class.getName(), nextScreen(home).getComponent().getClassName());

        Activity again = open(launcher());
        assertEquals(BottomNavActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
    }
}
