/*
 * Keeps one process-wide Plush object that holds the configuration, tagged push components and the
 * notification layout registry. Construction loads every built-in template into the registry
 * supplied by the factory. setConfig then adds a layout registry if the config has none, attaches
 * the components registered so far, applies the debug flag and creates the default channel.
 * getConfig, getAppName and getPushToken read what setConfig stored, so it must run first, either
 * directly or through init.
 */
package com.solrarel.plush;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.solrarel.plush.factory.PlushFactory;
import com.solrarel.plush.factory.PlushFactoryImpl;
import com.solrarel.plush.listener.ListenerRegistry;
import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.notification.PushStyle;
import com.solrarel.plush.notification.StyleBase;
import com.solrarel.plush.notification.StyleBuilder;
import com.solrarel.plush.notification2.CustomLayoutRegistry;
import com.solrarel.plush.notification2.PushTemplate;
import com.solrarel.plush.notification2.PushTemplates;

import java.util.HashMap;
import java.util.Map;

/**
 * Plush holds the configuration, the registered components and the notification layouts.
 *
 * You must initialize Plush by calling Plush.init() or Plush.getInstance().setConfig() before using it.
 */
public class Plush {
    /**
     * Created lazily by getInstance; isInitialized also creates it, because it checks config on
     * that instance.
     */
    protected static Plush instance;
    protected PlushConfig config;
    protected PlushFactory provider;
    protected Map<String, StyleBase> components = new HashMap<>();

    public static Plush getInstance() {
        if(instance == null)
            instance = new Plush();
        return instance;
    }

    public static boolean isInitialized() {
        return getInstance().config != null;
    }

    public static void init(PlushConfig config) {
        getInstance().setConfig(config);
    }

    public Plush() {
        this(new PlushFactoryImpl());
    }

    /**
     * provider must be assigned first because getLayoutRegistry reads it.
     */
    public Plush(PlushFactory factory) {
        provider = factory;
        getLayoutRegistry().addLayouts(PushTemplates.getAllTemplates());
    }

    /**
     * config must not be null, since it is dereferenced right away. Components added after this
     * call are not attached by addComponent, so they need registering before setConfig.
     */
    public void setConfig(PlushConfig config) {
        this.config = config;

        // Only fills the gap; a registry already set on the config is kept.
        if (config.getLayoutRegistry() == null)
            config.setLayoutRegistry(provider.create(config.getApplication()));

        for (StyleBase component : components.values())
            component.attachTo(config);

        setDebug(config.isDebug());
        createDefaultChannel(config.getChannelId(), config.getChannelName(), config.getChannelDescription());
        PlushLogger.logDebug("Plush has been initialized");
    }

    /**
     * An unknown type logs a warning and gets PushTemplates' basic template.
     */
    public PushTemplate getCustomLayout(String type) {
        PushTemplate layout = getLayoutRegistry().getLayout(type);
        if (layout != null)
            return layout;

        PlushLogger.logWarning("No custom XML layout was registered for type '" + type + "'.");
        return PushTemplates.getBasicTemplate();
    }

    //Creates a default channel for Android O and above
    protected void createDefaultChannel(String channelId, String channelName, String channelDescription) {
        // Channels exist only from Android O; older versions just log a warning.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A plain PlushConfig already falls back to "default" and "Default" for these, so this
            // guard only stops empty values from other callers.
            if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(channelName))
                return;

            // A null description becomes empty so setDescription receives a string.
            if(channelDescription == null) channelDescription = "";
            // Reads the application from the stored config, so config must be set before this
            // runs, as setConfig ensures.
            NotificationManager notificationManager = getNotificationManager(config.getApplication());
            // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as
            // heads-up.
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        } else
            PlushLogger.logWarning("Setting default channel name is available only on Android O and above");
    }

    /**
     * Static flag shared by every Plush and PlushConfig; PlushConfig.isDebug reads the same field.
     */
    public static void setDebug(boolean debug) {
        PlushLogger.debugEnabled = debug;
    }

    /**
     * Before initialization this reports through ListenerRegistry with code
     * "PLUSH_NOT_INITIALIZED" and returns null.
     */
    public PlushConfig getConfig() {
        if(config != null)
            return config;

        getErrorReporter().notifyString("getConfig: cannot get config; please initialize Plush first!",
            "Plush::getConfig", "PLUSH_NOT_INITIALIZED");
        return null;
    }

    /**
     * One component per tag; adding a second one with the same tag replaces the first.
     */
    public void addComponent(StyleBase component) {
        if(component != null)
            components.put(component.getTag(), component);
        else
            PlushLogger.logWarning("addComponent: Cannot add component when null!");
    }

    /**
     * Unchecked cast, so the caller's assignment decides the type; a tag that is not registered
     * yields null.
     */
    public <T extends StyleBase> T getComponent(String tag) {
        try {
            return (T) components.get(tag);
        } catch(Exception e) {
            return null;
        }
    }

    /**
     * "FCM" wins over "URBAN_AIRSHIP"; with neither registered the result is the empty string, not
     * null.
     */
    public String getPushToken() {
        PushStyle fcm = getComponent("FCM");
        StyleBuilder airship = getComponent("URBAN_AIRSHIP");
        if(fcm != null)
            return fcm.getName();
        if(airship != null)
            return airship.getTitle();
        return "";
    }

    /**
     * Returns null when Plush has no config or application, or when the app has no
     * ApplicationInfo. An uninitialized call reports through ListenerRegistry both inside
     * getConfig and here.
     */
    public static String getAppName() {
        String result = null;
        PlushConfig config = getInstance().getConfig();
        if(config == null || config.getApplication() == null) {
            ListenerRegistry.getInstance().notifyString("Cannot get app name; Plush must be initialized first",
                "Plush::getAppName", "PLUSH_NOT_INITIALIZED");
            return result;
        }

        Application application = config.getApplication();
        final ApplicationInfo applicationInfo = application.getApplicationInfo();
        if (applicationInfo == null)
            return null;

        final PackageManager packageManager = application.getPackageManager();
        final CharSequence charSequence = packageManager.getApplicationLabel(applicationInfo);

        if (charSequence != null)
            result = charSequence.toString();
        return result;
    }

    public boolean hasLayout(String type) {
        return getLayoutRegistry().hasLayout(type);
    }

    public NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The registry comes from the factory passed to the constructor, not from PlushConfig, so it
     * is available before setConfig.
     */
    public CustomLayoutRegistry getLayoutRegistry() {
        return provider.getRegistry();
    }

    public ListenerRegistry getErrorReporter() {
        return ListenerRegistry.getInstance();
    }
}
