/*
 * Robolectric test that makes the device look offline, builds a HydraConfig from a stub client
 * config, and writes tracks through HydraPostAsyncTask into a TracksDB. It then reads the stored
 * tracks back, in order, to check which ones are kept.
 */
package com.solrarel.clm.clm_android_ninja_base.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.Env;
import com.solrarel.clm.clm_android_ninja_base.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_base.database.TrackEntry;
import com.solrarel.clm.clm_android_ninja_base.database.TracksDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The batching rule of the Hydra post task while offline (Env only names the live host, so nothing is sent).
 */
@RunWith(RobolectricTestRunner.class)
public class HydraPostAsyncTaskTest {

    private Context context;
    private HydraConfig config;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, connectivity checks report the device as offline, so queued
        // events stay in the database.
        shadowOf(manager).setActiveNetworkInfo(null);
        // Stub client: fixed country, version and stream name, empty ids and params, the test
        // context, and the live environment.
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
     * Returns the stored track strings in the order getTracks yields them, so the assertion below
     * checks order as well as content.
     */
    private static List<String> tracks(TracksDB db) {
        List<String> out = new ArrayList<>();
        for (TrackEntry entry : db.getTracks()) {
            out.add(entry.getTrack());
        }
        return out;
    }

    @Test
    public void offlineQueueKeepsOnlyTheNewestMaxEvents() {
        // Trigger size 2 and maximum 3, so five offline events exceed the cap by two.
        config.setTriggerQueueSize(2);
        config.setMaxQueueSize(3);
        TracksDB db = new TracksDB(context);
        for (int i = 1; i <= 5; i++) {
            // Runs the task body directly on the test thread, one event per call, with tracks
            // named t1 to t5.
            new HydraPostAsyncTask(config, null, db).doInBackground("e", "t" + i, "false");
        }
        // Of five writes under a cap of three, the two oldest, t1 and t2, must be gone, leaving
        // t3, t4 and t5 in insertion order.
        assertEquals(List.of("t3", "t4", "t5"), tracks(db));
    }
}
