/*
 * Starts LoadingActivity with intents from IntentFactory2, once for an ad id and once for a
 * profile id, and follows where each leads. The ad case is checked through the details activity
 * that opens, the Replacement request log, and the loading screen finishing. The profile case
 * polls the next started activity for ProfileActivity carrying a User extra with the requested id.
 */
package olx.com.delorean.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.view.profile.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadingActivityTest {

    /** Job 29: the loading screen reads an ad by id and opens its details; a profile by id opens the profile. */
    @Test
    public void loadsAnAdOrAProfileByIdThenOpensIt() throws Exception {
        Screens.home();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class,
                IntentFactory2.getLoadAdIntent("5006")).setup().get();
        ItemDetailsActivity details = Screens.next(loading);
        Screens.waitFor("the ad", () -> Screens.texts(details).contains("Three-bedroom house with garden"));
        // The exact log line shows the screen fetched ad 5006 with a GET and got 200.
        assertTrue(Replacement.log().contains("GET /api/v1/items/5006 -> 200"));
        assertTrue(loading.isFinishing());

        LoadingActivity profile = Robolectric.buildActivity(LoadingActivity.class,
                IntentFactory2.getLoadProfileIntent("1002", "Bruno")).setup().get();
        // The profile screen is checked only as a started intent. getComponent can be null for an
        // implicit intent, so it is tested before class names are compared.
        Screens.waitFor("the profile", () -> {
            Intent next = Shadows.shadowOf(profile).getNextStartedActivity();
            return next != null && ProfileActivity.class.getName().equals(next.getComponent() == null ? null
                    : next.getComponent().getClassName())
                    && "1002".equals(((User) next.getSerializableExtra("userExtra")).getId());
        });
    }
}
