/*
 * Runs the whole app against a local stub server and checks, through the stub's request log, that
 * a new push token leads to device registration, a token refresh and a retry. setUp opens the home
 * screen, then writes a stored user and session from the stub server's data file into the app's
 * session repository, so each test starts logged in with that session's tokens. Each test notes
 * the log size before acting and reads only the later entries, because earlier entries stay in the
 * log; waitFor polls a condition because the calls finish after newPushToken returns.
 */
package olx.com.delorean.data.net;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.entity.user.UserManager;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.gcm.GcmMessageService;
import olx.com.delorean.util.GsonFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 18 (keep the token fresh): the device keeps the session of user 1002 from an earlier run, whose access token
 * has expired. When FCM hands a new push token, the device registration is answered 401, the session refreshed once
 * and the registration sent again; once the server has ended the session, the refresh is refused and the user is
 * logged out.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SessionRefreshTest {

    private UserSessionRepository session;

    @Before
    public void setUp() throws Exception {
        Screens.home();
        session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        // The first stored session gives the tokens; the second user in the file is the one set as
        // logged in.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject stored = data.getAsJsonArray("sessions").get(0).getAsJsonObject();
        JsonObject user = data.getAsJsonArray("users").get(1).getAsJsonObject();
        session.setUser(GsonFactory.getGson().fromJson(user, User.class));
        session.setApiToken(new Token(stored.get("access_token").getAsString(), stored.get("refresh_token").getAsString(),
                stored.get("chat_token").getAsString(), stored.get("hub_token").getAsString(), true));
    }

    @Test
    public void expiredTokenIsRefreshedOnceAndTheCallRetried() throws Exception {
        // Kept to prove afterwards that the refresh replaced it.
        String expired = session.getApiToken().getAccessToken();
        int before = Replacement.log().size();
        newPushToken("push-token-1");

        // Wait for the accepted registration, looking only at entries logged since this test
        // began.
        waitFor("the registration", () -> Replacement.log().subList(before, Replacement.log().size())
                .contains("POST /api/v1/devices/" + UserManager.getDeviceToken() + " -> 200"));
        List<String> log = Replacement.log().subList(before, Replacement.log().size());
        String device = "POST /api/v1/devices/" + UserManager.getDeviceToken();
        // Filtered to registration and auth lines, the order must be exactly: registration refused
        // with 401, one refresh, registration accepted; so there is one refresh, not a loop.
        assertEquals(List.of(device + " -> 401", "POST /v1/auth/refresh -> 200", device + " -> 200"),
                log.stream().filter(l -> l.startsWith(device) || l.contains("/v1/auth/")).toList());
        assertNotEquals(expired, session.getApiToken().getAccessToken());
        assertTrue(session.isUserLogged());
        // Reads the device record back from the stub, to check that the retried registration
        // stored the logged-in user and the new push token.
        JsonObject stored = get("/api/v1/devices/" + UserManager.getDeviceToken());
        assertEquals("1002", stored.getAsJsonObject("data").get("user_id").getAsString());
        assertEquals("push-token-1", stored.getAsJsonObject("data").get("push_token").getAsString());
    }

    @Test
    public void refusedRefreshLogsTheUserOut() throws Exception {
        // The session ends on the server (logged out elsewhere): its refresh token is no longer known.
        HttpURLConnection end = (HttpURLConnection) new URL(Replacement.base() + "/api/v1/auth/deauthorize").openConnection();
        end.setRequestMethod("POST");
        end.setDoOutput(true);
        // Form-encoded body naming the current refresh token; 204 means the stub accepted it and
        // ended that session.
        end.getOutputStream().write(("refresh_token=" + session.getApiToken().getRefreshToken()).getBytes(StandardCharsets.UTF_8));
        assertEquals(204, end.getResponseCode());

        int before = Replacement.log().size();
        newPushToken("push-token-2");
        // The logout is the only signal waited for; once it happens, the log must already show the
        // refused refresh.
        waitFor("the logout", () -> !session.isUserLogged());
        // Checked over the whole log; the next assert looks only at new entries, to show no
        // registration succeeded after the refresh was refused.
        assertTrue(Replacement.log().contains("POST /v1/auth/refresh -> 401"));
        assertFalse(Replacement.log().subList(before, Replacement.log().size())
                .contains("POST /api/v1/devices/" + UserManager.getDeviceToken() + " -> 200"));
    }

    private static void newPushToken(String token) {
        // The service is created through Robolectric's lifecycle, then handed the token the way
        // FCM delivers a new one.
        GcmMessageService service = Robolectric.buildService(GcmMessageService.class).create().get();
        service.onNewToken(token);
    }

    private static JsonObject get(String path) throws Exception {
        // try-with-resources closes the stream; the body must be a JSON object, or getAsJsonObject
        // throws.
        try (InputStream in = new URL(Replacement.base() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
