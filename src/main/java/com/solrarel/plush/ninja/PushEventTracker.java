/*
 * Turns push lifecycle callbacks into NinjaTracker events: opened, received and dismissed pushes
 * become pushOpn, pushRcv and pushDis, each with an attribute map built by trackPush. Token
 * callbacks become FCMReg events, and string events are reported as Ninja errors. The attribute
 * map holds the push's type, silent value and id, the token and channel when present, the enabled
 * state of the StyleBuilder component, and every payload key outside reservedKeys, copied under a
 * pm_ prefix.
 */
package com.solrarel.plush.ninja;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.solrarel.plush.Plush;
import com.solrarel.plush.notification.StyleBuilder;
import com.solrarel.plush.listener.event.ContextListener;
import com.solrarel.plush.listener.event.IndexedListener;
import com.solrarel.plush.listener.event.IntListener;
import com.solrarel.plush.listener.event.MarkerListener;
import com.solrarel.plush.listener.event.NotifiableListener;
import com.solrarel.plush.listener.event.StringListener;
import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.util.BundleHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushEventTracker implements ContextListener, StringListener, IntListener, IndexedListener, NotifiableListener, MarkerListener {
    private NinjaTracker ninja;

    public PushEventTracker() {
        this(new NinjaTracker());
    }

    /**
     * Lets a caller supply its own NinjaTracker; the public constructor creates a new default one.
     */
    protected PushEventTracker(NinjaTracker ninja) {
        this.ninja = ninja;
    }

    @Override
    public void onIndexedEvent(int notificationId, PushNotification push) { trackPush("pushOpn", push); }

    @Override
    public void onNotify(PushNotification push) {
        trackPush("pushRcv", push);
    }

    @Override
    public void onIntEvent(int notificationId, PushNotification push) { trackPush("pushDis", push); }

    /**
     * Example: a bundle holding offer and pn_id adds pm_offer with the string BundleHelper returns
     * for it, while pn_id is skipped because it is in reservedKeys.
     */
    protected void trackPush(String action, PushNotification push) {
        Map<String, Object> args = new HashMap<>();
        args.put("pushType", push.getPushType());
        args.put("silent", push.getSilentValue());
        args.put("pushId", push.getPushId());

        String fcm = push.getFcmToken();
        if (!TextUtils.isEmpty(fcm)) {
            args.put("fcmToken", fcm);
        }

        String channel = push.getSummaryText();
        if (!TextUtils.isEmpty(channel)) {
            args.put("channel", channel);
        }

        StyleBuilder urbanAirship = getUrbanAirshipTracker();
        // When no StyleBuilder component is registered, pushEnb defaults to true; the value is
        // always sent as the string true or false.
        args.put("pushEnb", String.valueOf(urbanAirship != null ? urbanAirship.isEnabled() : true));
        Bundle bundle = push.getBundle();
        if (bundle != null) {
            // Every payload entry that is not an internal key is tracked with a "pm_" prefix
            for(String key : bundle.keySet()) {
                if (!reservedKeys.contains(key)) {
                    args.put("pm_" + key, BundleHelper.getString(bundle, key, "", true, true));
                }
            }

            // pn_ui_element is in reservedKeys, so it is reported only here as uiElement and never
            // as pm_pn_ui_element.
            String uiElement = BundleHelper.getString(bundle, "pn_ui_element", "");
            if (!TextUtils.isEmpty(uiElement)) {
                args.put("uiElement", uiElement);
            }
        }

        this.ninja.trackEvent(action, args);
    }

    @Override
    public void onEvent(String action, String buttonId, String buttonText) {
        this.ninja.trackError(action, buttonId, buttonText);
        PlushLogger.logError(action);
    }

    @Override
    public void onAttach(Context context, String token) {
        Map<String, Object> args = new HashMap<>();
        args.put("fcmToken", token);
        this.ninja.trackEvent("FCMReg", args);
    }

    @Override
    public void onDetach(Context context, String token) {
        Map<String, Object> args = new HashMap<>();
        args.put("fcmToken", token);
        this.ninja.trackEvent("FCMReg", args);
    }

    protected StyleBuilder getUrbanAirshipTracker() {
        return (StyleBuilder) Plush.getInstance().getComponent("URBAN_AIRSHIP");
    }

    /**
     * Payload keys never copied into pm_ attributes by trackPush; the static block below fills the
     * set once, when the class loads.
     */
    protected static final Set<String> reservedKeys = new HashSet<>();
    static {
        reservedKeys.addAll(Arrays.asList(
                "plush.pushId",
                "silent",
                "plush.plushType",
                "plush.fcmToken",
                "com.urbanairship.push.CANONICAL_PUSH_ID",
                "com.urbanairship.interactive_type",
                "com.urbanairship.push.APID",
                "pn_ui_element",
                "pn_group",
                "pn_thread",
                "pn_id",
                "pn_is_group",
                "pn_dismissible"
        ));
    }
}
