package olx.com.delorean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.letgo.ar.R;

import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

import org.robolectric.Robolectric;

/**
 * Drives the app's screens as a user does (types, taps, follows the activity the app started) while the replacement
 * answers, running the main looper until what the screen waits for has come.
 */
public final class Screens {

    /** Home, reached from the launcher as a new user reaches it (see ProgramStartTest). */
    public static Activity home() throws Exception {
        return ProgramStartTest.home();
    }

    /** The login screen as a user opens it: home, the Account tab, its "log in" button. */
    public static LoginActivity login() throws Exception {
        Activity home = home();
        tap(home, R.id.navigation_my_account);
        tap(home, R.id.login_button);
        return next(home, LoginActivity.class);
    }

    /** The country the replacement's locate/ answers, saved and applied as the splash does with it. */
    public static Country locatedCountry() throws Exception {
        Replacement.start();
        String json;
        try (InputStream in = new URL(Replacement.base() + "/locate").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Country country = GsonFactory.getGson().fromJson(
                com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("country"), Country.class);
        DeloreanApplication.getInstance().getAppComponent().getCountryRepository().saveCountry(country);
        // The category metadata as the configuration update stores it (the app ships no asset copy of it yet).
        DiskStorageDataSource disk = new DiskStorageDataSource(DeloreanApplication.getInstance());
        if (!disk.hasFile(country.getIsoCode(), "category_metadata.json")) {
            disk.writeOnFile(country.getIsoCode(), "category_metadata.json", "{\"data\":[]}");
        }
        DeloreanApplication.getInstance().setCountry(country);
        return country;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        idle();
        return activity;
    }

    /** The activity that this one started last, built as Android would. */
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(intent);
    }

    /** The activity of this type that this one started (others it started before are passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return open(intent);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + type.getSimpleName());
    }

    /** A session opened at the replacement (as a login does) and kept in the app's session store. */
    public static JsonObject loggedIn(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + "/api/v1/auth/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("{\"grantType\":\"password\",\"email\":\"" + email + "\",\"password\":\""
                + password + "\"}").getBytes(StandardCharsets.UTF_8));
        JsonObject data;
        JsonObject users;
        try (InputStream in = connection.getInputStream()) {
            JsonObject login = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            data = login.getAsJsonObject("data");
            users = login.getAsJsonObject("metadata").getAsJsonObject("users");
        }
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        session.setUser(GsonFactory.getGson().fromJson(users.get(data.get("user_id").getAsString()), User.class));
        session.setApiToken(new Token(data.get("access_token").getAsString(), data.get("refresh_token").getAsString(),
                data.get("chat_token").getAsString(), data.get("hub_token").getAsString()));
        return data;
    }

    /** Who the replacement sent its last code to (as the app named the phone or e-mail). */
    public static String lastCodeRecipient() {
        return Replacement.log().stream().filter(l -> l.startsWith("code for ")).reduce((a, b) -> b).get()
                .replaceAll("code for (.*): .*", "$1");
    }

    /** Types a 4-digit code into the PIN boxes and sends it. */
    public static void pin(Activity screen, String code) {
        int[] fields = {R.id.pin_1, R.id.pin_2, R.id.pin_3, R.id.pin_4};
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], code.substring(i, i + 1));
        }
        tap(screen, R.id.send_button);
    }

    public static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        EditText field = view instanceof AuthenticationTextFieldView
                ? ((AuthenticationTextFieldView) view).getEditText() : (EditText) view;
        field.setText(text);
        idle();
    }

    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " has no view "
                    + activity.getResources().getResourceEntryName(id));
        }
        tap(view);
    }

    /**
     * Taps the view as a finger does, after a swipe of the lists or scroll views that hold it: fails unless it is shown
     * inside its window with a size.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        android.graphics.Rect seen = new android.graphics.Rect();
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

    /** Runs the main looper until the condition holds (the replacement answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("waited in vain for " + what);
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity).contains(text);
    }

    public static List<String> texts(Activity activity) {
        return ProgramStartTest.texts(activity.getWindow().getDecorView(), new java.util.ArrayList<>());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Screens() {
    }
}
