/*
 * Holds a built Notification with its ID and tag, plus the image requests for its RemoteViews.
 * Callers add requests with addImage, then loadImages fetches each distinct image spec once and
 * shows the result on every request that asked for it. Equality uses the ID, tag and notification.
 */
package com.solrarel.plush.model;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.solrarel.plush.listener.ListenerRegistry;
import com.solrarel.plush.log.PlushLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingNotification {
    private Context context;
    private int id;
    private String tag;
    private Notification notification;
    private List<ImageRequest> requests = new ArrayList<>();

    // We create a cache of bitmaps incase two instances of the same image request
    // is added to a single notification
    private Map<ImageRequestParams, Bitmap> bitmapCache = new HashMap<>();

    public PendingNotification(Context context, int id, String tag, Notification notification) {
        this.context = context;
        this.id = id;
        this.tag = tag;
        this.notification = notification;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public ImageRequest addImage(RemoteViews remoteViews, int viewId, String urlOrResId) {
        return addImage(remoteViews, viewId, urlOrResId, null);

    }

    public ImageRequest addImage(RemoteViews remoteViews, int viewId, String urlOrResId, ImageRequest.ImageRequestListener listener) {
        // Requests are made through createRequest, which a subclass can override to supply a
        // different ImageRequest; a null listener is stored as is.
        ImageRequest request = createRequest(context, remoteViews, viewId, urlOrResId);
        requests.add(request);
        request.setListener(listener);
        return request;
    }

    public void loadImages() {
        // The first pass loads each spec not yet in the cache, so two requests with equal specs
        // cost one load. Any exception is reported through ListenerRegistry, and the loop moves on
        // to the next request.
        for(ImageRequest request:requests) {
            try {
                ImageRequestParams spec = request.getSpec();
                if(!bitmapCache.containsKey(spec)) {
                    PlushLogger.logDebug("ImageRequest", "loading '" + spec.getUrlOrResId() + "'");
                    Bitmap result = request.load();
                    if (result != null) {
                        // A null result is not cached, so no request with that spec gets a bitmap,
                        // and a later request or call with the same spec tries to load it again.
                        bitmapCache.put(spec, result);
                    }
                } else {
                    PlushLogger.logDebug("ImageRequest", "skipping '" + spec.getUrlOrResId() + "'");
                }
            } catch(Exception e) {
                ListenerRegistry.getInstance().notifyString(PlushLogger.getStackTrace(e), "PendingNotification::loadImageRequests", "LOADING_IMAGE_ERROR");
            }
        }

        // The second pass shows the cached bitmap on every request, including the duplicates
        // skipped above. The cache outlives each call, so calling loadImages again reloads nothing
        // already cached but sets the bitmaps again.
        for(ImageRequest request:requests) {
            ImageRequestParams spec = request.getSpec();
            if(bitmapCache.containsKey(spec)) {
                request.showBitmap(bitmapCache.get(spec));
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PendingNotification otherNotification = (PendingNotification) o;

        if (id != otherNotification.id) return false;

        if (!TextUtils.equals(this.tag, otherNotification.tag)) return false;

        return (notification != null ? notification.equals(otherNotification.notification) : otherNotification.notification == null);

    }

    @Override
    public int hashCode() {
        // The tag is left out of the hash; this still agrees with equals, because equal objects
        // always share the same id and notification.
        int result = id;
        result = 31 * result + (notification != null ? notification.hashCode() : 0);
        return result;
    }

    public ImageRequest createRequest(Context context, RemoteViews remoteViews, int viewId, String urlOrResId) {
        return new ImageRequest(context, remoteViews, viewId, urlOrResId);
    }
}
