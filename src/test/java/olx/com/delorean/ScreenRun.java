package olx.com.delorean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Waits, taps and runs what a screen started, for the profile and account jobs, while the replacement answers. */
public final class ScreenRun {

    /** Runs the main looper until the condition holds (the replacement answers on background threads). */
    public static void until(String what, BooleanSupplier condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(60);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(40);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The texts the activity's window shows. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        return ProgramStartTest.texts(root, new java.util.ArrayList<>());
    }

    /** Saves what the activity shows to target/screenshots/name.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        ProgramStartTest.screenshot(activity.getWindow().getDecorView(), new java.io.File("target/screenshots/" + name + ".png"));
    }

    /** Waits until the activity shows text. */
    public static void shows(Activity activity, String text) throws Exception {
        try {
            until("\"" + text + "\"", () -> texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(activity) + ", not " + text);
        }
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Runs the service that the activity started last, as Android would (an IntentService handles it). */
    public static void runService(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from.getApplication()).getNextStartedService();
        // Services that the app starts by action alone, or that aren't intent services (the libraries' own), are
        // passed over.
        while (intent != null && !isIntentService(intent)) {
            intent = shadowOf(from.getApplication()).getNextStartedService();
        }
        if (intent == null) {
            throw new AssertionError("no service started");
        }
        try {
            Robolectric.buildIntentService(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(android.app.IntentService.class), intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The HTTP status the replacement answers for a GET of path. */
    public static int status(String path) throws Exception {
        return ((java.net.HttpURLConnection) new java.net.URL(Replacement.base() + "/" + path).openConnection())
                .getResponseCode();
    }

    /** Clicks the row that shows text (the text's first clickable ancestor). */
    public static void clickText(Activity activity, String text) throws Exception {
        try {
            until("\"" + text + "\"", () -> find(activity.getWindow().getDecorView(), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " shows " + texts(activity) + ", not " + text);
        }
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    static View find(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean isIntentService(Intent intent) {
        try {
            return intent.getComponent() != null && android.app.IntentService.class.isAssignableFrom(
                    Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        Screens.tap(view);
    }

    private ScreenRun() {
    }
}
