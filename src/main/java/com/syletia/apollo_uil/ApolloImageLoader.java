package com.syletia.apollo_uil;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.h.a.b.c_2;
import com.h.a.b.d_2;
import com.syletia.api.ImageRequest;
import com.syletia.apollo.Apollo;
import com.syletia.apollo.ApolloSettings;
import com.syletia.apollo.ImageUrlBuilder;

import java.net.URL;
import java.util.Map;

public class ApolloImageLoader extends ImageRequest {

    /**
     * Stays -1 until the first progress callback; reportOnce does nothing before that.
     */
    int loadAttempts = -1;
    boolean fullyLoaded = false;
    /**
     * Stops the failure, cancel and completion paths from sending a second activity-stop report.
     */
    boolean reported = false;

    public ApolloImageLoader(Context ctx, URL url, Map<String, Object> optionalParams) {
        super(ctx, url, optionalParams);
    }

    @Override
    public boolean shouldApplyQuality() {

        final ApolloSettings config = Apollo.getSharedInstance().getConfig();
        // Without a config no quality check is made, so the answer is false.
        if (config==null) return false;

        final String urlWithQuality;
        // With no url, the quality URL is built from baseUrl instead.
        if (url == null)
             urlWithQuality = new ImageUrlBuilder(baseUrl).setQuality(Apollo.getSharedInstance().getConfig().targetQuality).build();
        else urlWithQuality = withQuality(url, Apollo.getSharedInstance().getConfig().targetQuality);

        // the image counts as available when either of the loader's caches holds it
        final d_2 loader = getLoader();
        // The loader is set up on first use with the context from the Apollo config.
        if (!loader.b())
            loader.a(com.h.a.b.e_2.a(Apollo.getInstance().getConfig().context));

        if (loader.d() != null && loader.d().a(urlWithQuality)!=null) return true;

        return loader.c() != null && loader.c().a(urlWithQuality) != null;
    }

    d_2 getLoader() {
        return d_2.a();
    }

    @Override
    public ImageRequest into(final ImageView view) {

        final c_2 displayOptions = getDisplayOptions();
        getImageLoader().a(url, view, displayOptions, new com.h.a.b.f.a_2() {
            @Override
            public void a(String url, View view) {
                if (loadCallback!=null) loadCallback.onStart();
            }

            @Override
            public void a(String url, View view, com.h.a.b.a.b_2 failReason) {
                // A failure after progress has started reports a wifi-activity stop; before any
                // progress nothing is reported.
                reportOnce();
                if (loadCallback!=null) loadCallback.onFailed();
            }

            @Override
            public void a(String url, View view, final Bitmap bitmap) {
                // onLoaded is posted through a Handler created on the thread running this
                // callback, so it runs on a later turn of that thread's Looper. A thread without a
                // Looper throws here.
                if (loadCallback!=null)
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            loadCallback.onLoaded(bitmap);
                        }
                    });
            }

            @Override
            public void b(String url, View view) {
                reportOnce();
                if (loadCallback!=null) loadCallback.onCancelled();
            }
        }, new com.h.a.b.f.b_2() {
            @Override
            public void a(String url, View view, int current, int total) {
                if (qualityListener != null)
                    qualityListener.onQuality(total/1024);

                if (loadAttempts<0) {
                    // The first progress callback stores the byte count reached so far and starts
                    // the clock used below.
                    loadAttempts = current;
                    progress = System.currentTimeMillis();
                    Apollo.getInstance().onMobileActivityStart();
                }

                // A zero-length total completes on the first callback.
                if (current == total) {
                    fullyLoaded = true;
                    reportOnce();

                    // Seconds from first progress to completion; for example, 2500 ms gives 2.5.
                    double sec = (System.currentTimeMillis() - progress) / 1000.0;
                    if (qualityListener != null) qualityListener.onBandwidthSample(sec);
                }
            }
        });

        return this;
    }

    @Override
    public Bitmap getBitmap() {
        d_2 loader = getImageLoader();
        c_2 options = getDisplayOptions();
        return loader.a(url, options);
    }

    protected c_2 getDisplayOptions() {
        // A value under "DisplayImageOptions" must be a c_2, or the cast throws
        // ClassCastException. When it is absent, new defaults are built on every call.
        final c_2 defaultOptions = (c_2) extraParams.get("DisplayImageOptions");
        return (defaultOptions == null) ? new c_2.a_2().c(true).b(true).a() : defaultOptions;
    }

    protected d_2 getImageLoader() {
        final d_2 imageLoader = d_2.a();
        if (!imageLoader.b()) imageLoader.a(com.h.a.b.e_2.a(context));
        return imageLoader;
    }

    /**
     * Sends exactly one stop report per request once progress has begun: a mobile stop when fully
     * loaded, a wifi stop otherwise.
     */
    public void reportOnce() {
        if (loadAttempts>=0 && !reported) {
            if (fullyLoaded) Apollo.getInstance().onMobileActivityStop();
            else Apollo.getInstance().onWifiActivityStop();
            reported = true;
        }
    }
}
