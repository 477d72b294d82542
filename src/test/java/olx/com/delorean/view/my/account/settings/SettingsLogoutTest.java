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
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.GsonFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 18 (log out): with a session open for ana@example.com, Settings' "log out" asks, and once confirmed the app
 * forgets the user and the server ends the session (its refresh token no longer refreshes).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsLogoutTest {

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        Screens.locatedCountry();
        JsonObject login = post("/api/v1/auth/login", "{\"grantType\":\"password\",\"email\":\"ana@example.com\",\"password\":\"secret1\"}");
        JsonObject data = login.getAsJsonObject("data");
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        session.setUser(GsonFactory.getGson().fromJson(login.getAsJsonObject("metadata").getAsJsonObject("users")
                .get(data.get("user_id").getAsString()), User.class));
        session.setApiToken(new Token(data.get("access_token").getAsString(), data.get("refresh_token").getAsString(),
                data.get("chat_token").getAsString(), data.get("hub_token").getAsString()));

        Activity settings = Screens.open(SettingsActivity.newIntent());
        tap(settings, R.id.logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the server to end the session", () -> Replacement.log().contains("POST /api/v1/auth/logout -> 204"));

        assertFalse(session.isUserLogged());
        assertNull(session.getLoggedUser());
        assertEquals(401, status("/api/v1/account", "{\"grant_type\":\"refresh_token\",\"refresh_token\":\""
                + data.get("refresh_token").getAsString() + "\"}"));
    }

    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection connection = open(path, json, null);
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static int status(String path, String json) throws Exception {
        return open(path, json, "Basic YW5kcm9pZDphbmRyb2lk").getResponseCode();
    }

    private static HttpURLConnection open(String path, String json, String authorization) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + path).openConnection();
        if (authorization != null) {
            connection.setRequestProperty("Authorization", authorization);
        }
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return connection;
    }
}
