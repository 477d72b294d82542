package olx.com.delorean.view.my.account.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.application.DeloreanApplication;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsDeactivateTest {

    /**
     * Job 68: deactivate from Settings: the replacement marks the account, and the session ends; logging in again
     * through the login screens is refused with the API's error, which the screen shows.
     */
    @Test
    public void deactivateFromSettings() throws Exception {
        SignedIn.as("bruno@example.com", "secret2");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.newIntent()).setup().visible().get();
        Screens.tap(settings, R.id.deactivate);
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor("logged out", () -> !DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().isUserLogged());
        assertTrue(settings.isFinishing());
        assertTrue(Replacement.status("/api/v1/users/1002") == 404);

        Activity login = Screens.login();
        Screens.tap(login, R.id.authentication_email);
        Screens.tap(login, R.id.accept_button);
        Screens.type(login, R.id.login_email, "bruno@example.com");
        Screens.tap(login, R.id.send_button);
        Screens.waitFor("the password step", () -> login.findViewById(R.id.login_password) != null);
        Screens.type(login, R.id.login_password, "secret2");
        Screens.tap(login, R.id.login_button);
        Screens.waitFor("the refusal", () -> Screens.shows(login, "This account was deactivated"));
        Screens.screenshot(login, "login-deactivated");
        assertFalse(DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().isUserLogged());
    }
}
