package olx.com.delorean.main;

import static olx.com.delorean.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.view.my.account.MyAccountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 7: the home shell's tabs: Account shows the account screen (with "log in" for a visitor), Chat asks a visitor
 * to log in first, Explore comes back to the feed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BottomTabsTest {

    @Test
    public void tabsOpenTheirScreens() throws Exception {
        Activity home = Screens.home();
        tap(home, R.id.navigation_my_account);
        assertTrue(shown(home) instanceof MyAccountFragment);

        while (shadowOf(home).getNextStartedActivity() != null) {
            // the screens home started before (none of them the tabs')
        }
        tap(home, R.id.navigation_chat);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), chat.getComponent().getClassName());

        tap(home, R.id.navigation_search);
        assertEquals("olx.com.delorean.home.SearchExperienceFragment", shown(home).getClass().getName());
    }

    private static Fragment shown(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
