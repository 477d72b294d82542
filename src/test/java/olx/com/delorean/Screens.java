package olx.com.delorean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

import org.robolectric.Robolectric;

/**
 * Drives the app's screens as a user does (types, taps, follows the activity the app started) while the replacement
 * answers, running the main looper until what the screen waits for has come.
 */
public final class Screens {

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

    public static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        EditText field = view instanceof AuthenticationTextFieldView
                ? ((AuthenticationTextFieldView) view).getEditText() : (EditText) view;
        field.setText(text);
        idle();
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Runs the main looper until the condition holds (the replacement answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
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
