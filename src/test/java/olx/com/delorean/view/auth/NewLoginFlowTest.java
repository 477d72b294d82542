package olx.com.delorean.view.auth;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.view.auth.selection.AuthMethodSelectionFragment;
import olx.com.delorean.view.auth.twofactor.EmailTwoFactorAuthFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Jobs 9 and 10 (the newer login screens, e-mail and password, a password created after a code login): the e-mail is looked up, a wrong password is refused with the identity
 * API's error type and its message shown, the right one logs in. The A/B replacement assigns the flag legion_login,
 * which the app fetches at its start and which makes its login screen show the newer screens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewLoginFlowTest {

    /**
     * The assignment with legion_login on, then from the start: home, Account tab, log in, the e-mail method with the
     * terms accepted and the e-mail sent.
     */
    private static LoginActivity newLogin(String email) throws Exception {
        return Screens.sendEmail(newLoginScreen(), email);
    }

    /** The assignment with legion_login on, then from the start: home, Account tab, log in. */
    private static LoginActivity newLoginScreen() throws Exception {
        JsonObject assignment = JsonParser.parseString(Replacement.state("ab_assignment")).getAsJsonObject();
        JsonObject flag = new JsonObject();
        flag.addProperty("tN", "legion_login");
        assignment.getAsJsonArray("flags").add(flag);
        Replacement.setState("ab_assignment", assignment.toString());
        LoginActivity login = Screens.login();
        assertTrue(login.getSupportFragmentManager().getFragments().get(0) instanceof AuthMethodSelectionFragment);
        return login;
    }

    /** Job 9: a phone number that the identity API refuses is answered with the phone's message, not the password's. */
    @Test
    public void refusedPhoneShowsThePhoneMessage() throws Exception {
        LoginActivity login = newLoginScreen();
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(login, R.id.authentication_phone);
        if (login.findViewById(R.id.accept_button) != null) {
            tap(login, R.id.accept_button);
        }
        waitFor("the phone step", () -> login.findViewById(R.id.phone_number) != null);
        type(login, R.id.phone_number, "12");
        tap(login, R.id.send_button);
        waitFor("the refusal", () -> Replacement.log().contains("POST /api/v1/auth/find-user -> 400"));
        waitFor("the phone's message", () -> shows(login, login.getString(R.string.login_invalid_phone)));
        Screens.screenshot(login, "phone-refused");
    }

    @Test
    public void emailThenPasswordLogsIn() throws Exception {
        LoginActivity login = newLogin("ana@example.com");
        waitFor("the password step", () -> login.findViewById(R.id.forgot_password) != null);

        type(login, R.id.login_password, "wrong12");
        tap(login, R.id.login_button);
        waitFor("the refusal", () -> shows(login, login.getString(R.string.login_invalid_password)));
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        assertFalse(session.isUserLogged());

        type(login, R.id.login_password, "secret1");
        tap(login, R.id.login_button);
        waitFor("the session", session::isUserLogged);
        assertEquals("1001", session.getUserIdLogged());
    }

    /**
     * Job 10: a new user's code login goes on to create a password, which the app sends with the code login's name
     * ("challenger") as the old one; afterwards that password logs in and "challenger" does not.
     */
    @Test
    public void passwordCreatedAfterACodeLoginLogsIn() throws Exception {
        LoginActivity login = newLogin("dana@example.com");
        waitFor("the code step", () -> login.findViewById(R.id.pin_1) != null);
        Screens.pin(login, Replacement.lastCode("dana@example.com"));
        waitFor("the password to create", () -> login.findViewById(R.id.login_password_confirm) != null);
        type(login, R.id.login_password, "fresh123");
        type(login, R.id.login_password_confirm, "fresh123");
        Screens.screenshot(login, "create-password");
        tap(login, R.id.login_button);
        waitFor("the flow finished", login::isFinishing);
        assertTrue(Replacement.log().contains("PUT /api/v1/users/me/password -> 204"));

        assertFalse(logsIn("dana@example.com", "challenger"));
        assertTrue(logsIn("dana@example.com", "fresh123"));
    }

    /** Whether the replacement's login answers the e-mail and password with a session. */
    private static boolean logsIn(String email, String password) throws Exception {
        return Replacement.call("POST", "/api/v1/auth/login", "{\"grantType\": \"password\", \"email\": \""
                + email + "\", \"password\": \"" + password + "\"}").getAsJsonObject().has("data");
    }

    /** Job 11: Carla has no password, so the code the replacement mails her (resent once) logs her in. */
    @Test
    public void twoFactorCodeByEmailLogsIn() throws Exception {
        LoginActivity login = newLogin("carla@example.com");
        waitFor("the code step", () -> login.findViewById(R.id.pin_1) != null);
        String first = Replacement.lastCode("carla@example.com");
        Screens.tap(login.findViewById(R.id.resend_code_button).findViewById(R.id.code_button));
        waitFor("the new code", () -> Replacement.log().contains("POST /api/v1/auth/resend -> 200"));
        String code = Replacement.lastCode("carla@example.com");

        Screens.pin(login, first.equals(code) ? code : first);
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        if (!first.equals(code)) {
            waitFor("the old code refused", () -> Replacement.log().contains("POST /api/v1/auth/token -> 401"));
            assertFalse(session.isUserLogged());
            Screens.pin(login, code);
        }
        waitFor("the session", session::isUserLogged);
        assertEquals("1003", session.getUserIdLogged());
    }

    /**
     * Job 10: "forgot password" on the e-mail's password step opens the e-mail code screen (not the phone's); the
     * code the replacement mailed Bruno logs him in, and the new password he sets there then logs in, the old one not.
     */
    @Test
    public void recoveryOpensTheEmailCodeScreen() throws Exception {
        LoginActivity login = newLogin("bruno@example.com");
        waitFor("the password step", () -> login.findViewById(R.id.forgot_password) != null);
        Screens.withText(login, login.getString(R.string.log_in_email_forgot_password_text));
        tap(login, R.id.forgot_password);
        waitFor("the code step", () -> login.findViewById(R.id.pin_1) != null);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EmailTwoFactorAuthFragment);
        Screens.pin(login, Replacement.lastCode("bruno@example.com"));
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        waitFor("the session", session::isUserLogged);
        assertEquals("1002", session.getUserIdLogged());
        waitFor("the new password step", () -> login.findViewById(R.id.login_password_confirm) != null);
        type(login, R.id.login_password, "renewed2");
        type(login, R.id.login_password_confirm, "renewed2");
        tap(login, R.id.login_button);
        waitFor("the flow finished", login::isFinishing);
        assertFalse(logsIn("bruno@example.com", "secret2"));
        assertTrue(logsIn("bruno@example.com", "renewed2"));
    }
}
