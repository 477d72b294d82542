package olx.com.delorean.view.notificationCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.solrarel.notificationhub.NotificationHub;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.FcmStandIn;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.view.notificationCenter.deeplink.DeepLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 59, 60, 61 and 86: for a signed-in user the hub's messages (sent by the replacement) are counted at the start
 * and again when a push arrives (the home bell turns active), the notification center opened from the bell lists them
 * page by page and marks them seen, and a tap marks one read and opens the screen its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterJobTest {

    static final String USER = "1002";
    static String hubToken;

    @Test
    public void listsHubPagesMarksSeenAndATapOpensTheLinkedScreen() throws Exception {
        for (int i = 1; i <= 11; i++) {
            hubPush("Offer " + i, i == 11 ? "marketplace://orders" : "marketplace://home");
        }
        Screens.signIn("bruno@example.com", "secret2");
        android.app.Activity home = Screens.homeAgain();
        hubToken = olx.com.delorean.application.DeloreanApplication.getInstance().getAppComponent()
                .getUserSessionRepository().getApiToken().getHubToken();
        Screens.waitFor("the 11 unread pages", () -> NotificationHub.getCurrentInstance().getUnreadCount() == 11);

        FcmStandIn.deliver(hubPush("Your ad has a new offer", "marketplace://orders"));
        Screens.waitFor("the push's page", () -> NotificationHub.getCurrentInstance().getUnreadCount() == 12);
        ImageView bell = home.findViewById(com.letgo.ar.R.id.notification_hub);
        Screens.waitFor("the bell active", () -> bell.getDrawable() != null
                && shadowOf(bell.getDrawable()).getCreatedFromResId() == com.letgo.ar.R.drawable.ic_bell_active);

        Screens.tap(bell);
        Intent centerIntent = shadowOf(home).getNextStartedActivity();
        NotificationCenterActivity center = (NotificationCenterActivity) Screens.open(centerIntent);
        RecyclerView list = Screens.first(center.getWindow().getDecorView(), RecyclerView.class);
        Screens.waitFor("the first page", () -> titles(list).size() == 10);
        assertEquals("Your ad has a new offer", titles(list).get(0));
        assertEquals("Offer 3", titles(list).get(9));
        // a phone's list shows a few rows; the user scrolls to the end
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 5000);
        Screens.waitFor("the next page", () -> titles(list).size() == 12);
        assertEquals("Offer 1", titles(list).get(11));
        assertTrue(Replacement.log().stream().anyMatch(line -> line.startsWith("GET /api/v1/messages?before=")));
        Screens.waitFor("the pages seen", () -> messages().get("meta").getAsJsonObject().get("unseen").getAsInt() == 0);

        list.scrollBy(0, -5000);
        list.layout(0, 0, 1080, 300);
        while (shadowOf(center).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        Screens.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent opened = shadowOf(center).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), opened.getComponent().getClassName());
        Screens.waitFor("the page opened", () -> "opened".equals(messages().getAsJsonArray("data").get(1).getAsJsonObject().get("status").getAsString()));
        assertEquals("marketplace://orders", opened.getStringExtra("deeplink_action"));
        Activity deepLink = Screens.open(opened);
        Intent screen = shadowOf(deepLink).getNextStartedActivity();
        assertTrue(String.valueOf(screen), screen.getComponent().getClassName().endsWith("MyOrderActivity"));
    }

    /** Job 60: an ad link whose title part holds the letters ID opens that ad, read by the id after the last ID. */
    @Test
    public void aTappedAdLinkWithIdInItsTitleOpensThatAd() throws Exception {
        String before = Replacement.state("hub_messages");
        try {
            hubPush("Your IDEAL iPhone is waiting", "https://www.example.com/item/IDEAL-iPhone-12-ID5001.html");
            Screens.signIn("bruno@example.com", "secret2");
            Activity home = Screens.homeAgain();
            Screens.tap(home.findViewById(com.letgo.ar.R.id.notification_hub));
            NotificationCenterActivity center = Screens.next(home, NotificationCenterActivity.class);
            RecyclerView list = Screens.first(center.getWindow().getDecorView(), RecyclerView.class);
            Screens.waitFor("the page listed", () -> titles(list).contains("Your IDEAL iPhone is waiting"));
            Screens.tapRow(list, "Your IDEAL iPhone is waiting");
            Activity details = Screens.next(Screens.next(center, DeepLinkActivity.class), ItemDetailsActivity.class);
            Screens.waitFor("the ad's details", () -> Screens.texts(details).contains("Ad id: 5001"));
            assertTrue(Screens.texts(details).toString(), Screens.texts(details).contains("iPhone 12 128GB"));
        } finally {
            Replacement.setState("hub_messages", before);
        }
    }

    static JsonObject hubPush(String text, String link) throws Exception {
        return Replacement.call("POST", "/admin/push", "{\"user_id\":\"" + USER + "\",\"title\":\"Notifications\","
                + "\"text\":\"" + text + "\",\"action\":\"" + link + "\",\"hub\":true}").getAsJsonObject();
    }

    static JsonObject messages() {
        try {
            java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(Replacement.base()
                    + "/api/v1/messages?limit=20").openConnection();
            get.setRequestProperty("Authorization", "Bearer " + hubToken);
            return com.google.gson.JsonParser.parseString(new String(get.getInputStream().readAllBytes(), "UTF-8"))
                    .getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    @SuppressWarnings("unchecked")
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, i);
            out.add(((TextView) row.itemView.findViewById(com.solrarel.notificationhub.R.id.notification_title))
                    .getText().toString());
        }
        return out;
    }
}
