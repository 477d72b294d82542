/*
 * Base image request whose constructor picks a quality and writes it into the url's
 * semicolon-separated parameters. The order is the ExtraForceQuality extra, then the config's
 * normal quality when the subclass opts in, then a data-saver-aware target. Subclasses supply the
 * opt-in and the bitmap.
 */
package com.syletia.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;

import java.net.URL;
import java.util.Collections;
import java.util.Map;

public abstract class ImageRequest {

    protected Context context = null;
    protected String baseUrl;
    protected String url;
    protected Map<String, Object> extraParams;
    protected double progress = 0.0;

    protected ImageLoadCallback loadCallback;
    protected QualityListener qualityListener;

    protected final String qualityParam = "q";
    protected final String profileParam = "profile";

    protected final String paramSeparator = ";";
    protected final String valueSeparator = "=";

    protected boolean loading = false;
    protected boolean cancelled = false;

    /**
     * The forced value must be an Integer, since it is cast from Object; shouldApplyQuality runs
     * here, before subclass field initializers.
     */
    public ImageRequest(Context ctx, URL url, Map<String, Object> extraParams) {
        this.context = ctx;
        this.url = url.toString();
        if (extraParams != null && extraParams.get("ExtraForceQuality") != null) {
            int quality = (int)extraParams.get("ExtraForceQuality");

            this.url = withQuality(url.toString(), quality);
        }

        else if (shouldApplyQuality() && Apollo.getSharedInstance().getConfig() != null) {
            this.url = withQuality(url.toString(), Apollo.getSharedInstance().getConfig().normalQuality);
        }else
            this.url = addQualityParam(url.toString());

        // Null extras become an immutable empty map, so lookups need no null check.
        this.extraParams = extraParams == null ? Collections.emptyMap() : extraParams;
    }

    public abstract boolean shouldApplyQuality();

    public String addQualityParam(String url) {
        return Apollo.getSharedInstance().getConfig() != null ? withQuality(url, getTargetQuality()) : url;
    }

    public String withQuality(String url, int newQuality) {
        if (url == null) {
            return null;
        }
        // The url stays unchanged without a shared instance or config, or with quality turned off.
        if ((Apollo.getSharedInstance() == null || Apollo.getSharedInstance().getConfig() == null)
                || (Apollo.getSharedInstance() != null && Apollo.getSharedInstance().getConfig() != null && Apollo.getSharedInstance().getConfig().qualityEnabled == false)
                )
            return url;

        String[] queryParams = url.toString().split(paramSeparator);
        // With no semicolon there are no parameters, so nothing, not even a quality, is added.
        if (queryParams.length < 2) return url;

        int foundIt = -1;
        String result = "";
        // Each key=value part is re-emitted after a semicolon, a q part gets the new value, a
        // profile part is dropped, and parts without an equals sign are appended bare; quality 40
        // turns img;q=80;profile=x into img;q=40 and img;w=100 into img;w=100;q=40.
        for (String q : queryParams) {
            if (q.contains(valueSeparator)) {
                String[] qualityNode = q.split(valueSeparator);
                if (qualityNode.length == 2 && qualityNode[0].equalsIgnoreCase(qualityParam)) {
                    foundIt = 1;
                    qualityNode[1] = newQuality + "";
                    q = qualityNode[0] + valueSeparator + qualityNode[1];
                }
                if (qualityNode.length > 1 && qualityNode[0].equalsIgnoreCase(profileParam)) {
                    q = "";
                }else
                    result += paramSeparator;
            }
            result += q;
        }
        if (foundIt == -1)
            result += paramSeparator + qualityParam + valueSeparator + newQuality;

        return result;
    }

    /**
     * Returns 60 with no config and treats a missing data saver mode like an enabled one.
     */
    public int getTargetQuality() {
        final ApolloSettings config = Apollo.getSharedInstance().getConfig();
        if (config == null)
            return 60;

        if(Apollo.getSharedInstance().getDataSaverMode() == null) {
            return config.dataSaverQuality;
        }
        return Apollo.getSharedInstance().getDataSaverMode().isEnabled() ?
                config.dataSaverQuality :
                config.normalQuality;
    }

    public ImageRequest setCallback(ImageLoadCallback callback) {
        this.loadCallback = callback;
        return this;
    }

    public abstract Bitmap getBitmap();

    public ImageRequest into(ImageView target) {
        return this;
    }

}
