/*
 * Follows the Facebook path from the login screen: tapping the social button and accepting leads
 * to FacebookLoginActivity, which starts Facebook's own activity for a result. That captured
 * request is answered with an authorized result built by FacebookLoginStandIn from the same
 * intent. The test then checks that the session repository holds the named user and that the
 * activity finishes with RESULT_OK. It also checks that the login call was logged with 200.
 */
package olx.com.delorean.view.authentication.facebook.login;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.FacebookLoginStandIn;
import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.UserSessionRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 13: "Continue with Facebook" on the login screen; Facebook's login (its stand-in) authorizes dora@example.com,
 * and the app logs in with that token: the replacement opens an account in Facebook's name and a session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FacebookLoginTest {

    @Test
    public void facebookTokenLogsIn() throws Exception {
        Activity login = Screens.login();
        tap(login, R.id.social_button_facebook);
        tap(login, R.id.accept_button);
        FacebookLoginActivity facebook = Screens.next(login, FacebookLoginActivity.class);
        // The intent has to be the one the activity really started, because receiveResult below
        // matches the result to that pending request and the result data is built from it.
        Intent dialog = shadowOf(facebook).getNextStartedActivityForResult().intent;
        assertEquals("com.facebook.FacebookActivity", dialog.getComponent().getClassName());

        shadowOf(facebook).receiveResult(dialog, Activity.RESULT_OK,
                FacebookLoginStandIn.authorized(dialog, "fb-2001", "dora@example.com", "Dora Lima"));
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        waitFor("the session", session::isUserLogged);
        assertEquals("Dora Lima", session.getLoggedUser().getName());
        waitFor("the screen to close", facebook::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(facebook).getResultCode());
        // Waited for instead of asserted at once, so the logged call is not required to be present
        // by the time the screen has closed.
        waitFor("the login call", () -> Replacement.log().contains("POST /api/v1/auth/login -> 200"));
    }
}
