package olx.com.delorean;

import android.app.Activity;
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
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.splash.SplashActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * How the browse tests drive screens the way a user does: wait (letting the main looper run) while the answers of
 * the replacement arrive, follow the activity that a screen started, read the texts that a screen shows.
 */
public final class Steps {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    /**
     * The home screen reached from the launcher as a new user reaches it: the splash (country, configuration, user
     * location), the onboarding's "not now", then the home screen the app starts.
     */
    public static BottomNavActivity home() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = show(Robolectric.buildActivity(SplashActivity.class, main));
        while (!(screen instanceof BottomNavActivity)) {
            if (screen instanceof OnBoardingActivity) {
                screen.findViewById(R.id.onboarding_not_now).performClick();
            }
            screen = next(screen);
        }
        return (BottomNavActivity) screen;
    }

    /** An activity created, started, resumed and shown, kept so that the screens it opens can pause it. */
    public static <T extends Activity> T show(ActivityController<T> controller) {
        T activity = controller.setup().visible().get();
        CONTROLLERS.put(activity, controller);
        return activity;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("waited in vain for " + what);
    }

    /**
     * The next screen of the app that from started (the system's permission requests passed over), built and shown
     * as Android would; fails when it starts none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start a screen", () -> {
            for (Intent intent; found[0] == null && (intent = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = intent.getComponent() == null ? null : intent;
            }
            return found[0] != null;
        });
        Class<T> type = (Class<T>) Class.forName(found[0].getComponent().getClassName());
        if (CONTROLLERS.containsKey(from) && !from.isFinishing()) {
            CONTROLLERS.get(from).pause().stop();
        }
        return show(Robolectric.buildActivity(type, found[0]));
    }

    /** The clickable view (or nearest clickable parent) that shows the text; fails when none shows it. */
    public static View withText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(activity));
        }
        return found;
    }

    /** Scrolls the list down, a swipe at a time, until the activity shows the text; fails when it never does. */
    public static void scrollTo(Activity activity, RecyclerView list, String text) throws InterruptedException {
        waitFor("the list laid out", () -> !list.isLayoutRequested());
        for (int i = 0; i < 30 && find(activity.getWindow().getDecorView(), text) == null; i++) {
            list.scrollBy(0, 200);
            waitFor("the list laid out", () -> !list.isLayoutRequested());
        }
        withText(activity, text);
    }

    /** Clicks the view that shows the text (its nearest clickable parent) and lets the main looper run. */
    public static void click(Activity activity, String text) {
        View view = withText(activity, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Hands the result of the finished screen back to the screen that started it, as Android does. */
    public static void returnResult(Activity from, Activity finished) throws InterruptedException {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        Shadows.shadowOf(from).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        if (CONTROLLERS.containsKey(from)) {
            CONTROLLERS.get(from).restart().resume();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Saves what the activity shows as a PNG under target/screenshots. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private Steps() {
    }
}
