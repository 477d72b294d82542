package olx.com.delorean.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.letgo.ar.R;
import com.syletia.laquesis.main.Laquesis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatePromptTest {

    /**
     * Job 74: at the twentieth app open (nineteen earlier ones counted on this device, the A/B replacement's rate_us
     * flag on), home asks to rate the app; "yes", then "rate" in the next dialog, opens the store.
     */
    @Test
    public void promptAtTheTwentiethOpenLeadsToTheStore() throws Exception {
        twentiethOpen(RuntimeEnvironment.getApplication().getSharedPreferences("rate_us_preferences", 0));
        Dialog prompt = dialog(RuntimeEnvironment.getApplication().getString(R.string.dialog_rate_title, "Tradely"));
        Screens.tap(((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog affirmative = dialog(RuntimeEnvironment.getApplication().getString(R.string.dialog_rate_affirmative_title));
        Screens.tap(((AlertDialog) affirmative).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor("the store opened", () -> {
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return store != null && String.valueOf(store.getData()).startsWith("market://details?id=");
        });
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("rate_us_preferences", 0)
                .getBoolean("set_as_showed", false));
    }

    /**
     * Job 74, the other branch: "not really" at the prompt opens the feedback form; the comment sent reaches the
     * tracking stream (the replacement's events) and the prompt counts as shown, without the store.
     */
    @Test
    public void notReallyLeadsToTheFeedbackForm() throws Exception {
        twentiethOpen(RuntimeEnvironment.getApplication().getSharedPreferences("rate_us_preferences", 0));
        Dialog prompt = dialog(RuntimeEnvironment.getApplication().getString(R.string.dialog_rate_title, "Tradely"));
        Screens.tap(((AlertDialog) prompt).getButton(DialogInterface.BUTTON_NEUTRAL));
        Dialog feedback = dialog(RuntimeEnvironment.getApplication().getString(R.string.dialog_rate_negative_title));
        ((android.widget.EditText) feedback.findViewById(R.id.rate_us_negative_comment)).setText("Search filters reset");
        Screens.tap(((AlertDialog) feedback).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor("the feedback on the stream", () -> "Search filters reset".equals(sent("review_leave_feedback_accept")));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("rate_us_preferences", 0)
                .getBoolean("set_as_showed", false));
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getData()).startsWith("market:"));
        }
    }

    /**
     * "Not now" after "yes" ends the prompt without the store; at the next twentieth open home asks nothing (the counter
     * starts again from 0).
     */
    @Test
    public void aDeclinedPromptIsNotAskedAgain() throws Exception {
        android.content.SharedPreferences rateUs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("rate_us_preferences", 0);
        twentiethOpen(rateUs);
        Dialog prompt = dialog(RuntimeEnvironment.getApplication().getString(R.string.dialog_rate_title, "Tradely"));
        Screens.tap(((AlertDialog) prompt).getButton(DialogInterface.BUTTON_POSITIVE));
        Dialog affirmative = dialog(RuntimeEnvironment.getApplication().getString(R.string.dialog_rate_affirmative_title));
        Screens.tap(((AlertDialog) affirmative).getButton(DialogInterface.BUTTON_NEGATIVE));
        Screens.waitFor("the prompt answered", () -> rateUs.getBoolean("set_as_showed", false));
        assertEquals(0, rateUs.getInt("app_opens", -1));
        assertFalse(String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
                .contains("market:"));

        rateUs.edit().putInt("app_opens", 20).commit();
        Screens.home();
        Screens.waitFor("the twentieth open checked", () -> rateUs.getInt("app_opens", -1) == 0);
        olx.com.delorean.Screens.settle();
        assertFalse(ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog() != affirmative
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The twentieth open as a user comes to it: an earlier open fetched the A/B flags (rate_us on at the replacement),
     * nineteen opens are counted, and the app is opened again.
     */
    private static void twentiethOpen(android.content.SharedPreferences rateUs) throws Exception {
        Screens.home();
        Screens.waitFor("the A/B flags", () -> Laquesis.isFlagEnabled("rate_us"));
        rateUs.edit().putInt("app_opens", 20).commit();
        Screens.home();
    }

    /** The user_feedback of the event that the tracking stream (the replacement) received under that name. */
    static String sent(String event) {
        try {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(
                    olx.com.delorean.Replacement.state("tracking_events")).getAsJsonArray()) {
                if (event.equals(e.getAsJsonObject().get("eN").getAsString())) {
                    com.google.gson.JsonObject extra = com.google.gson.JsonParser.parseString(
                            e.getAsJsonObject().get("extra").getAsString()).getAsJsonObject();
                    return extra.has("user_feedback") ? extra.get("user_feedback").getAsString() : "";
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Dialog dialog(String title) throws Exception {
        Screens.waitFor("the dialog \"" + title + "\"", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(title));
        return ShadowDialog.getLatestDialog();
    }
}
