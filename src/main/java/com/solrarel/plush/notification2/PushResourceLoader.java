package com.solrarel.plush.notification2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.image.CircleTransform;
import com.solrarel.plush.resources.R;
import com.solrarel.plush.util.ResourceUtil;
import com.solrarel.plush.util.StringUnescaper;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.Plush;
import com.solrarel.plush.PlushConfig;
import com.syletia.apollo.Apollo;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class is in charge of providing full resources related to a push notification.
 */
@Instrumented
public class PushResourceLoader {

    private static final String TAG = "PushResource";

    private Context context;

    public PushResourceLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns the resource ID for a context icon given the push and a force flag
     *
     * @param n     the push notification
     * @param force whether the context icon is resolved even if the push does not ask to show it
     * @return resource id of the small icon (white block icons only)
     */
    public int getContextIconRes(PushNotification n, boolean force) {
        // Will use the context_icon attribute if found, otherwise a default
        String icon = n.getContextIcon();
        // When force is true this check is skipped. After that, "none" maps to the default, other
        // names are looked up as drawables, and a miss also falls back to the default.
        if (!force && !n.shouldShowContextIcon()) { // just show the transparent for layouts image icon.
            PlushLogger.logVerbose(TAG, "Context icon: Transparent");
            return R.drawable.no_image_transparent;
        } else if (n.isContextIconNone()) { // if the context icon is set to none, we show default
            return getDefaultContextIconRes();
        }
        PlushLogger.logVerbose(TAG, "Get Context icon: " + icon);
        int resId = getBitmapLoader().getDrawableResourceId(context, icon);
        if (resId == 0) {
            PlushLogger.logWarning(TAG, "Context icon resource id not found: '" + icon + "'.");
            resId = getDefaultContextIconRes();
        }
        return resId;
    }

    /**
     * Provides a largeIcon as a bitmap given a push notification object.
     * First tries to decode the resource id provided by the config, and if
     * not found, returns a default.
     */
    public Bitmap getLargeIcon(PushNotification n) {
        Integer largeIconId = getIconResId(n);
        // A non-null id that fails to decode gives null here, not the default icon.
        if (largeIconId != null) {
            return decodeResourceBitmap(largeIconId);
        }
        Drawable draw = getDefaultLargeIcon();
        return getBitmapLoader().toBitmap(draw);
    }

    public Bitmap loadBitmap(PushNotification pn) {
        // first try to load the bitmap from URL or resources
        Bitmap bitmap = null;
        // URLs are downloaded. Other values are resolved as resource names. Any null result falls
        // back to getLargeIcon below.
        if (pn.hasLargeIcon()) {
            String uri = pn.getLargeIcon();
            if (StringUnescaper.isUrl(uri)) {
                bitmap = downloadBitmap(uri);
            } else {
                bitmap = getBitmapLoader().getBitmap(context, uri);
            }
        }

        // if no bitmap use resource or provide a default
        if (bitmap == null) {
            bitmap = getLargeIcon(pn);
        }

        // Rounding applies to every source, including the fallback icon.
        if (pn.isLargeIconRounded()) {
            CircleTransform circleTransform = new CircleTransform();
            bitmap = circleTransform.transform(bitmap);
        }
        return bitmap;
    }

    public int getDefaultSoundRes() {
        // This looks up a raw resource named "alert". An id of 0 means there is none, so
        // hasDefaultSound is false.
        return getBitmapLoader().getResourceId(context, "raw", "alert");
    }

    public boolean hasDefaultSound() {
        return getDefaultSoundRes() != 0;
    }

    public Uri getDefaultSoundUri() {
        int defaultSoundResource = getDefaultSoundRes();
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + defaultSoundResource);
    }

    /**
     * Fetches the application icon, which can be the same as the launcher
     */
    protected Drawable getDefaultLargeIcon() {
        PlushLogger.logVerbose(TAG, "Looking for default Large Icon drawable");
        Drawable draw;
        try {
            // The app icon is used. If the package cannot be found, the transparent drawable is
            // used instead.
            draw = getPackageManager().getApplicationIcon(context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            draw = getResources().getDrawable(R.drawable.no_image_transparent);
        }
        return draw;
    }

    /**
     * Finds a best matching icon resource id to use as context icon. Order:
     *
     * 1. ic_plush_small
     * 2. getDefaultSmallIconRes()
     * 3. ic_launcher
     * 4. the transparent image
     */
    private int getDefaultContextIconRes() {
        PlushLogger.logVerbose(TAG, "Looking for default Context Icon");
        String iconName = "ic_plush_small";
        // resolve plush icon, and fallback to a default
        int iconId = getBitmapLoader().getDrawableResourceId(context, iconName);
        if (iconId != 0) {
            return iconId;
        }
        iconId = getDefaultSmallIconRes();
        if (iconId != 0) {
            return iconId;
        }

        iconId = getBitmapLoader().getDrawableResourceId(context, "ic_launcher");
        if (iconId != 0) {
            return iconId;
        }
        return R.drawable.no_image_transparent;
    }

    protected Bitmap downloadBitmap(String url) {
        try {
            // A malformed URL gives null, so loadBitmap falls back to the resource icon.
            return Apollo.getSharedInstance().openUrl(new URL(url)).getBitmap();
        } catch (MalformedURLException malformedUrl) {
            return null;
        }
    }

    protected int getDefaultSmallIconRes() {
        return getConfig().getIconRes();
    }

    protected Integer getIconResId(PushNotification n) {
        return getConfig().resolveColor(n);
    }

    /**
     * @return The bitmap utils class to fetch drawables & resources
     */
    protected ResourceUtil getBitmapLoader() {
        return ResourceUtil.getInstance();
    }

    protected PackageManager getPackageManager() {
        return context.getPackageManager();
    }

    protected Resources getResources() {
        return context.getResources();
    }

    protected Bitmap decodeResourceBitmap(int iconResId) {
        try {
            // Decode failures give null instead of throwing.
            return BitmapFactoryInstrumentation.decodeResource(getResources(), iconResId);
        } catch (Exception e) {
            return null;
        }
    }

    protected PlushConfig getConfig() {
        return Plush.getInstance().getConfig();
    }
}
