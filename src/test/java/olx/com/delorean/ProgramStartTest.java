package olx.com.delorean;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.splash.SplashActivity;

/**
 * Starts the program as Android would: the Application class named in the manifest, then the launcher activity
 * (MAIN/LAUNCHER). Prints the screen it reached and the texts it shows, and saves a screenshot to
 * target/screenshots/start.png. This is also the README's start command, and the test of jobs 1 (the process start)
 * and 2 (the splash's routing: country, configuration, place, onboarding, home) against the replacement servers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class ProgramStartTest {

    public static final String LAUNCHER = "olx.com.delorean.view.splash.SplashActivity";

    @Test
    public void startsTheLauncherScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        assertTrue("the manifest's Application class runs", application.getClass().getName().endsWith("DeloreanApplication"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        assertTrue("the manifest names a launcher",
                !application.getPackageManager().queryIntentActivities(main, 0).isEmpty());
        Activity splash = Screens.open(main.setClassName(application, LAUNCHER));
        List<String> texts = show(splash);
        assertTrue("the first screen shows the app's name", texts.contains(splash.getString(splash.getApplicationInfo().labelRes)));
        Screens.screenshot(splash, "splash");

        Activity home = Screens.home();
        assertTrue("the splash goes on to home", home.getClass().getName().endsWith("BottomNavActivity"));
        View feed = home.findViewById(com.letgo.ar.R.id.search_experience_widgets_list);
        for (int i = 0; i < 100 && !Screens.shows(home, "iPhone 12 128GB"); i++) {
            feed.scrollBy(0, 50);
            Screens.settle();
        }
        assertTrue("the feed lists the replacement's ads near the user", show(home).contains("iPhone 12 128GB"));
        assertTrue("the ad's card shows inside the window",
                Screens.withText(home, "iPhone 12 128GB").getGlobalVisibleRect(new android.graphics.Rect()));
        System.out.println("Screenshot: " + Screens.screenshot(home, "start"));
    }

    /** The user leaves the splash and comes back to it while it loads the configuration: the splash still goes home. */
    @Test
    public void goesHomeAfterTheUserLeavesAndComesBackWhileTheSplashLoads() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(application, LAUNCHER));
        // The splash keeps the located country's map centre, then asks for the configuration: right then, before the
        // configuration answers, the user leaves the app and comes back.
        Handler main = new Handler(Looper.getMainLooper());
        SharedPreferences.OnSharedPreferenceChangeListener countryHandled = (preferences, key) -> {
            if ("lastLocationLat".equals(key)) {
                main.post(() -> splash.pause().resume());
            }
        };
        application.getSharedPreferences("panamera_preferences", Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(countryHandled);
        Activity screen = Screens.show(splash);
        while (!(screen instanceof BottomNavActivity)) {
            if (screen instanceof OnBoardingActivity) {
                Screens.tap(screen, com.letgo.ar.R.id.onboarding_not_now);
            }
            screen = Screens.next(screen);
        }
    }

    /** Prints the screen and the texts it shows; returns the texts. */
    private static List<String> show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = Screens.texts(activity);
        for (String text : texts) {
            System.out.println("  shows: " + text);
        }
        return texts;
    }
}
