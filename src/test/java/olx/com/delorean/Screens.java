package olx.com.delorean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.letgo.ar.R;

import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The tests' steps, taken on the app's screens as a user takes them while the replacement answers: open the app, follow
 * the screen that a screen started, tap, type, read the texts shown, wait (the main looper running) until what a screen
 * waits for has come, log in through the login screens.
 */
public final class Screens {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    /**
     * Home, reached from the launcher as a new user reaches it: the splash (country, configuration, user location), the
     * onboarding's "not now", then the home screen the app starts; the system's permission requests turned down.
     */
    public static BottomNavActivity home() throws Exception {
        Activity screen = open(new Intent(DeloreanApplication.getInstance(), SplashActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        settle();
        while (!(screen instanceof BottomNavActivity)) {
            if (screen instanceof OnBoardingActivity) {
                tap(screen, R.id.onboarding_not_now);
            }
            screen = next(screen);
        }
        settle();
        denyPermissions(screen);
        return (BottomNavActivity) screen;
    }

    /** The home screen as the app shows it again after the login (the home activity started anew). */
    public static BottomNavActivity homeAgain() throws Exception {
        return open(new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class));
    }

    /** The login screen as a user opens it: home, the Account tab, its "log in" button. */
    public static LoginActivity login() throws Exception {
        Activity home = home();
        tap(home, R.id.navigation_my_account);
        tap(home, R.id.login_button);
        return next(home, LoginActivity.class);
    }

    /** The login screen's e-mail method: tapped, the terms accepted, the e-mail sent. */
    public static LoginActivity sendEmail(LoginActivity login, String email) throws Exception {
        waitFor("the login methods", () -> login.findViewById(R.id.authentication_email) != null
                && login.findViewById(R.id.authentication_email).isShown());
        tap(login, R.id.authentication_email);
        if (login.findViewById(R.id.accept_button) != null) {
            tap(login, R.id.accept_button);
        }
        type(login, R.id.login_email, email);
        tap(login, R.id.send_button);
        return login;
    }

    /** Logs the user in from the start through the login screens' e-mail steps, until the login screen closes. */
    public static void signIn(String email, String password) throws Exception {
        signIn(login(), email, password);
    }

    /** Logs the user in on the login screen through its e-mail steps, until it closes. */
    public static void signIn(LoginActivity login, String email, String password) throws Exception {
        sendEmail(login, email);
        waitFor("the password step", () -> login.findViewById(R.id.login_password) != null);
        type(login, R.id.login_password, password);
        tap(login, R.id.login_button);
        waitFor("the session", () -> DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository()
                .isUserLogged());
        waitFor("the login screen to close", login::isFinishing);
    }

    /** The activity that the intent names, created, started, resumed and shown as Android would, and let load. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return show(Robolectric.buildActivity(type, intent));
    }

    /** The activity shown, kept so that the screens it opens can send it to the background. */
    public static <T extends Activity> T show(ActivityController<T> controller) {
        T activity = controller.setup().visible().get();
        CONTROLLERS.put(activity, controller);
        idle();
        return activity;
    }

    /** The next screen of the app that from started, shown as Android would, from going to the background. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        return next(from, null);
    }

    /**
     * The screen of this type that from started (the others it started before passed over, the system's permission
     * requests turned down), shown as Android would, from going to the background; fails when it starts none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(from.getClass().getSimpleName() + " to start " + (type == null ? "a screen" : type.getSimpleName()), () -> {
            for (Intent intent; found[0] == null && (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                    deny(from, intent);
                } else if (intent.getComponent() != null
                        && (type == null || intent.getComponent().getClassName().equals(type.getName()))) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        ActivityController<? extends Activity> controller = resumed(from) ? CONTROLLERS.get(from) : null;
        if (controller != null) {
            controller.pause();
        }
        T next = open(found[0]);
        if (controller != null) {
            controller.stop();
        }
        return next;
    }

    private static boolean resumed(Activity activity) {
        return !activity.isFinishing() && CONTROLLERS.containsKey(activity) && state(activity) == Lifecycle.State.RESUMED;
    }

    private static Lifecycle.State state(Activity activity) {
        return activity instanceof LifecycleOwner ? ((LifecycleOwner) activity).getLifecycle().getCurrentState() : null;
    }

    /** Hands the result of the finished screen back to the screen that started it, which comes back to the front. */
    public static void returnResult(Activity from, Activity finished) throws InterruptedException {
        back(from, finished, () -> shadowOf(from).receiveResult(finished.getIntent(),
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent()));
    }

    /** The screen comes back to the front (restarted, resumed) once the one over it has finished, as Android does. */
    public static void back(Activity to, Activity finished) throws InterruptedException {
        back(to, finished, () -> { });
    }

    private static void back(Activity to, Activity finished, Runnable result) throws InterruptedException {
        waitFor(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        ActivityController<? extends Activity> controller = CONTROLLERS.get(to);
        boolean stopped = controller != null && state(to) == Lifecycle.State.CREATED;
        if (stopped) {
            controller.restart();
            denyPermissions(to);
        }
        result.run();
        if (stopped) {
            controller.resume();
        }
        idle();
    }

    /** The user turns down the system's permission requests that the screen has made and not had answered. */
    public static void denyPermissions(Activity activity) {
        for (Intent next; (next = shadowOf(activity).peekNextStartedActivity()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()); ) {
            deny(activity, shadowOf(activity).getNextStartedActivity());
        }
    }

    private static void deny(Activity from, Intent request) {
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names == null ? 0 : names.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /**
     * Runs the service that the app started with the intent on its own worker thread, as an IntentService does, while
     * the main looper turns; returns when it has handled the intent.
     */
    public static void runService(Intent intent) throws Exception {
        Class<? extends IntentService> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(IntentService.class);
        IntentService service = Robolectric.buildIntentService(type, intent).create().get();
        Thread worker = new Thread(() -> {
            try {
                Method handle = type.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        waitFor(type.getSimpleName(), () -> !worker.isAlive());
    }

    /** Runs the intent service that the screen started last (services started by action alone passed over). */
    public static void runService(Activity from) throws Exception {
        idle();
        for (Intent intent; (intent = shadowOf(from.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && IntentService.class.isAssignableFrom(
                    Class.forName(intent.getComponent().getClassName()))) {
                runService(intent);
                return;
            }
        }
        throw new AssertionError("no service started");
    }

    /** Types the text into the field: the text box itself, or the first one inside the field's view. */
    public static void type(View field, String text) {
        EditText box = first(field, EditText.class);
        if (box == null) {
            throw new AssertionError(name(field) + " has no text box");
        }
        box.setText(text);
        idle();
    }

    /** The first view of the type in the view's tree (the view itself, else its children's, depth first). */
    public static <T extends View> T first(View view, Class<T> type) {
        return type.cast(first(view, type::isInstance));
    }

    /** The first view in the view's tree that matches (the view itself, else its children's, depth first). */
    public static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        type(view(activity, id), text);
    }

    /** Types a 4-digit code into the PIN boxes and sends it. */
    public static void pin(Activity screen, String code) {
        int[] fields = {R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4};
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], code.substring(i, i + 1));
        }
        tap(screen, R.id.send_button);
    }

    public static void tap(Activity activity, int id) {
        tap(view(activity, id));
    }

    private static View view(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " has no view "
                    + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    /**
     * Taps the text once the screen shows it: its nearest clickable parent gets the tap, or, where none is, the topmost
     * clickable view under the text's centre (a row's overlay).
     */
    public static void tap(Activity activity, String text) throws InterruptedException {
        waitFor("\"" + text + "\" in " + activity.getClass().getSimpleName(),
                () -> find(activity.getWindow().getDecorView(), text) != null);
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
        tap(target);
    }

    /**
     * Taps the view as a finger does, after a swipe of the lists or scroll views that hold it: fails unless it is shown
     * inside its window with a size.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        Rect seen = new Rect();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen)) {
            throw new AssertionError("no finger can tap " + name(view) + ": shown " + view.isShown() + ", size "
                    + view.getWidth() + "x" + view.getHeight() + ", top " + view.getTop() + ", seen " + seen);
        }
        view.performClick();
        idle();
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }

    /** Taps the bottom navigation's tab. */
    public static void tab(Activity home, int tab) {
        ((BottomNavigationView) home.findViewById(R.id.navigation_nav)).setSelectedItemId(tab);
        idle();
    }

    /** The texts of each row of a list, each row drawn by the list's own adapter (the screen shows only the first few). */
    @SuppressWarnings("unchecked")
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(String.join(" | ", texts(holder.itemView)));
        }
        return rows;
    }

    /** The row of the list that shows the text, scrolled into the list as a swipe brings it. */
    public static View row(RecyclerView list, String text) throws InterruptedException {
        List<String> rows = rows(list);
        int position = 0;
        while (position < rows.size() && !Arrays.asList(rows.get(position).split(" \\| ")).contains(text)) {
            position++;
        }
        if (position == rows.size()) {
            throw new AssertionError("no row shows " + text + " in " + rows);
        }
        list.scrollToPosition(position);
        View[] row = new View[1];
        waitFor("the row of " + text + " in the list", () -> {
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                row[0] = texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the row of the list that shows the text. */
    public static void tapRow(RecyclerView list, String text) throws InterruptedException {
        tap(row(list, text));
    }

    /** The view that shows the text; fails when none shows it. */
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

    private static View under(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
                || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = under(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return view.isClickable() ? view : null;
    }

    private static View find(View view, String text) {
        return first(view, shown -> shown instanceof TextView && text.contentEquals(((TextView) shown).getText())
                && shown.isShown());
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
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

    /** Runs the main looper (its clock going on) until the condition holds; fails after a minute. */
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
     * Runs the main looper until the app has posted nothing to it for a second (ten at most). A test's screens keep
     * answering late (the inbox's delayed and debounced refreshes); run at its end, so that no answer lands in the
     * next test's start, where Robolectric runs the main looper before the new activity thread exists.
     */
    public static void quiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        long still = System.currentTimeMillis();
        while (System.currentTimeMillis() - still < 1000 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                idle();
                still = System.currentTimeMillis();
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for half a second, letting background requests answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(25);
        }
        idle();
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Screens() {
    }
}
