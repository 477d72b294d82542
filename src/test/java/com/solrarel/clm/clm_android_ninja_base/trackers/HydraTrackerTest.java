/*
 * Checks that one event given to HydraTracker ends up as exactly one row in TracksDB. The row
 * should carry the event name, the configured known parameter as its own field, and every other
 * parameter folded into a URL-encoded JSON extra. setUp wires the preferences context, removes the
 * active network and builds a HydraConfig over an inline ClientConfig. The test then polls the
 * database from the test thread until the row shows up.
 */
package com.solrarel.clm.clm_android_ninja_base.trackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.Env;
import com.solrarel.clm.clm_android_ninja_base.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_base.database.TrackEntry;
import com.solrarel.clm.clm_android_ninja_base.database.TracksDB;
import com.solrarel.clm.clm_android_ninja_base.hydra.AsyncDBHydraClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Hydra events are queued in the tracks database and sent in batches. Env only names the live stream host, so the
 * device is kept offline here: the events stay queued and nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner.class)
public class HydraTrackerTest {

    private Context context;
    private HydraConfig config;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // what Ninja.init does before any tracker runs
        PreferencesManager.setContext(context);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // The inline ClientConfig returns fixed values: an empty default-param map, an empty
        // advertising id and device token, and the live environment. getContext returns the
        // application context assigned above, which is why context is set first.
        config = new HydraConfig(new ClientConfig() {
            public String getCountryCode() { return "ar"; }
            public String getAppVersionValue() { return "app-1.0"; }
            public Map getDefaultParams() { return new HashMap(); }
            public Context getContext() { return context; }
            public String getGoogleAdvertisingId() { return ""; }
            public String getDeviceToken() { return ""; }
            public Env getEnvironment() { return Env.LIVE; }
            public String getStreamName() { return "Stream"; }
        });
    }

    /**
     * Flattens every stored TrackEntry into its raw track string so assertions can search the
     * encoded query text. Rows queued by other code are included too.
     */
    private static List<String> tracks(TracksDB db) {
        List<String> out = new ArrayList<>();
        for (TrackEntry entry : db.getTracks()) {
            out.add(entry.getTrack());
        }
        return out;
    }

    @Test
    public void trackedEventIsQueuedWithKnownParamsAndExtras() throws Exception {
        // Only item_id is a known param, so it should be written as its own field, while color is
        // expected to land in the extra JSON.
        config.setKnownParams(Collections.singletonList("item_id"));
        HydraTracker tracker = new HydraTracker();
        // The client and the tracker are given the same config object, so both see the known-param
        // list set just above.
        AsyncDBHydraClient client = new AsyncDBHydraClient(config);
        tracker.setHydraConfig(config);
        tracker.setClient(client);

        Map<String, Object> params = new HashMap<>();
        params.put("item_id", "42");
        params.put("color", "red");
        // The row is not expected to exist when track returns, which is why the loop below waits
        // for it.
        tracker.track("item_tap", client.getNinjaEvent("e", "item_tap", params));

        TracksDB db = new TracksDB(context);
        // Polls every 5 ms for up to 30 s. If the row never appears, the loop ends with an empty
        // list and the size assertion fails with 0.
        long end = System.currentTimeMillis() + 30_000;
        List<String> queued = new ArrayList<>();
        while (queued.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            // the program's start queues its own events too
            queued = tracks(db).stream().filter(t -> t.contains("eN=item_tap&")).collect(java.util.stream.Collectors.toList());
        }
        // Exactly one match also shows the event was not queued twice.
        assertEquals(1, queued.size());
        String track = queued.get(0);
        assertTrue(track, track.contains("eN=item_tap&"));
        assertTrue(track, track.contains("item_id=42&"));
        // The extra is the JSON {"color":"red"} percent-encoded: %7B is '{', %22 a double quote,
        // %3A a colon and %7D '}'.
        assertTrue(track, track.contains("extra=%7B%22color%22%3A%22red%22%7D&"));
    }
}
