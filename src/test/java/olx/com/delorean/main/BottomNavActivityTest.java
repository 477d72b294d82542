/*
 * Drives home's bottom navigation by selecting each item in turn and settling after each one. The
 * account tab must put MyAccountFragment in the container. The search tab must show a fragment
 * whose name contains SearchExperience or Home. Chat and favorites must start a LoginActivity for
 * a user who has not signed in, and sell must start some activity. shown reads the simple class
 * name of the fragment now in R.id.container.
 */
package olx.com.delorean.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.letgo.ar.R;

import olx.com.delorean.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Job 7 (home shell): each bottom tab opens its screen; the tabs that need a user send a new user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomNavActivityTest {

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        Activity home = Screens.home();
        BottomNavigationView navigation = home.findViewById(R.id.navigation_nav);

        navigation.setSelectedItemId(R.id.navigation_my_account);
        Screens.settle();
        assertEquals("MyAccountFragment", shown(home));

        navigation.setSelectedItemId(R.id.navigation_search);
        Screens.settle();
        // The shown name is the failure message, so a wrong fragment is reported by name.
        assertTrue(shown(home), shown(home).contains("SearchExperience") || shown(home).contains("Home"));

        navigation.setSelectedItemId(R.id.navigation_chat);
        Screens.settle();
        // getNextStartedActivity removes the intent from Robolectric's queue, so the favorites
        // check reads the intent that its own tab started.
        Intent login = Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue("a new user's chat tab asks for login", login.getComponent().getClassName().endsWith("LoginActivity"));

        navigation.setSelectedItemId(R.id.navigation_favorites);
        Screens.settle();
        login = Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue("a new user's My ads tab asks for login", login.getComponent().getClassName().endsWith("LoginActivity"));

        navigation.setSelectedItemId(R.id.navigation_sell_active);
        Screens.settle();
        // Only a non-null intent is required; its target is printed but not checked.
        Intent posting = Shadows.shadowOf(home).getNextStartedActivity();
        System.out.println("Sell opens: " + posting);
        assertTrue(posting != null);
    }

    /**
     * Returns "none" for an empty container, so the equality check fails with a readable value
     * instead of a NullPointerException.
     */
    private static String shown(Activity home) {
        Fragment fragment = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment == null ? "none" : fragment.getClass().getSimpleName();
    }
}
