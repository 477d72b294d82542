package olx.com.delorean;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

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
        Activity splash = open(main.setClassName(application, LAUNCHER));
        List<String> texts = show(splash);
        assertTrue("the first screen shows the app's name", texts.contains(splash.getString(splash.getApplicationInfo().labelRes)));
        screenshot(splash.getWindow().getDecorView(), new File("target/screenshots/splash.png"));

        Activity home = home();
        View root = home.getWindow().getDecorView();
        assertTrue("the splash goes on to home", home.getClass().getName().endsWith("BottomNavActivity"));
        View feed = home.findViewById(com.letgo.ar.R.id.search_experience_widgets_list);
        for (int i = 0; i < 100 && !texts(root, new ArrayList<>()).contains("iPhone 12 128GB"); i++) {
            feed.scrollBy(0, 50);
            settle();
        }
        assertTrue("the feed lists the replacement's ads near the user", show(home).contains("iPhone 12 128GB"));
        assertTrue("the ad's card shows inside the window",
                Steps.withText(home, "iPhone 12 128GB").getGlobalVisibleRect(new android.graphics.Rect()));
        System.out.println("Screenshot: " + screenshot(root, new File("target/screenshots/start.png")));
    }

    /**
     * The way a new user reaches home: the launcher (splash: country, configuration, location), the onboarding's
     * "not now", then the home screen the app starts.
     */
    public static Activity home() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(application, LAUNCHER);
        Activity screen = open(main);
        while (!screen.getClass().getName().endsWith("BottomNavActivity")) {
            if (screen.getClass().getSimpleName().equals("OnBoardingActivity")) {
                Screens.tap(screen, com.letgo.ar.R.id.onboarding_not_now);
            }
            screen = open(nextScreen(screen));
        }
        settle();
        return screen;
    }

    /** Starts the screen that the intent names, as Android would, and lets it load. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Runs the main looper for a while, letting background requests answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Prints the screen and the texts it shows; returns the texts. */
    public static List<String> show(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        List<String> texts = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        for (String text : texts) {
            System.out.println("  shows: " + text);
        }
        return texts;
    }

    /**
     * Runs the main looper (and lets background work finish) until the activity starts another screen; returns the
     * intent it started.
     */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no screen");
    }

    public static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public static File screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
