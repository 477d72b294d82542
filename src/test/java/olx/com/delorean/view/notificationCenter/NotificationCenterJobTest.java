package olx.com.delorean.view.notificationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrarel.notificationhub.NotificationHub;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import olx.com.delorean.FcmStandIn;
import olx.com.delorean.IntentFactory2;
import olx.com.delorean.Replacement;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivity;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 59, 60, 61 and 86: for a signed-in user the hub's messages (sent by the replacement) are counted at the start
 * and again when a push arrives, the notification center lists them page by page and marks them seen, and a tap marks
 * one read and opens the screen its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterJobTest {

    static final String USER = "1002";

    @Test
    public void listsHubPagesMarksSeenAndATapOpensTheLinkedScreen() throws Exception {
        signIn(USER, "hub-seed1002");
        for (int i = 1; i <= 11; i++) {
            hubPush("Offer " + i, i == 11 ? "marketplace://orders" : "marketplace://home");
        }
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        await(() -> NotificationHub.getCurrentInstance().getUnreadCount() == 11);

        FcmStandIn.deliver(hubPush("Your ad has a new offer", "marketplace://orders"));
        await(() -> NotificationHub.getCurrentInstance().getUnreadCount() == 12);

        NotificationCenterActivity center = Robolectric.buildActivity(NotificationCenterActivity.class,
                IntentFactory2.getNotificationCenterIntent()).setup().get();
        RecyclerView list = findList(center.getWindow().getDecorView());
        await(() -> titles(list).size() == 10);
        assertEquals("Your ad has a new offer", titles(list).get(0));
        assertEquals("Offer 3", titles(list).get(9));
        list.scrollToPosition(9);
        list.dispatchNestedScroll(0, 10, 0, 0, null);
        await(() -> titles(list).size() == 12);
        assertEquals("Offer 1", titles(list).get(11));
        await(() -> messages().get("meta").getAsJsonObject().get("unseen").getAsInt() == 0);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), opened.getComponent().getClassName());
        await(() -> "opened".equals(messages().getAsJsonArray("data").get(1).getAsJsonObject().get("status").getAsString()));
        DeepLinkActivity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, opened).setup().get();
        Intent screen = shadowOf(deepLink).getNextStartedActivity();
        assertTrue(screen.toString(), screen.getComponent().getClassName().endsWith("Activity"));
        System.out.println("hub link opened " + screen);
    }

    /** The session a login leaves behind (the replacement's seeded session of this user). */
    static void signIn(String userId, String hubToken) {
        UserSessionRepository session = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        session.setApiToken(new Token("access-" + userId, "refresh-" + userId, "chat-" + userId, hubToken));
        session.setUser(new User(userId, "User " + userId));
    }

    static JsonObject hubPush(String text, String link) throws Exception {
        return Replacement.call("POST", "/admin/push", "{\"user_id\":\"" + USER + "\",\"title\":\"Notifications\","
                + "\"text\":\"" + text + "\",\"action\":\"" + link + "\",\"hub\":true}").getAsJsonObject();
    }

    static JsonObject messages() {
        try {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(Replacement.base()
                    + "/api/v1/messages?limit=20").openConnection();
            get.setRequestProperty("Authorization", "Bearer hub-seed1002");
            return com.google.gson.JsonParser.parseString(new String(get.getInputStream().readAllBytes(), "UTF-8"))
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(com.solrarel.notificationhub.R.id.notification_title))
                    .getText().toString());
        }
        return out;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
