package olx.com.delorean.view.linkaccount;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.facebook.login.FacebookLoginStandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.view.authentication.facebook.verification.FacebookVerificationActivity;
import olx.com.delorean.view.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 17 (link a Facebook account; merge accounts) through edit profile and the phone verification screens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LinkAccountJobsTest {

    /**
     * Job 17: Ana links her Facebook account from edit profile; the replacement stores its id on her account and
     * edit profile, back in front, shows it linked. Bruno then tries the same Facebook account: it is refused as
     * linked to another user (the screen shows the API's message), and nothing changes on his account.
     */
    @Test
    public void linkFacebookFromEditProfile() throws Exception {
        SignedIn.as("ana@example.com", "secret1");
        Activity edit = editProfile();
        linkFacebook(edit, "fb-7001");
        waitFor("the link", () -> Replacement.log().contains("POST /api/v1/users/me/accounts -> 200"));
        assertEquals("fb-7001", user("1001").get("facebook_id").getAsString());
        assertTrue(((Switch) edit.findViewById(R.id.edit_profile_facebook).findViewById(R.id.status)).isChecked());

        SignedIn.as("bruno@example.com", "secret2");
        Activity brunos = editProfile();
        linkFacebook(brunos, "fb-7001");
        waitFor("the refusal", () -> Replacement.log().contains("POST /api/v1/users/me/accounts -> 409"));
        assertFalse(user("1002").has("facebook_id"));
        assertEquals("This account is linked to another user", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 17 (merge): Ana verifies a phone that belongs to a phone-only account; the replacement answers that the
     * accounts can be merged, the merge screen names the other account, and confirming moves its phone and ads to
     * Ana's. A phone of an account with its own e-mail (Bruno's) opens the same screen without the merge button.
     */
    @Test
    public void mergePhoneOnlyAccount() throws Exception {
        JsonArray users = JsonParser.parseString(Replacement.state("users")).getAsJsonArray();
        JsonObject dario = new JsonObject();
        dario.addProperty("id", "1009");
        dario.addProperty("name", "Dario Sosa");
        dario.addProperty("phone", "5491166778899");
        users.add(dario);
        Replacement.setState("users", users.toString());
        JsonArray ads = JsonParser.parseString(Replacement.state("ads")).getAsJsonArray();
        ads.get(0).getAsJsonObject().addProperty("user_id", "1009");
        Replacement.setState("ads", ads.toString());
        String darios = ads.get(0).getAsJsonObject().get("id").getAsString();

        Screens.home();
        SignedIn.as("ana@example.com", "secret1");
        Activity verify = verifyPhone("91166778899");
        waitFor("the merge screen", () -> verify.findViewById(R.id.merge_button) != null
                && verify.findViewById(R.id.merge_button).isShown()
                && shows(verify, verify.getString(R.string.account_merging_merge_title, "Dario Sosa")));
        tap(verify, R.id.merge_button);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the merge", () -> Replacement.log().contains("POST /api/v1/users/me/accounts -> 200"));
        waitFor("the flow to close", verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertTrue(user("1001").get("phone").getAsString().endsWith("91166778899"));
        assertEquals("1001", user("1009").get("merged_into").getAsString());
        for (JsonElement ad : JsonParser.parseString(Replacement.state("ads")).getAsJsonArray()) {
            if (darios.equals(ad.getAsJsonObject().get("id").getAsString())) {
                assertEquals("1001", ad.getAsJsonObject().get("user_id").getAsString());
            }
        }

        Activity brunos = verifyPhone("91133445566");
        waitFor("the in-use screen", () -> brunos.findViewById(R.id.link_account_image) != null
                && brunos.findViewById(R.id.link_account_image).isShown());
        assertFalse(brunos.findViewById(R.id.merge_button).isShown());
    }

    private static Activity editProfile() throws Exception {
        Activity mine = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent())
                .setup().visible().get();
        Screens.tap(mine, R.id.edit_profile_button);
        Activity edit = Screens.next(mine);
        Screens.waitFor("the edit form", () -> edit.findViewById(R.id.edit_profile_facebook) != null);
        return edit;
    }

    /** Taps the profile's Facebook row and authorizes this Facebook account in the login dialog's stand-in. */
    private static void linkFacebook(Activity edit, String facebookId) throws Exception {
        Screens.tap(edit, R.id.edit_profile_facebook);
        FacebookVerificationActivity facebook = Screens.next(edit, FacebookVerificationActivity.class);
        Intent dialog = shadowOf(facebook).getNextStartedActivityForResult().intent;
        shadowOf(facebook).receiveResult(dialog, Activity.RESULT_OK,
                FacebookLoginStandIn.authorized(dialog, facebookId, "someone@example.com", "Some One"));
        Screens.returnResult(edit, facebook);
    }

    /** The phone verification as the profile opens it: the number, the code sent to it. */
    private static Activity verifyPhone(String number) throws Exception {
        Activity verify = Screens.open(PhoneVerificationActivity.createIntent());
        type(verify, R.id.phone_number, number);
        tap(verify, R.id.send_button);
        waitFor("the PIN step", () -> verify.findViewById(R.id.pin_1) != null);
        Screens.pin(verify, Replacement.lastCode(Replacement.lastCodeRecipient()));
        return verify;
    }

    private static JsonObject user(String id) throws Exception {
        for (JsonElement user : JsonParser.parseString(Replacement.state("users")).getAsJsonArray()) {
            if (id.equals(user.getAsJsonObject().get("id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }
}
