package olx.com.delorean.view.my.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;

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
        Activity home = Screens.home();
        SignedIn.as("ana@example.com", "secret1");
        Screens.tap(home, R.id.navigation_my_account);
        Screens.waitFor("Ana Torres", () -> Screens.shows(home, "Ana Torres"));
        Screens.screenshot(home, "account-tab");
        int[] entries = {R.id.my_profile_container, R.id.settings, R.id.help};
        String[] screens = {"ProfileActivity", "SettingsActivity", "HelpActivity"};
        for (int i = 0; i < entries.length; i++) {
            Screens.tap(home, entries[i]);
            assertEquals(screens[i], Screens.next(home).getClass().getSimpleName());
        }
    }
}
