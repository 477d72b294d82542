/*
 * Turns notification hub callbacks into Ninja analytics events. registerListeners subscribes this
 * object to a hub's state, count, error and id callbacks. Each event callback builds a property
 * map and passes it to trackEvent, which adds a version property and sends the event only when
 * isNinjaAvailable succeeds. Availability is cached once the "H" tracker reports it is
 * initialized; until then every call repeats the check and logs. Badge counts are compared with a
 * value saved in NotificationPrefs so that an unchanged count is not sent again.
 */
package com.solrarel.notificationhub.ninja;

import android.content.Context;
import android.text.TextUtils;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.notificationhub.database.NotificationPrefs;
import com.solrarel.notificationhub.logging.Logger2;
import com.solrarel.notificationhub.dispatch.NotificationHub;
import com.solrarel.notificationhub.listeners.CountListener;
import com.solrarel.notificationhub.listeners.ErrorListener;
import com.solrarel.notificationhub.listeners.IdsListener;
import com.solrarel.notificationhub.listeners.StateListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class NinjaTracker implements CountListener, ErrorListener, StateListener, IdsListener
{
    protected Context context;
    /**
     * Becomes true only once the "H" tracker reports it is initialized and is never reset, so
     * later checks return at once.
     */
    protected boolean ninjaInitialized = false;

    public NinjaTracker(Context context)
    {
        this.context = context;
    }

    public void registerListeners(NotificationHub hub)
    {
        hub.addStateListener(this);
        hub.addCountListener(this);
        hub.addErrorListener(this);
        hub.addIdsListener(this);
    }

    @Override
    public void onStateRefreshed()
    {
        Map<String, Object> props = new HashMap<>();
        trackEvent("notificationHubOpened", props);
    }

    @Override
    public void onStateChanged(String messageId)
    {
        Map<String, Object> props = new HashMap<>();
        props.put("messageId", messageId);
        trackEvent("notificationOpened", props);
    }

    @Override
    public void onCountChanged(int unseenCount)
    {
        NotificationPrefs prefs = getPreferences();
        // The -1 default means the first count reported, including 0, always counts as a change.
        // Example: saved 3, new 3 sends nothing; new 5 sends the event and saves 5.
        int previousCount = prefs.getCount("ninjaPreviousBadgeCount", -1);
        if(unseenCount != previousCount) {
            Map<String, Object> props = new HashMap<>();
            // The count is sent as a string, e.g. 5 becomes "5".
            props.put("badgeCount", unseenCount + "");
            trackEvent("userBadgeCount", props);

            // Saved after trackEvent, whether or not the event was actually sent.
            prefs.putCount("ninjaPreviousBadgeCount", unseenCount);
        }
    }

    @Override
    public void onIdsChanged(Collection<String> ids)
    {
        // Ids become one comma-separated string, e.g. ["a","b"] gives "a,b"; an empty collection
        // gives an empty string.
        String csvIds = TextUtils.join(",", ids);
        Map<String, Object> props = new HashMap<>();
        props.put("message_ids", csvIds);
        trackEvent("seenMessages", props);
    }

    @Override
    public void onError(String errorId, String flow, String score)
    {
        if (isNinjaAvailable()) {
            Ninja.trackError(errorId, flow, score, "HydraTracker");
        } else {
            Logger2.log("NHNinja", "Cannot track error '" + score + "': Ninja is missing or not initialized");
        }
    }

    public void trackEvent(String eventName, Map<String, Object> params)
    {
        // This changes the caller's map, and any "nhVer" key already in it is overwritten.
        params.put("nhVer", "1.2.4-9c4b06d");
        if (isNinjaAvailable()) {
            if (Logger2.isEnabled()) {
                Logger2.debug("NHNinja", "Track event: " + eventName);
                Logger2.log("NHNinja", " Params:", params);
            }
            Ninja.trackEvent(eventName, params);
        } else {
            Logger2.log("NHNinja", "Cannot track event '" + eventName + "': Ninja is missing or not initialized");
        }
    }

    protected boolean isNinjaAvailable()
    {
        if (ninjaInitialized) {
            return true;
        }
        try {
            // The lookup checks that the Ninja library is present at runtime; a failed lookup
            // returns false without caching, so the next call tries again.
            Class.forName("com.solrarel.clm.clm_android_ninja_base.Ninja");
        } catch (Exception e) {
            Logger2.log("NHNinja", "Cannot find Ninja! Make sure you have Ninja version 2.0.40 installed via Gradle.");
            return false;
        }
        // Only the tracker under key "H" decides readiness; if it is absent, ninjaInitialized
        // stays false.
        if(!Ninja.getTrackers().isEmpty() && Ninja.getTrackers().containsKey("H")) {
            ninjaInitialized = Ninja.getTrackers().get("H").isInitialized();
        }
        if (!ninjaInitialized) {
            Logger2.log("NHNinja", "Ninja is not initialized! Please call Ninja.init() to track NotificationHub events");
        }
        return ninjaInitialized;
    }

    protected NotificationPrefs getPreferences()
    {
        // The preferences are obtained again on every call from the stored context.
        return NotificationPrefs.obtain(context);
    }

}
