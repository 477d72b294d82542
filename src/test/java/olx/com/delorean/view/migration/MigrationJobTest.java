package olx.com.delorean.view.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.SignedIn;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.devicetoken.DefaultDeviceTokenStore;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MigrationJobTest {

    /**
     * Jobs 6 and 5: a device upgraded from the previous version (its device token in the old preferences, known to the
     * server as Ana's device) is handed on by the splash as its token store says (the token applied, the migration
     * screen); the replacement exchanges the device token for a new session, the brand-change intro shows the country,
     * and "got it" goes home logged in as Ana.
     */
    @Test
    public void deviceTokenBecomesASessionThenTheIntroLeadsHome() throws Exception {
        Replacement.setState("devices", "[{\"device_token\": \"old-device-7f3a\", \"user_id\": \"1001\"}]");
        SignedIn.locatedCountry();
        Activity intro = migrate("old-device-7f3a");
        assertEquals(ReSkinningOnBoardingActivity.class, intro.getClass());
        Screens.waitFor("Argentina", () -> Screens.shows(intro, "Argentina"));
        Screens.screenshot(intro, "reskinning");
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        assertEquals("Ana Torres", session.getLoggedUser().getName());
        assertTrue(Replacement.state("sessions").contains(session.getApiToken().getAccessToken()));

        Screens.tap(intro, R.id.learn_more);
        android.webkit.WebView page = Screens.next(intro).findViewById(R.id.zendeskWebView);
        assertEquals(Replacement.base() + "/pages/ar/brand", org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        Screens.tap(intro, R.id.got_it);
        Activity home = Screens.next(intro, BottomNavActivity.class);
        Screens.tap(home, R.id.navigation_my_account);
        Screens.waitFor("Ana Torres", () -> Screens.shows(home, "Ana Torres"));
        assertTrue(olx.com.delorean.helpers.AppPreferences.isMigrated());
    }

    /**
     * A device token the server does not know still leaves through the brand-change intro, logged out; an empty one
     * (no session to migrate) goes to the regular onboarding.
     */
    @Test
    public void aRefusedMigrationLeavesThroughAnOnboarding() throws Exception {
        SignedIn.locatedCountry();
        assertEquals(ReSkinningOnBoardingActivity.class, migrate("unknown-device").getClass());
        assertTrue(Replacement.log().contains("POST /api/v1/auth/login -> 404"));
        assertFalse(DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().isUserLogged());
        assertEquals(OnBoardingActivity.class, migrate("").getClass());
    }

    /** The device token as the previous version left it; the splash's hand-off, then the screen it opens. */
    static Activity migrate(String oldToken) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("device_token", oldToken).commit();
        new DefaultDeviceTokenStore().applyDeviceToken();
        Activity migration = Screens.open(MigrationActivity.createIntent());
        Screens.waitFor("the migration's next screen", () -> migration.isFinishing());
        return Screens.next(migration);
    }
}
