package olx.com.delorean.view.authentication.recovery_pass;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.type;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 16 (forgotten password): on the password step Bruno taps "forgot password"; the replacement mails him a reset
 * link (its code printed), the link opens the reset screen, two different passwords are refused there, the new one is
 * saved and logs him in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PasswordResetTest {

    @Test
    public void resetLinkSetsANewPassword() throws Exception {
        Activity login = Screens.sendEmail(Screens.login(), "bruno@example.com");
        waitFor("the password step", () -> login.findViewById(R.id.forgot_password) != null);
        tap(login, R.id.forgot_password);
        String code = Replacement.lastCode("bruno@example.com");

        Activity reset = Screens.open(LoginActivity.createRecoveryPassIntent("bruno@example.com", code));
        type(reset, R.id.login_password, "newpass22");
        type(reset, R.id.login_password_confirm, "newpass23");
        tap(reset, R.id.login_button);
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        assertEquals(false, Replacement.log().stream().anyMatch(l -> l.startsWith("PUT /api/v1/users/me/password")));

        type(reset, R.id.login_password_confirm, "newpass22");
        tap(reset, R.id.login_button);
        waitFor("the session", session::isUserLogged);
        assertEquals("1002", session.getUserIdLogged());
        assertEquals(true, Replacement.log().contains("PUT /api/v1/users/me/password -> 204"));
    }
}
