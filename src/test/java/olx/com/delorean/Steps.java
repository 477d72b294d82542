package olx.com.delorean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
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
                Screens.tap(screen, R.id.onboarding_not_now);
            }
            screen = next(screen);
        }
        waitFor("the home screen", () -> true);
        denyPermissions(screen);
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
        long end = System.currentTimeMillis() + 60000;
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
            for (Intent intent; found[0] == null
                    && (intent = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    deny(from, intent);
                }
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

    /**
     * Taps the text: its nearest clickable parent gets the click, or, where none is, the topmost clickable view under
     * the text's centre (a row's overlay).
     */
    public static void click(Activity activity, String text) {
        View shown = withText(activity, text);
        View target = shown;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            int[] at = new int[2];
            shown.getLocationOnScreen(at);
            View over = under(activity.getWindow().getDecorView(), at[0] + shown.getWidth() / 2,
                    at[1] + shown.getHeight() / 2);
            target = over == null ? shown : over;
        }
        Screens.tap(target);
    }

    private static View under(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
                || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = under(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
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

    /** The user turns down the system's permission requests that the screen has made and not had answered. */
    public static void denyPermissions(Activity activity) {
        for (Intent next; (next = Shadows.shadowOf(activity).peekNextStartedActivity()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()); ) {
            deny(activity, Shadows.shadowOf(activity).getNextStartedActivity());
        }
    }

    /** The user turns down the system's permission request that the screen made. */
    private static void deny(Activity from, Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names == null ? 0 : names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        Shadows.shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Hands the result of the finished screen back to the screen that started it (restarted, resumed), as Android does. */
    public static void returnResult(Activity from, Activity finished) throws InterruptedException {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        ActivityController<? extends Activity> controller = CONTROLLERS.get(from);
        if (controller != null) {
            controller.restart();
            denyPermissions(from);
        }
        Shadows.shadowOf(from).receiveResult(finished.getIntent(), Shadows.shadowOf(finished).getResultCode(),
                Shadows.shadowOf(finished).getResultIntent());
        if (controller != null) {
            controller.resume();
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
