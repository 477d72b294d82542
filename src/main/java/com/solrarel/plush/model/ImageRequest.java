/*
 * Describes one image to put into a RemoteViews slot. load() fetches it from a URL through Apollo
 * or decodes it from a resource ID, then optionally crops it to a circle and adds a border.
 * showBitmap() sets the bitmap on the view, makes the view visible and notifies the listener.
 * Because loading and showing are separate calls, PendingNotification can load a bitmap once and
 * show it on several requests.
 */
package com.solrarel.plush.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.solrarel.plush.image.BitmapBorder;
import com.solrarel.plush.image.CircleTransform;
import com.solrarel.plush.log.PlushLogger;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.syletia.apollo.Apollo;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

@Instrumented
public class ImageRequest {
    private Context context;
    private RemoteViews remoteViews;
    private int viewId;
    private ImageRequestParams spec;
    private ImageRequestListener listener;

    public ImageRequest(Context context, RemoteViews remoteViews, int viewId, String urlOrId) {
        this.context = context;
        this.remoteViews = remoteViews;
        this.viewId = viewId;
        this.spec = new ImageRequestParams(urlOrId, 0,false,false);
    }

    public void setCircle(boolean circle) {
        this.spec.setShouldBeCircle(circle);
    }

    public void setRounded(boolean rounded) {
        // The rounded flag is stored as the spec's addPadding setting, which load() turns into a
        // border.
        this.spec.setAddPadding(rounded);
    }

    public void setListener(ImageRequestListener listener) {
        this.listener = listener;
    }

    public ImageRequestParams getSpec() {
        return spec;
    }

    public Bitmap load() throws IOException {
        Bitmap result = null;

        if (spec.hasRequestUrl()) {
            // A malformed URL string makes the URL constructor throw MalformedURLException, which
            // load() passes up to its caller.
            result = loadFromUrl(context, spec.getRequestUrl()).getBitmap();
        } else {
            result = BitmapFactoryInstrumentation.decodeResource(context.getResources(), spec.getRequestResId());
        }

        if (result != null) {
            // Circle cropping runs before the border, so the border is added around the
            // already-cropped bitmap; a null bitmap skips both steps.
            if (spec.getShouldBeCircle()) {
                CircleTransform circleTransform = new CircleTransform();
                result = circleTransform.transform(result);
            }

            if (spec.getAddPadding()) {
                BitmapBorder border = new BitmapBorder(context, 5f);
                result = border.addBorder(result);
            }

        }

        return result;
    }

    public void showBitmap(Bitmap bitmap) {
        // All three conditions must hold. A null bitmap or RemoteViews, or a viewId of 0, only
        // logs a warning (visible only in debug mode), and the listener is not called.
        if(bitmap!=null && remoteViews!=null && viewId!=0) {
            remoteViews.setImageViewBitmap(viewId, bitmap);
            remoteViews.setViewVisibility(viewId, View.VISIBLE);
            if (listener!=null) {
                listener.onImageSet();
            }
        } else {
            PlushLogger.logWarning("ImageRequest", "Cannot set RemoteView image, bitmap is empty!");
        }
    }

    public com.syletia.api.ImageRequest loadFromUrl(Context context, String url) throws MalformedURLException {
        return Apollo.getSharedInstance().openUrl(new URL(url));
    }

    public static class ImageRequestListener {
        public void onImageSet() {}
    }
}
