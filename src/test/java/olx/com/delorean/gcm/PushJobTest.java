package olx.com.delorean.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrarel.plush.receivers.CoreReceiver;

import java.util.List;
import java.util.stream.Collectors;

import olx.com.delorean.FcmStandIn;
import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 54, 55, 57 and 87: a push the replacement sends about an ad reaches the push library through the FCM stand-in,
 * the app fetches the ad and posts its notification with the type's actions; its "view" button opens the ad over
 * home, and dismissing another push is tracked at the tracking replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void adPushBuildsItsNotificationAndItsButtonOpensTheAd() throws Exception {
        Screens.signIn("bruno@example.com", "secret2");

        FcmStandIn.deliver(push("{\"type\":\"moderation_ok\",\"ad_id\":\"5001\",\"title\":\"Your ad is live\","
                + "\"text\":\"People can see it now\"}"));
        Screens.waitFor("the notification", () -> notification(1000) != null);
        assertTrue(Replacement.log().contains("GET /api/v1/items/5001 -> 200"));
        Notification approved = notification(1000);
        assertEquals("Your ad is live", approved.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("People can see it now", approved.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, approved.actions.length);
        assertEquals(app.getString(com.letgo.ar.R.string.notif_action_view), approved.actions[0].title.toString());

        drainStarted();
        app.sendBroadcast(shadowOf(approved.actions[0].actionIntent).getSavedIntent());
        Screens.settle();
        Screens.next(Screens.open(shadowOf(app).getNextStartedActivity()), ItemDetailsActivity.class);

        FcmStandIn.deliver(push("{\"type\":\"moderation_soft\",\"ad_id\":\"5001\",\"title\":\"Fix your ad\","
                + "\"text\":\"Its photos need a change\"}"));
        Screens.waitFor("the second notification", () -> notification(1001) != null);
        app.sendBroadcast(shadowOf(notification(1001).deleteIntent).getSavedIntent());
        Screens.waitFor("the dismissal tracked", () -> events().contains("push_dismissed"));
    }

    /**
     * Jobs 54 and 57: a push without a type that carries a link shows its title and text, and its tap opens the
     * link's screen (the ad) through the splash, not home alone.
     */
    @Test
    public void typelessPushTapOpensItsLink() throws Exception {
        Screens.signIn("bruno@example.com", "secret2");
        FcmStandIn.deliver(push("{\"title\":\"A phone for you\",\"text\":\"See the iPhone 12\","
                + "\"action\":\"marketplace://item/5001\"}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.waitFor("the notification", () -> shadowOf(manager).getAllNotifications().stream().anyMatch(n ->
                "A phone for you".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        Notification shown = shadowOf(manager).getAllNotifications().stream().filter(n ->
                "A phone for you".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))).findFirst().get();

        drainStarted();
        app.sendBroadcast(shadowOf(shown.contentIntent).getSavedIntent());
        Screens.settle();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("marketplace://item/5001", view.getDataString());
        String target = app.getPackageManager().resolveActivity(view, 0).activityInfo.name;
        assertEquals(ProgramStartTest.LAUNCHER, target);
        Screens.next(Screens.open(new Intent(view).setClassName(app, target)), ItemDetailsActivity.class);
    }

    /**
     * Job 54: two pushes that arrive within one second both show. Their jobs took the time in whole seconds as their
     * id, so the second replaced the first while it was still pending and the first push was lost.
     */
    @Test
    public void twoPushesWithinASecondBothShow() throws Exception {
        Screens.signIn("bruno@example.com", "secret2");
        for (JsonObject payload : new JsonObject[] {
                push("{\"type\":\"moderation_ok\",\"ad_id\":\"5001\",\"title\":\"Your ad is live\","
                        + "\"text\":\"People can see it now\"}"),
                push("{\"type\":\"moderation_soft\",\"ad_id\":\"5001\",\"title\":\"Fix your ad\","
                        + "\"text\":\"Its photos need a change\"}")}) {
            Intent received = new Intent(app, CoreReceiver.class)
                    .setAction("com.solrarel.plush.action.CORE_PUSH_RECEIVED");
            payload.entrySet().forEach(entry -> received.putExtra(entry.getKey(), entry.getValue().getAsString()));
            app.sendBroadcast(received);
        }
        Screens.idle();
        FcmStandIn.runScheduledJobs(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.waitFor("both notifications", () -> shadowOf(manager).getAllNotifications().stream()
                .map(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))
                .collect(Collectors.toSet()).containsAll(List.of("Your ad is live", "Fix your ad")));
    }

    /** Job 55: the login binds the install's push token at the replacement, and a new token is bound again. */
    @Test
    public void pushTokenIsBoundAndBoundAgainWhenItChanges() throws Exception {
        LoginActivity login = Screens.login();
        long before = bindings();
        Screens.signIn(login, "bruno@example.com", "secret2");
        Screens.waitFor("the token bound", () -> bindings() == before + 1);
        FcmStandIn.newToken();
        Screens.waitFor("the new token bound", () -> bindings() == before + 2);
    }

    private static long bindings() {
        return Replacement.log().stream().filter(line -> line.startsWith("POST /api/v1/devices")).count();
    }

    /** The push the replacement sends to the signed-in user (its FCM payload). */
    private static JsonObject push(String message) throws Exception {
        JsonObject body = com.google.gson.JsonParser.parseString(message).getAsJsonObject();
        body.addProperty("user_id", "1002");
        return Replacement.call("POST", "/admin/push", body.toString()).getAsJsonObject();
    }

    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private void drainStarted() {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens started before
        }
    }

    private static String events() {
        StringBuilder out = new StringBuilder();
        try {
            for (JsonElement event : Replacement.call("GET", "/admin/tracking", null).getAsJsonObject()
                    .getAsJsonArray("events")) {
                out.append(event).append('\n');
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }
}
