/*
 * Drives notification routing without a real push. One test follows a tap from the mapper's
 * PendingIntent through the open receiver to the splash screen and its routing. The other tests
 * call NotificationRouter.handleNotification directly on an unstarted splash activity and check
 * the screens it starts with assertStack, which drains them oldest first. Messages come from
 * message, which builds an ad with a given owner and status. The logged-in user is set in
 * preferences and reset after each test.
 */
package olx.com.delorean.helpers.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import java.util.Collections;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.notification.Action;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.helpers.NotificationBuilder;
import olx.com.delorean.mapping.view.NotificationActionMapper;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.util.PreferenceUtils;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Job 57: a tap on a notification action goes through the receiver and the splash redirect to the router, which
 * opens the action's screen on top of home.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationRouterTest {

    private Application app;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
    }

    @Test
    public void tappedActionOpensItsScreenOverHome() {
        NotificationMessage message = message("u2", "active");
        PendingIntent tap = new NotificationActionMapper(message, null, app)
                .toNotificationAction(new Action("ad", "Open")).getPrimaryIntent();
        Intent broadcast = shadowOf(tap).getSavedIntent();
        // The broadcast's action joins the action type and its lower-cased title with '#', so "ad"
        // and "Open" give "ad#open".
        assertEquals("ad#open", broadcast.getAction());

        // The receiver is called directly rather than through the system, and the splash screen it
        // starts is read from the application's shadow.
        new NotificationBuilder.openNotificationReceiver().onReceive(app, broadcast);
        Intent splash = shadowApp.getNextStartedActivity();
        assertTrue(splash.getComponent().getClassName().endsWith("SplashActivity"));

        // get() without create keeps the activity's own start-up from running, so only
        // handleNotificationIntent routes.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).get();
        activity.handleNotificationIntent();
        // Home comes first, so the ad's screen opens over it.
        assertStack(activity, "BottomNavActivity", "ItemDetailsActivity");
    }

    @After
    public void tearDown() {
        PreferenceUtils.putString("userIdLogged", null); // the preferences object outlives one test
    }

    /**
     * Each assertStack drains what the previous call started, so every check sees only that call's
     * screens. With "u1" logged in, sold routes only for the owner. Edit opens the ad for a
     * non-owner but starts nothing for the owner once the ad is sold. Conversation starts nothing
     * here.
     */
    @Test
    public void ownerOnlyAndStatusRules() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        PreferenceUtils.putString("userIdLogged", "u1");
        NotificationRouter.handleNotification(splash, "ad/sold", message("u2", "active"));
        assertStack(splash);
        NotificationRouter.handleNotification(splash, "ad/sold", message("u1", "active"));
        assertStack(splash, "BottomNavActivity", "MarkAsSoldActivity");

        NotificationRouter.handleNotification(splash, "edit", message("u2", "active"));
        assertStack(splash, "ItemDetailsActivity");
        NotificationRouter.handleNotification(splash, "edit", message("u1", "sold"));
        assertStack(splash);

        NotificationRouter.handleNotification(splash, "conversation", message("u1", "active"));
        assertStack(splash);
    }

    @Test
    public void unknownOrMissingActionGoesHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // The empty string takes the same route as an unknown action.
        for (String action : new String[] {"no/such/thing", ""}) {
            NotificationRouter.handleNotification(splash, action, message("u2", "active"));
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals("home", home.getStringExtra("nav_action"));
            // Comparing with getFlags for equality means no flag beyond these two may be set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        }
    }

    @Test
    public void mapperPicksTheIntentKind() {
        NotificationMessage message = message("u2", "active");
        NotificationActionMapper mapper = new NotificationActionMapper(message, null, app);
        Action external = GsonFactory.getGson().fromJson(
                "{\"action\":\"external_url\",\"title\":\"Go\",\"url\":\"https://www.example.com/promo\"}", Action.class);
        // An external_url action becomes an activity PendingIntent whose data is its url.
        PendingIntent view = mapper.buildPendingIntent(external, 5);
        assertTrue(shadowOf(view).isActivityIntent());
        assertEquals("https://www.example.com/promo", shadowOf(view).getSavedIntent().getDataString());

        // Without a title, the suffix is "default"; the query part stays in the action untouched.
        assertEquals("help_center?x=1#default",
                shadowOf(mapper.buildPendingIntent(new Action("help_center?x=1"), 5)).getSavedIntent().getAction());
        assertEquals("ad/favorite#like",
                shadowOf(mapper.buildPendingIntent(new Action("ad/favorite", "Like"), 5)).getSavedIntent().getAction());
        // Dismissal has its own broadcast action, with no '#' suffix.
        assertEquals("push_dismiss", shadowOf(mapper.dismissIntent()).getSavedIntent().getAction());
    }

    private static NotificationMessage message(String owner, String status) {
        // The owner and the nested status are the two fields the tests vary.
        AdItem ad = GsonFactory.getGson().fromJson("{\"id\":\"7\",\"title\":\"Car\",\"user_id\":\"" + owner
                + "\",\"status\":{\"status\":\"" + status + "\"}}", AdItem.class);
        NotificationMessage message = new NotificationMessage();
        message.setType("ad");
        message.setShowId(42);
        message.setAd(ad);
        message.setActions(Collections.singletonList(new Action("ad", "Open")));
        return message;
    }

    /** Started screens, oldest first (the shadow hands out the newest first). */
    private static void assertStack(SplashActivity activity, String... classes) {
        java.util.LinkedList<String> started = new java.util.LinkedList<>();
        // The shadow returns started intents newest first and null when none remain; addFirst
        // reverses them into start order.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // The greedy pattern strips everything up to the last dot, leaving the simple class
            // name.
            started.addFirst(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // With no classes given, the call asserts that nothing was started.
        assertEquals(java.util.Arrays.asList(classes), started);
    }
}
