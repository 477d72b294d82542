package olx.com.delorean.view.my.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Switch;

import com.google.gson.JsonObject;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.view.my.account.settings.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    static UserSessionRepository session() {
        return DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
    }

    /** Job 69: the share-phone switch in Privacy (from Settings) is saved on the replacement and in the session. */
    @Test
    public void sharePhoneSwitchIsSaved() throws Exception {
        JsonObject login = SignedIn.as("ana@example.com", "secret1");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent()).setup().visible().get();
        Screens.screenshot(settings, "settings");
        Screens.tap(settings, R.id.privacy);
        Activity privacy = Screens.next(settings);
        Screens.screenshot(privacy, "privacy");
        Switch status = privacy.findViewById(R.id.share_phone).findViewById(R.id.status);
        assertTrue("Ana's seed has the switch on", status.isChecked());
        Screens.tap(privacy, R.id.share_phone);
        Screens.waitFor("the switch off", () -> !status.isChecked());
        assertFalse(session().getLoggedUser().isPhoneVisible());
        assertEquals("false", Replacement.signedGet("/api/v1/users/me").getAsJsonObject("data")
                .getAsJsonObject("contacts").get("isPhoneVisible").getAsString());
    }

    /** Job 70: change the password from Privacy; a wrong current password is refused with the server's message. */
    @Test
    public void changePassword() throws Exception {
        SignedIn.as("bruno@example.com", "secret2");
        Activity privacy = Robolectric.buildActivity(olx.com.delorean.view.my.account.privacy.PrivacyActivity.class,
                olx.com.delorean.view.my.account.privacy.PrivacyActivity.newIntent()).setup().visible().get();
        Screens.tap(privacy, R.id.change_password);
        Activity change = Screens.next(privacy);
        Screens.screenshot(change, "change-password");
        type(change, R.id.current_password, "wrong1");
        type(change, R.id.new_password, "better22");
        type(change, R.id.new_password_confirm, "better22");
        Screens.tap(change, R.id.change_password_button);
        Screens.waitFor("The current password is not correct", () -> Screens.shows(change, "The current password is not correct"));

        type(change, R.id.current_password, "secret2");
        Screens.tap(change, R.id.change_password_button);
        Screens.waitFor("the screen closed", change::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(change).getResultCode());
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field).findViewById(R.id.authentication_text_view)).setText(text);
    }
}
