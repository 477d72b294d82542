/*
 * Holds the settings Plush reads in setConfig: the application, icon and color resources,
 * notification channel identity, an optional per-notification color resolver and the layout
 * registry. Setters return the same object for chaining. The debug flag is not stored per instance
 * but in PlushLogger's static field.
 */
package com.solrarel.plush;

import android.app.Application;
import android.text.TextUtils;

import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.notification2.PushNotificationBuilder;

public class PlushConfig {
    /**
     * Lets the app choose a color per notification; resolveColor consults it only when one is set.
     */
    public interface ColorResolver {
        // Resolves the color for the given notification; may return null.
        Integer resolve(PushNotification notification);
    }

    private Application application;
    /**
     * iconRes and colorRes stay 0 until set, the Java default for int fields.
     */
    private int iconRes;
    private int colorRes;
    private String channelId;
    private String channelName;
    private ColorResolver resolver;
    private PushNotificationBuilder layoutRegistry;
    private String channelDescription;

    public PlushConfig(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Null both when no resolver is set and when the resolver itself returns null.
     */
    public Integer resolveColor(PushNotification notification) {
        if(resolver != null)
            return resolver.resolve(notification);
        return null;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * A null or empty id falls back to "default"; getChannelName likewise falls back to "Default".
     */
    public String getChannelId() {
        if(!TextUtils.isEmpty(channelId))
            return channelId;
        return "default";
    }

    public String getChannelName() {
        if(!TextUtils.isEmpty(channelName))
            return channelName;
        return "Default";
    }

    /**
     * May be null; Plush turns null into an empty description.
     */
    public String getChannelDescription() {
        return channelDescription;
    }

    public PushNotificationBuilder getLayoutRegistry() {
        return layoutRegistry;
    }

    public boolean isDebug() {
        return PlushLogger.debugEnabled;
    }

    /**
     * Writes the static PlushLogger flag, so this changes logging at once for the whole process,
     * not only for this config.
     */
    public PlushConfig setDebug(boolean debugEnabled) {
        PlushLogger.debugEnabled = debugEnabled;
        return this;
    }

    public PlushConfig setLayoutRegistry(PushNotificationBuilder layoutRegistry) {
        this.layoutRegistry = layoutRegistry;
        return this;
    }

    public PlushConfig setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public PlushConfig setColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }
}
