/*
 * Loads images for an Apollo ImageRequest through the Universal Image Loader singleton,
 * initializing it with default settings on first use. shouldApplyQuality checks whether the
 * quality-adjusted URL is already cached. into displays the image and turns progress updates into
 * size and timing reports for Apollo and the request's listeners. The fields loadAttempts,
 * fullyLoaded and reported are shared by the progress listener and reportOnce and are never reset,
 * so one instance reports activity at most once.
 */
package com.syletia.apollo_uil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syletia.api.ImageRequest;
import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;
import com.syletia.apollo.ImageUrlBuilder;

import java.net.URL;
import java.util.Map;

public class ApolloImageLoader extends ImageRequest {

    /**
     * -1 means no progress update has arrived yet; the first update replaces it with the bytes
     * loaded so far, which is never negative.
     */
    int loadAttempts = -1;
    boolean fullyLoaded = false;
    boolean reported = false;

    public ApolloImageLoader(Context ctx, URL url, Map<String, Object> optionalParams) {
        super(ctx, url, optionalParams);
    }

    @Override
    public boolean shouldApplyQuality() {

        final ApolloSettings config = Apollo.getSharedInstance().getConfig();
        // Without a config there is no target quality to build a URL from, so the answer is false.
        if (config==null) return false;

        final String urlWithQuality;
        // Without a URL, the quality is applied to baseUrl through ImageUrlBuilder; otherwise
        // withQuality rewrites the URL itself.
        if (url == null)
             urlWithQuality = new ImageUrlBuilder(baseUrl).setQuality(Apollo.getSharedInstance().getConfig().targetQuality).build();
        else urlWithQuality = withQuality(url, Apollo.getSharedInstance().getConfig().targetQuality);

        // the image counts as available when either of the loader's caches holds it
        final ImageLoader loader = getLoader();
        // getLoader does not initialize the singleton, so it is set up here from the Apollo
        // config's context. The disk cache is checked before the memory cache.
        if (!loader.isInited())
            loader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(Apollo.getInstance().getConfig().context));

        if (loader.getDiskCache() != null && loader.getDiskCache().get(urlWithQuality)!=null) return true;

        return loader.getMemoryCache() != null && loader.getMemoryCache().get(urlWithQuality) != null;
    }

    ImageLoader getLoader() {
        return ImageLoader.getInstance();
    }

    @Override
    public ImageRequest into(final ImageView view) {

        final DisplayImageOptions displayOptions = getDisplayOptions();
        getImageLoader().displayImage(url, view, displayOptions, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String url, View view) {
                if (loadCallback!=null) loadCallback.onStart();
            }

            @Override
            public void onLoadingFailed(String url, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                // A failure or cancel before any progress update reports nothing, since reportOnce
                // needs loadAttempts to be zero or above.
                reportOnce();
                if (loadCallback!=null) loadCallback.onError();
            }

            @Override
            public void onLoadingComplete(String url, View view, final Bitmap bitmap) {
                // onSuccess is posted to a Handler created on the thread running this callback, so
                // that thread needs a Looper, and onSuccess runs after the callback returns. A
                // complete load does not call reportOnce here; the progress listener does that
                // when current reaches total.
                if (loadCallback!=null)
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadCallback.onSuccess(bitmap);
                        }
                    });
            }

            @Override
            public void onLoadingCancelled(String url, View view) {
                reportOnce();
                if (loadCallback!=null) loadCallback.onCancel();
            }
        }, new com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String url, View view, int current, int total) {
                // total is in bytes, so 204800 bytes are reported as 200.
                if (qualityListener != null)
                    qualityListener.onQualityChanged(total/1024);

                // Only the first update records the start time and signals the start of mobile
                // activity.
                if (loadAttempts<0) {
                    loadAttempts = current;
                    progress = System.currentTimeMillis();
                    Apollo.getInstance().onMobileActivityStart();
                }

                if (current == total) {
                    fullyLoaded = true;
                    reportOnce();

                    // Seconds elapsed since the first update: 2500 ms gives 2.5.
                    double sec = (System.currentTimeMillis() - progress) / 1000.0;
                    if (qualityListener != null) qualityListener.onBandwidthChanged(sec);
                }
            }
        });

        return this;
    }

    @Override
    public Bitmap getBitmap() {
        ImageLoader loader = getImageLoader();
        DisplayImageOptions options = getDisplayOptions();
        // loadImageSync blocks the calling thread until the image is loaded.
        return loader.loadImageSync(url, options);
    }

    protected DisplayImageOptions getDisplayOptions() {
        // A value under "DisplayImageOptions" must be a DisplayImageOptions, or the cast throws
        // ClassCastException. When it is absent, new defaults are built on every call.
        final DisplayImageOptions defaultOptions = (DisplayImageOptions) extraParams.get("DisplayImageOptions");
        return (defaultOptions == null) ? new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build() : defaultOptions;
    }

    protected ImageLoader getImageLoader() {
        final ImageLoader imageLoader = ImageLoader.getInstance();
        // Unlike the quality check, this path initializes the loader with the request's own
        // context.
        if (!imageLoader.isInited()) imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
        return imageLoader;
    }

    public void reportOnce() {
        // The stop signal depends on how loading ended: a complete load calls
        // onMobileActivityStop, and a failure or cancel after some progress calls
        // onWifiActivityStop.
        if (loadAttempts>=0 && !reported) {
            if (fullyLoaded) Apollo.getInstance().onMobileActivityStop();
            else Apollo.getInstance().onWifiActivityStop();
            reported = true;
        }
    }
}
