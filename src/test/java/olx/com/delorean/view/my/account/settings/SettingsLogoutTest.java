package olx.com.delorean.view.my.account.settings;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.letgo.ar.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 18 (log out): with a session open for ana@example.com, Account, Settings, "log out"
 * asks, and once confirmed the app forgets the user and the server ends the session (its refresh token no longer
 * refreshes).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsLogoutTest {

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        Activity home = Screens.home();
        JsonObject data = SignedIn.as("ana@example.com", "secret1");
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        tap(home, R.id.navigation_my_account);
        tap(home, R.id.settings);
        Activity settings = Screens.next(home, SettingsActivity.class);
        tap(settings, R.id.logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the server to end the session", () -> Replacement.log().contains("POST /api/v1/auth/logout -> 204"));

        assertFalse(session.isUserLogged());
        assertNull(session.getLoggedUser());
        assertEquals(401, refreshStatus(data.get("refresh_token").getAsString()));
    }

    /** The older refresh path, as the app's token interceptor calls it. */
    private static int refreshStatus(String refreshToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + "/api/v1/account").openConnection();
        connection.setRequestProperty("Authorization", "Basic YW5kcm9pZDphbmRyb2lk");
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write(("{\"grant_type\":\"refresh_token\",\"refresh_token\":\"" + refreshToken + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        return connection.getResponseCode();
    }
}
