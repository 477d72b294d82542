/*
 * Contains two tests. The first signs Bruno in, sets a last location near La Plata, relaunches,
 * finds the started ValidateAdsLocationService intent, runs it and reads notification 11. Its
 * first action must send one PATCH with that latitude, remove the notification and place item 5009
 * in La Plata. Its second action must start a chooser for the /locate-ads page. The second test
 * runs a push's patch action and checks the PATCH path and query. PATCHes are counted through
 * Replacement's /admin/patches list against a count taken before each action.
 */
package olx.com.delorean.services.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.notification.Action;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.mapping.view.NotificationActionMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 62 and 63: the ads-location check the splash starts for a signed-in user with an ad whose place needs setting
 * shows its notification; "use current location" sends the PATCH with the last position, which places the ad, so the
 * next start counts none; "view" opens the page in another app; a push's generic PATCH action reaches the URL it names.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsLocationPromptJobTest {

    /**
     * Shared by the helpers that read notifications, started intents and the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void promptPatchesTheLocationAndOpensItsPageOutside() throws Exception {
        Screens.home();
        SignedIn.as("bruno@example.com", "secret2");
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        // The phone was last near La Plata, away from the country's map point.
        AppPreferences.setLastLocation(new LatLng(-34.92, -57.95));

        // Bruno opens the app again: the splash checks his profile, whose bookshelf has no place yet.
        launch();
        // A one-element array, because the lambda can only capture effectively final locals; it
        // holds the service intent once found.
        Intent[] check = new Intent[1];
        Screens.waitFor("the location check started", () -> {
            // Drains started services in order, keeping the first one aimed at
            // ValidateAdsLocationService. A non-matching intent sets the slot back to null, so the
            // loop goes on, and it stops once a match is held.
            for (Intent next; check[0] == null && (next = shadowOf(app).getNextStartedService()) != null; ) {
                check[0] = next.getComponent() != null
                        && next.getComponent().getClassName().equals(ValidateAdsLocationService.class.getName()) ? next : null;
            }
            return check[0] != null;
        });
        // Before the check runs, the signed-in user's metadata counts one ad to relocate.
        assertEquals(1, session.getLoggedUserMetadata().getAdsToRelocate());
        // Robolectric only records the started service, so run executes it here.
        run(check[0]);
        // notification returns null when no notification with that id is posted, which the later
        // "prompt is gone" check relies on.
        Notification prompt = notification(11);
        assertEquals(2, prompt.actions.length);
        assertEquals(app.getString(com.letgo.ar.R.string.ad_location_change_migration_use_current),
                prompt.actions[0].title.toString());

        // The count before the action lets the wait look for exactly one new PATCH, whatever was
        // logged earlier.
        int before = patches().size();
        // getSavedIntent extracts the intent wrapped in the action's PendingIntent so it can be
        // run directly.
        run(shadowOf(prompt.actions[0].actionIntent).getSavedIntent());
        Screens.waitFor("the PATCH", () -> patches().size() == before + 1);
        JsonObject sent = patches().get(before).getAsJsonObject();
        assertEquals("i2/ads/location", sent.get("path").getAsString());
        assertEquals("1", sent.getAsJsonObject("query").get("json").getAsString());
        assertEquals(-34.92, sent.getAsJsonObject("body").getAsJsonObject("data").get("lat").getAsDouble(), 1e-5);
        assertNull("the prompt is gone", notification(11));
        // Item 5009 is read back to show that the PATCH set its resolved place.
        assertEquals("the bookshelf is placed in La Plata", "La Plata", Replacement.call("GET", "/api/v1/items/5009", null)
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("locations_resolved").get("ADMIN_LEVEL_3_name").getAsString());
        launch();
        // The relaunch refreshes the user's metadata; the wait ends when the count reaches 0.
        Screens.waitFor("no ad left to place", () -> session.getLoggedUserMetadata().getAdsToRelocate() == 0);

        // A resolvable activity is registered for the page's view intent so that the package
        // manager finds a handler for it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        String url = shadowOf(prompt.actions[1].actionIntent).getSavedIntent().getStringExtra("url");
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(page, browser);
        // Drains activities already started, so the next one read is what the view action started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        run(shadowOf(prompt.actions[1].actionIntent).getSavedIntent());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the page intent, which is read back from EXTRA_INTENT.
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("view opens " + target);
        assertTrue(target.toString(), target.getDataString().endsWith("/locate-ads"));
    }

    @Test
    public void pushPatchActionReachesItsUrl() throws Exception {
        Screens.home();
        NotificationMessage message = new NotificationMessage();
        message.setShowId(7);
        // Gson builds the action from JSON naming the patch type, a title, and a URL on the
        // Replacement server with status=sold.
        Action patch = new Gson().fromJson("{\"action\":\"patch\",\"title\":\"Mark as sold\",\"url\":\""
                + Replacement.base() + "/actions/items/501?status=sold\"}", Action.class);
        int before = patches().size();
        // The pending intent is built with show id 7, matching the message's id.
        PendingIntent button = new NotificationActionMapper(message, null, app).buildPendingIntent(patch, 7);
        run(shadowOf(button).getSavedIntent());
        Screens.waitFor("the push's PATCH", () -> patches().size() == before + 1);
        JsonObject sent = patches().get(before).getAsJsonObject();
        // The recorded path has no leading slash, and the query keeps status=sold from the URL.
        assertEquals("actions/items/501", sent.get("path").getAsString());
        assertEquals("sold", sent.getAsJsonObject("query").get("status").getAsString());
    }

    /** The launcher opened again, as the user does. */
    private void launch() throws Exception {
        // Opens the launcher activity named by ProgramStartTest.LAUNCHER with the MAIN action and
        // LAUNCHER category.
        Screens.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, ProgramStartTest.LAUNCHER));
    }

    /** Runs the intent service an intent names, as the system does when the intent is started. */
    @SuppressWarnings("unchecked")
    private static void run(Intent intent) throws Exception {
        // The service class comes from the intent's component name.
        Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
        // create then startCommand takes the service through the calls the system makes for a
        // started service; settle then lets posted work finish.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
        Screens.settle();
    }

    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    /**
     * The checked exception is wrapped in IllegalStateException so the method can be called inside
     * waitFor lambdas.
     */
    private static JsonArray patches() {
        try {
            return Replacement.call("GET", "/admin/patches", null).getAsJsonArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
