package olx.com.delorean.view.smartlock;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.auth.api.credentials.SmartLockStandIn;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 15: the login screen asks Smart Lock for saved credentials; the user picks the saved ana@example.com (the
 * picker's stand-in answers), and the app logs in with that e-mail and password.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SmartLockLoginTest {

    @Test
    public void pickedCredentialLogsIn() throws Exception {
        Activity login = Screens.login();
        SmartLockReadCredentialsActivity smartLock = Screens.next(login, SmartLockReadCredentialsActivity.class);

        smartLock.onActivityResult(2, Activity.RESULT_OK, SmartLockStandIn.picked("ana@example.com", "secret1"));
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        waitFor("the session", session::isUserLogged);
        assertEquals("1001", session.getUserIdLogged());
        assertTrue(Replacement.log().contains("POST /api/v1/auth/login -> 200"));
    }
}
