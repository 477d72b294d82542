package olx.com.delorean.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.view.authentication.hub.AuthenticationMethodSelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import androidx.fragment.app.FragmentActivity;

/**
 * Job 8: the Account tab's "log in" opens the login method screen; with no A/B assignment of the newer login it is the
 * method hub, offering Facebook, Google, e-mail and phone as the country's configuration enables them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginMethodsTest {

    @Test
    public void accountTabOpensTheLoginMethods() throws Exception {
        Activity login = Screens.login();
        assertTrue(((FragmentActivity) login).getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof AuthenticationMethodSelectionFragment);
        for (int button : new int[] {R.id.social_button_facebook, R.id.social_button_google, R.id.authentication_email,
                R.id.authentication_phone}) {
            assertEquals(View.VISIBLE, login.findViewById(button).getVisibility());
        }
    }
}
