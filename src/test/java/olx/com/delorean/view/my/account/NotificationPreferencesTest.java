package olx.com.delorean.view.my.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationPreferencesTest {

    /**
     * Job 71: from home, Account, Settings, Notifications: the switches show what the preferences service keeps for the
     * user, and a tap on one writes both preferences back.
     */
    @Test
    public void theSwitchesReadAndWriteTheUsersPreferences() throws Exception {
        Activity home = Screens.home();
        JsonObject login = SignedIn.as("ana@example.com", "secret1");
        String key = "letgo/ar/" + login.get("user_id").getAsString();
        Replacement.setState("notification_preferences",
                "{\"" + key + "\": {\"clmAllowed\": true, \"marketingAllowed\": false}}");

        Screens.tap(home, R.id.navigation_my_account);
        Screens.tap(home, R.id.settings);
        Activity settings = Screens.next(home);
        Screens.tap(settings, R.id.notifications);
        NotificationPreferencesActivity preferences = Screens.next(settings, NotificationPreferencesActivity.class);
        Screens.waitFor("the stored preferences", () -> preferences.clmState() && !preferences.marketingState());
        Screens.screenshot(preferences, "notification-preferences");

        Screens.tap(preferences, R.id.marketing);
        Screens.waitFor("the marketing switch on", preferences::marketingState);
        JsonObject stored = JsonParser.parseString(Replacement.state("notification_preferences")).getAsJsonObject()
                .getAsJsonObject(key);
        assertTrue("marketing is now allowed", stored.get("marketingAllowed").getAsBoolean());
        assertTrue("the other switch is written back as it was", stored.get("clmAllowed").getAsBoolean());
        assertTrue(preferences.clmState());
    }
}
