/*
 * Process-wide chat settings held in static fields. setBrandName keeps displayName in step by
 * rebuilding it as a fixed prefix plus the brand, and ChatHelper sets both the brand and the
 * feature flag from its host.
 */
package com.zenvovik.xmppchat;

import android.graphics.Bitmap;

public final class ChatConfig {

    public static String brandName;
    public static String displayName;

    public static final Bitmap.CompressFormat imageFormat = Bitmap.CompressFormat.JPEG;
    public static boolean featureFlag = false;

    static {
        brandName = "";
        displayName = "Tradely " + brandName;
    }

    public static void setFeatureFlag(boolean featureFlag) {
        ChatConfig.featureFlag = featureFlag;
    }

    public static void setBrandName(String brandName) {
        ChatConfig.brandName = brandName;
        displayName = "Tradely " + ChatConfig.brandName;
    }
}
