/*
 * Drives the e-mail login through the screen helpers: an address is submitted, the password step
 * is reached, and a wrong password and then the right one are sent on the same activity. The
 * session repository from the application's component is read after each attempt. After the
 * refusal it must report no logged user. After the second attempt it must hold user id "1001", and
 * the login call must appear in Replacement's log with status 200.
 */
package olx.com.delorean.view.authentication.email;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Job 16 (the login screens' e-mail steps): from the login method screen, e-mail, then the password; a wrong password
 * comes back as the API's error body and the screen shows its text; the right one opens a session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailLoginTest {

    @Test
    public void wrongPasswordShowsTheApiErrorAndTheRightOneLogsIn() throws Exception {
        Activity login = Screens.sendEmail(Screens.login(), "ana@example.com");
        waitFor("the password step", () -> login.findViewById(R.id.login_password) != null);
        // The confirmation field must exist in the layout yet be hidden; if it were absent,
        // findViewById would return null and isShown would throw instead of failing this assertion
        // with its message.
        assertFalse("no confirmation field on a login", login.findViewById(R.id.login_password_confirm).isShown());

        type(login, R.id.login_password, "wrong12");
        tap(login, R.id.login_button);
        waitFor("the refusal", () -> shows(login, "The password is not correct"));
        Screens.screenshot(login, "login-refused");
        // Fetched only after the refusal text is on screen, so the check below sees the state left
        // by the failed call, not the state before it.
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        assertFalse(session.isUserLogged());

        // The second attempt is typed into the same password field of the activity that just
        // showed the refusal, so recovering from an error without reopening the screen is part of
        // what is checked.
        type(login, R.id.login_password, "secret1");
        tap(login, R.id.login_button);
        waitFor("the session", session::isUserLogged);
        assertEquals("1001", session.getUserIdLogged());
        assertTrue(Replacement.log().contains("POST /api/v1/auth/login -> 200"));
    }
}
