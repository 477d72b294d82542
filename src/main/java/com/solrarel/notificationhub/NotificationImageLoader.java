/*
 * Sets an ImageView's drawable to the default drawable that the current hub's config returns for a
 * given name, through one lazily created shared loader.
 */
package com.solrarel.notificationhub;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class NotificationImageLoader {

    private static NotificationImageLoader instance;

    /**
     * Created on the first call and reused by every later call.
     */
    public static NotificationImageLoader getInstance() {
        if (instance == null) {
            instance = new NotificationImageLoader();
        }
        return instance;
    }

    public void loadImage(String drawableName, ImageView view) {
        Drawable icon = getConfig().getDefaultDrawable(drawableName);
        view.setImageDrawable(icon);
    }

    /**
     * Needs NotificationHub to have a current instance when an image is loaded.
     */
    public HubConfigBuilder getConfig() {
        return NotificationHub.getCurrentInstance().getConfig();
    }

}
