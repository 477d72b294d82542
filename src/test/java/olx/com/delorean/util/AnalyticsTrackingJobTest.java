package olx.com.delorean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 82 and 84: from the start the tracking facade's events go through the tracking library to the tracking
 * replacement's stream, whose configuration matrix the library reads first; while the stream is down the events
 * stay queued on the device and go out with the next batch once it is back.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackingJobTest {

    @Test
    public void eventsReachTheStreamAndWaitWhileItIsDown() throws Exception {
        Screens.home();
        assertTrue(Replacement.log().contains("GET /tracking/matrix/config-android.json -> 200"));
        Screens.waitFor("the first events", () -> !names().isEmpty());
        System.out.println("events at the start: " + names());

        AnalyticsTrackingService tracking = DeloreanApplication.getInstance().getTrackingManager();
        Replacement.call("POST", "/admin/tracking", "{\"down\": true}");
        int before = names().size();
        tracking.onPushDismissed(params("p1"));
        tracking.onPushOpen(params("p2"));
        Screens.waitFor("two refused uploads", () -> Replacement.log().stream().filter(line -> line.endsWith("-> 503")).count() >= 2);
        assertEquals(before, names().size());

        Replacement.call("POST", "/admin/tracking", "{\"down\": false}");
        tracking.onPushDismissed(params("p3"));
        Screens.waitFor("three more events", () -> names().size() >= before + 3);
        List<String> sent = names().subList(before, names().size());
        assertTrue(sent.toString(), sent.indexOf("push_dismissed") < sent.indexOf("push_open"));
        assertEquals(sent.toString(), 2, sent.stream().filter("push_dismissed"::equals).count());
        assertTrue(Replacement.log().stream().anyMatch(line -> line.startsWith("POST /tracking/p-letgo-android -> 200")));
    }

    private static Map<String, Object> params(String pushId) {
        Map<String, Object> params = new HashMap<>();
        params.put("push_id", pushId);
        return params;
    }

    /** The event names the stream received, in order. */
    private static List<String> names() {
        List<String> out = new ArrayList<>();
        try {
            for (JsonElement event : Replacement.call("GET", "/admin/tracking", null).getAsJsonObject()
                    .getAsJsonArray("events")) {
                out.add(event.getAsJsonObject().has("eN") ? event.getAsJsonObject().get("eN").getAsString() : "?");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
