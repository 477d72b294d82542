/*
 * Follows the Google path: tapping the social button and accepting reaches GoogleLoginActivity.
 * Its started sign-in intent is captured and answered with RESULT_OK and a signed-in account built
 * by GoogleSignInStandIn. The session repository then has to report a logged user with id "1002",
 * and the activity has to finish with RESULT_OK.
 */
package olx.com.delorean.view.authentication.google.login;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInStandIn;
import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 14: "Continue with Google" on the login screen; Google's sign-in (its stand-in) returns bruno@example.com's
 * account, and the app logs in with its ID token as the user the replacement knows by that e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoogleLoginTest {

    @Test
    public void googleIdTokenLogsIn() throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.social_button_google);
        tap(login, R.id.accept_button);
        GoogleLoginActivity google = Screens.next(login, GoogleLoginActivity.class);
        Intent signIn = shadowOf(google).getNextStartedActivityForResult().intent;

        // Unlike the Facebook flow, the result data is built without the captured intent; the
        // intent is still passed so receiveResult can match it to the request code of the pending
        // start.
        shadowOf(google).receiveResult(signIn, Activity.RESULT_OK,
                GoogleSignInStandIn.signedIn("g-3001", "bruno@example.com", "Bruno D."));
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        waitFor("the session", session::isUserLogged);
        assertEquals("1002", session.getUserIdLogged());
        // Finishing is awaited separately after the session check, since the activity may close
        // only after the session has been stored.
        waitFor("the screen to close", google::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(google).getResultCode());
    }
}
