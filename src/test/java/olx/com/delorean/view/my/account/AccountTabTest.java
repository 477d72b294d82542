package olx.com.delorean.view.my.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.ScreenRun;
import olx.com.delorean.Screens;

/** The Account tab, from the program's start (a class of its own: the start runs in a fresh process). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTabTest {

    /**
     * Job 67: from the program's start to home, the Account tab shows the signed-in user; its entries open the
     * profile, settings and help screens.
     */
    @Test
    public void accountTabEntries() throws Exception {
        Activity home = ProgramStartTest.home();
        Screens.loggedIn("ana@example.com", "secret1");
        ScreenRun.click(home, R.id.navigation_my_account);
        ScreenRun.shows(home, "Ana Torres");
        ScreenRun.screenshot(home, "account-tab");
        int[] entries = {R.id.my_profile_container, R.id.settings, R.id.help};
        String[] screens = {"ProfileActivity", "SettingsActivity", "HelpActivity"};
        for (int i = 0; i < entries.length; i++) {
            ScreenRun.click(home, entries[i]);
            assertEquals(screens[i], ScreenRun.next(home).getClass().getSimpleName());
        }
    }
}
