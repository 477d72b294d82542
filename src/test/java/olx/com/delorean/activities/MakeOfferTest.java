/*
 * Drives the make-offer flow on another user's ad. The Replacement users are first stripped of
 * their phone, then a second account signs in, taps the offer action, and passes the safety tips.
 * offer finds the dialog fragment by its tag and returns its AlertDialog, or null once the
 * fragment is gone. submit types a price, taps the positive button and idles the looper. error
 * reads the error text of the TextInputLayout around the value field.
 */
package olx.com.delorean.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.view.PostingCurrencyFieldView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class MakeOfferTest {

    /**
     * Job 33: from another user's ad (a seller whose phone is not shown), an offer under 70% of the price is refused
     * with the dialog's message; one inside the range goes to the chat as an offer message.
     */
    @Test
    public void anOfferInsideTheRangeGoesToTheChat() throws Exception {
        // Every user loses the phone field, and the array is written back before the sign-in and
        // the ad open read it.
        JsonArray users = JsonParser.parseString(Replacement.state("users")).getAsJsonArray();
        for (JsonElement user : users) {
            user.getAsJsonObject().remove("phone");
        }
        Replacement.setState("users", users.toString());
        SignedIn.as("bruno@example.com", "secret2");
        ItemDetailsActivity details = AdDetailsTest.open("iPhone 12 128GB");
        Screens.waitFor("the details page", () -> details.detailsFragment != null
                && details.detailsFragment.getView() != null);
        String offer = details.getString(R.string.first_time_user_safety_cta_offer);
        AdDetailsTest.scrollTo(details, offer);
        Screens.screenshot(details, "ad-details-offer");
        Screens.tap(details, offer);
        // The sheet is read right after the tap with no wait, so the tap must already have created
        // its dialog.
        DialogFragment tips = (DialogFragment) details.detailsFragment.getChildFragmentManager()
                .findFragmentByTag("SafetyTipBottomSheetDialog");
        Screens.tap(tips.getDialog().findViewById(R.id.safety_tip_action));
        Screens.waitFor("the offer dialog", () -> offer(details) != null);

        submit(details, "100000");
        // The message gives the lowest accepted value, 175000. The offer of 100000 falls below it
        // and is refused; 240000 lies above it and is accepted.
        assertEquals("Make offer value low: 175000", error(details));
        submit(details, "240000");
        // The accepted offer starts the chat from the details activity, with its data in an Extras
        // object under "chat_extras", whose values are strings.
        Intent chat = Shadows.shadowOf(details).getNextStartedActivity();
        Extras extras = (Extras) chat.getSerializableExtra("chat_extras");
        assertEquals("true", extras.getExtra("is_offer"));
        // The offer value appears in the message with a dot as the thousands separator.
        assertTrue(extras.getExtra("message"), extras.getExtra("message").contains("240.000"));
        assertNull("the dialog is closed", offer(details));
    }

    private static AlertDialog offer(ItemDetailsActivity details) {
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag("MakeOfferDialog");
        return dialog == null ? null : (AlertDialog) dialog.getDialog();
    }

    private static void submit(ItemDetailsActivity details, String price) {
        ((PostingCurrencyFieldView) offer(details).findViewById(R.id.make_offer_value)).setText(price);
        Screens.tap(offer(details).getButton(DialogInterface.BUTTON_POSITIVE));
        // Idling the looper applies the validation result or the dialog's closing before the
        // caller reads either.
        ShadowLooper.idleMainLooper();
    }

    private static String error(ItemDetailsActivity details) {
        // String.valueOf turns a missing error into the text "null", so the assert compares
        // strings in every case.
        return String.valueOf(Screens.first(offer(details).findViewById(R.id.make_offer_value), TextInputLayout.class).getError());
    }
}
