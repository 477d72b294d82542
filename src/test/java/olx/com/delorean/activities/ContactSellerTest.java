/*
 * Drives the contact flow on another user's ad. othersAd signs in a second account, resets the
 * first-time tip preference, registers an activity that accepts tel: dial intents, and opens the
 * ad's details. tapCall scrolls to the call action and taps it. tips looks up the safety-tip
 * bottom sheet inside the details fragment. dialed polls the shadow application for the next
 * started activity. Both tests follow the same order: open the ad, tap call, deal with the tips,
 * then read the dial intent.
 */
package olx.com.delorean.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class ContactSellerTest {

    /** The other user's ad opened from the feed by a signed-in user, on a device with a dialer. */
    private static ItemDetailsActivity othersAd() throws Exception {
        SignedIn.as("bruno@example.com", "secret2");
        // As on a fresh install (an earlier test of this process may have seen the tips).
        olx.com.delorean.helpers.AppPreferences.setShowFirstTimeUserTip(true);
        Application app = RuntimeEnvironment.getApplication();
        // The activity and its filter are both registered, because resolving an implicit
        // ACTION_DIAL intent needs a filter with the default category and the tel scheme.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        ItemDetailsActivity details = AdDetailsTest.open("iPhone 12 128GB");
        // The details fragment and its view are built after the activity starts, and tapCall and
        // tips both dereference detailsFragment, so the helper waits for both.
        Screens.waitFor("the details page", () -> details.detailsFragment != null
                && details.detailsFragment.getView() != null);
        return details;
    }

    private static void tapCall(ItemDetailsActivity details) throws InterruptedException {
        String call = details.getString(R.string.first_time_user_safety_cta_call);
        // The call action may lie below the visible part of the page, so it is scrolled into view
        // before the tap.
        AdDetailsTest.scrollTo(details, call);
        Screens.tap(details, call);
    }

    private static DialogFragment tips(ItemDetailsActivity details) {
        return (DialogFragment) details.detailsFragment.getChildFragmentManager()
                .findFragmentByTag("SafetyTipBottomSheetDialog");
    }

    private static Intent dialed() throws Exception {
        // A lambda can only capture effectively final locals, so a one-element array holds the
        // result. getNextStartedActivity removes the intent it returns, so each poll sees a later
        // start or null.
        Intent[] found = new Intent[1];
        Screens.waitFor("the dialer", () ->
                (found[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Job 31: the call button, past the safety tips, hands the dialer the seller's number. */
    @Test
    public void theCallButtonHandsTheDialerTheSellersNumber() throws Exception {
        ItemDetailsActivity details = othersAd();
        tapCall(details);
        // The sheet's fragment can exist before its dialog is created, and the action button is
        // looked up inside that dialog.
        Screens.waitFor("the safety tips", () -> tips(details) != null && tips(details).getDialog() != null);
        Screens.tap(tips(details).getDialog().findViewById(R.id.safety_tip_action));
        Intent intent = dialed();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:5491122334455", intent.getDataString());
    }

    /** Job 37: the safety tips show on the first contact only; the second call goes straight to the dialer. */
    @Test
    public void theSafetyTipsShowOnce() throws Exception {
        ItemDetailsActivity details = othersAd();
        tapCall(details);
        Screens.waitFor("the safety tips", () -> tips(details) != null && tips(details).getDialog() != null);
        assertTrue(Screens.texts(tips(details).getDialog().getWindow().getDecorView())
                .contains(details.getString(R.string.first_time_user_safety_tip_1)));
        // Dismissing the sheet without its action must not dial. Idling the main looper runs the
        // dismissal, and peekNextStartedActivity checks the queue without removing anything.
        tips(details).dismiss();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull("no call without continuing", Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity());
        // dialed() runs straight after this tap with no tips step, so the test only passes if the
        // second tap reaches the dialer without the sheet in the way.
        tapCall(details);
        assertEquals("tel:5491122334455", dialed().getDataString());
        assertNull("the tips are not shown again", tips(details));
    }
}
