/*
 * Robolectric tests that drive the profile and settings screens against the replacement server and
 * judge the app by the replacement's request log, its state, the dialogs shown and the preferences
 * written. Each test signs in first; the force-update test sets the replacement's app_update state
 * and puts it back to JSON null at its end. The static helpers share one pattern: note the log's
 * size or counts first, act, then compare only what came after. counts and all measure how many
 * more requests went out per path, quality and image find the first image request after a mark,
 * and dialog waits for the newest showing dialog with a given title.
 */
package olx.com.delorean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.List;

import androidx.appcompat.app.AlertDialog;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.view.profile.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppJobsTest {

    /**
     * Job 75: when the replacement's answers ask for a soft update, a dismissable dialog shows (once a process); for
     * a hard update, a dialog that can't be cancelled, whose button opens the store. The answers come to the follow
     * and unfollow sent from the profile screen.
     */
    @Test
    public void forceUpdateSoftAndHard() throws Exception {
        SignedIn.as("ana@example.com", "secret1");
        // The state value is JSON, so the soft marker goes in as a quoted string; it is set before
        // the profile opens so the follow's answer carries it.
        olx.com.delorean.Replacement.setState("app_update", "\"soft\"");
        Activity profile = open("1002");
        Screens.tap(profile, R.id.follow_button);
        Screens.runService(profile);
        // Waits until the newest shown dialog is showing and contains the soft title's text, then
        // returns that dialog.
        Dialog soft = dialog(R.string.force_update_dialog_title_soft);
        Screens.tap(((AlertDialog) soft).getButton(DialogInterface.BUTTON_NEUTRAL));
        Screens.waitFor("the soft dialog dismissed", () -> !soft.isShowing());
        profile.finish();

        // A second profile is followed in the same process while app_update is still soft; the
        // count below expects no second soft dialog.
        profile = open("1003");
        Screens.tap(profile, R.id.follow_button);
        Screens.runService(profile);
        Activity third = profile;
        // An effectively final copy of profile, because profile is reassigned and the lambda
        // cannot capture it.
        Screens.waitFor("the follow answered", () -> olx.com.delorean.data.database.SQLiteFollowDAO.getInstance(third)
                .isFollowingOnServer("1003"));
        Screens.settle();
        String softTitle = profile.getString(R.string.force_update_dialog_title_soft);
        // Counts every dialog shown in the process whose view texts include the soft title;
        // exactly 1 means the second answer raised none.
        assertEquals("a soft update is asked once a process", 1, ShadowDialog.getShownDialogs().stream()
                .filter(shown -> Screens.texts(shown.getWindow().getDecorView()).contains(softTitle)).count());

        olx.com.delorean.Replacement.setState("app_update", "\"hard\"");
        Thread.sleep(2600);
        Screens.tap(profile, R.id.unfollow_button);
        // Unfollowing first asks for confirmation; the newest dialog's positive button confirms
        // it.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.runService(profile);
        Dialog hard = dialog(R.string.force_update_dialog_title_hard);
        // The hard dialog hides the neutral button that dismissed the soft one.
        assertEquals(android.view.View.GONE, ((AlertDialog) hard).getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        // A back press must leave the hard dialog showing, since it cannot be cancelled.
        hard.onBackPressed();
        assertTrue(hard.isShowing());
        Screens.tap(((AlertDialog) hard).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor("the store opened", () -> {
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // String.valueOf turns a missing data URI into "null", so the prefix check fails
            // instead of throwing.
            return store != null && String.valueOf(store.getData()).startsWith("market://details?id=");
        });
        olx.com.delorean.Replacement.setState("app_update", "null");
    }

    /**
     * Job 80: the first screen refreshes the country configuration (categories, sorting, countries, general
     * configuration); the next screen, while it is fresh, asks nothing; once the time limit passed, they are asked
     * again.
     */
    @Test
    public void countryConfigurationRefresh() throws Exception {
        SignedIn.as("ana@example.com", "secret1");
        // Prefixes matched against the start of log lines; the categories entry ends in "?" so it
        // only counts requests with a query string.
        String[] paths = {"GET /api/v1/categories?", "GET /api/v1/sorting", "GET /countries", "GET /api/v1/configurations"};
        // Baseline taken first, because the log already holds lines from earlier steps such as
        // signing in.
        int[] before = counts(paths);
        open();
        Screens.waitFor("the configuration asked", () -> all(counts(paths), before, 1));
        open();
        // Gives the second screen time to send anything; each count still exactly one above the
        // baseline shows the fresh configuration was reused.
        Thread.sleep(500);
        assertTrue(all(counts(paths), before, 1));

        android.content.SharedPreferences stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("country_configuration", android.content.Context.MODE_PRIVATE);
        // Thirteen hours before now, old enough that the test expects the app to treat these times
        // as out of date.
        long past = System.currentTimeMillis() - 13L * 60 * 60 * 1000;
        for (String key : new String[] {"categories_last_update", "sorting_last_update", "countries_last_update",
                "general_config_last_update"}) {
            // Each stored time must be newer than that mark, so it was written by the refresh that
            // just ran.
            assertTrue(key, stored.getLong(key, 0) > past);
            // commit writes synchronously, so the next screen already reads the back-dated time.
            stored.edit().putLong(key, past).commit();
        }
        open();
        // The country list has its own cache, still fresh, that answers the refresh without asking the server.
        Screens.waitFor("the configuration asked again", () -> all(counts(new String[] {paths[0], paths[1], paths[3]}),
                new int[] {before[0], before[1], before[3]}, 2));
        assertEquals(before[2] + 1, counts(paths)[2]);
    }

    /**
     * Job 76: the data-saver switch in Settings changes the image quality that the image library asks the image
     * server for (a lower q while it is on).
     */
    @Test
    public void dataSaverQuality() throws Exception {
        SignedIn.as("ana@example.com", "secret1");
        Activity settings = Robolectric.buildActivity(olx.com.delorean.view.my.account.settings.SettingsActivity.class,
                olx.com.delorean.view.my.account.settings.SettingsActivity.newIntent()).setup().visible().get();
        // The switch sits inside the data-saver row, so it is found within that row's view.
        android.widget.Switch saver = settings.findViewById(R.id.datasaver).findViewById(R.id.switchItem);
        assertFalse(saver.isChecked());
        // The URL asks for q=80; quality reports what the image library actually requests for it.
        String image = olx.com.delorean.Replacement.base() + "/v1/files/profile-1001/image;s=300x0;q=80;f=webp";
        assertEquals(";q=80;", quality(image));
        Screens.tap(saver);
        assertTrue(com.syletia.apollo.Apollo.getSharedInstance().getDataSaverMode().isEnabled());
        assertEquals(";q=60;", quality(image));
        Screens.tap(saver);
        assertEquals(";q=80;", quality(image));
    }

    /** The quality part of the image URL that the image library then asks for. */
    static String quality(String url) throws Exception {
        // Marks the log's size so that only requests made after this call are searched.
        int before = olx.com.delorean.Replacement.log().size();
        // getBitmap makes the library fetch the image, which puts its request in the log.
        com.syletia.apollo.Apollo.getSharedInstance().openUrl(new java.net.URL(url)).getBitmap();
        Screens.waitFor("the image asked", () -> image(before) != null);
        String line = image(before);
        java.util.regex.Matcher q = java.util.regex.Pattern.compile(";q=\\d+;").matcher(line);
        // Returns the ";q=NN;" segment, or the whole line when there is none so a failed assertion
        // shows it; for a logged line ending ";q=60;f=webp -> 200" it returns ";q=60;".
        return q.find() ? q.group() : line;
    }

    static String image(int from) {
        List<String> log = olx.com.delorean.Replacement.log();
        // The first line from index from onward that asks for an image file, or null while none
        // has arrived.
        return log.subList(from, log.size()).stream().filter(line -> line.contains("/v1/files/")).findFirst().orElse(null);
    }

    /**
     * A line adds to every prefix it starts with, so one line can count more than once.
     */
    static int[] counts(String[] prefixes) {
        int[] counts = new int[prefixes.length];
        for (String line : olx.com.delorean.Replacement.log()) {
            for (int i = 0; i < prefixes.length; i++) {
                if (line.startsWith(prefixes[i])) {
                    counts[i]++;
                }
            }
        }
        return counts;
    }

    /**
     * True only when every entry grew by exactly more; with now {3,3,2,3}, before {1,1,1,1} and
     * more 2 it is false because the third grew by one. now and before are expected to have the
     * same length.
     */
    static boolean all(int[] now, int[] before, int more) {
        for (int i = 0; i < now.length; i++) {
            if (now[i] - before[i] != more) {
                return false;
            }
        }
        return true;
    }

    static Activity open() {
        // User 1002 is the default profile opened.
        return open("1002");
    }

    static Activity open(String userId) {
        return Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(new User(userId, null))).setup().visible().get();
    }

    /**
     * Only the newest dialog is checked, so a title on an older dialog does not satisfy the wait.
     */
    static Dialog dialog(int title) throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(title);
        Screens.waitFor("the dialog \"" + text + "\"", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }
}
