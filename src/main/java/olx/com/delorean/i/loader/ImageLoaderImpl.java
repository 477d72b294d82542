package olx.com.delorean.i.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.h.a.b.a.b_2;
import com.h.a.b.c_2;
import com.h.a.b.f.a_2;
import com.syletia.apollo.Apollo;
import com.syletia.api.ImageLoadCallback;
import com.syletia.api.ImageRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.services.ImageLoader;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.view.image.ImageLoaderHolder;

/**
 * Sends each load either to Apollo or to the loader from ImageLoaderHolder, depending on an A/B
 * flag, and wraps listeners in TrackingImageListener so each load is tracked as an interaction
 * task.
 */
public class ImageLoaderImpl implements ImageLoader {

    private final InteractionsService interactionsService;
    private final Apollo apolloLoader;
    private final ABTestService abTestService;
    private final LogService logService;
    private static final String TAG = "a";

    /**
     * Resolves the country component's loader each time it is called; prefer an injected instance.
     */
    @Deprecated
    public static ImageLoader getInstance() {
        return DeloreanApplication.getInstance().getCountryComponent().imageLoader();
    }

    public ImageLoaderImpl(InteractionsService interactionsService, Apollo apolloLoader,
            ABTestService abTestService, LogService logService) {
        this.interactionsService = interactionsService;
        this.apolloLoader = apolloLoader;
        this.abTestService = abTestService;
        this.logService = logService;
    }

    @Override public void loadImage2(String uri, a_2 listener) {
        loadImageWithOptionsAndListener(uri, (c_2) null, listener);
    }

    @Override
    public void loadImageWithOptionsAndListener(String imageUrl, c_2 aDefault,
            a_2 imageListener) {
        Logger2.logDebug(TAG, String.format("loadImage(%s)", imageUrl));

        // With data saver on, a load with no target goes through the display path with a null
        // ImageView, so Apollo fetches but binds nothing.
        if (isDataSaverEnabled()) {
            displayImageWithOptionsAndListener(imageUrl, null, aDefault, imageListener);
        } else {
            // A new TrackingImageListener per call, so every load registers its own task.
            ImageLoaderHolder.INSTANCE.getImageLoader2()
                    .loadImageWithOptionsAndListener(imageUrl, aDefault,
                            new TrackingImageListener(imageListener, interactionsService, imageUrl));
        }
    }

    @Override public void displayImage(String uri, ImageView imageAware) {
        displayImageWithOptionsAndListener(uri, imageAware, null, null);
    }

    @Override public void displayImageWithOptions(String uri, ImageView imageAware,
            c_2 options) {
        displayImageWithOptionsAndListener(uri, imageAware, options, null);
    }

    @Override public void displayImageWithListener(String uri, ImageView imageAware,
            a_2 imageListener) {
        displayImageWithOptionsAndListener(uri, imageAware, null, imageListener);
    }

    boolean isDataSaverEnabled() {
        return abTestService.shouldUseApolloDataSaver();
    }

    @Override public void displayImageWithOptionsAndListener(final String uri,
            final ImageView imageAware, final c_2 options,
            final a_2 listener) {

        // The flag is read on every call, so one instance can switch paths between requests.
        if (isDataSaverEnabled()) {
            Map<String, Object> params = new HashMap<>();
            // Apollo receives the display options only as a param under this key.
            params.put("DisplayImageOptions", options);
            final TrackingImageListener trackingListener =
                    new TrackingImageListener(listener, interactionsService, uri);

            try {
                ImageRequest request =
                        apolloLoader.openUrlWithParams(new URL(uri), params).setCallback(
                                new ImageLoadCallback() {
                                    @Override public void onStart() {
                                        if (trackingListener != null) {
                                            trackingListener.a(uri, imageAware);
                                        }
                                    }

                                    @Override public void onError() {
                                        if (trackingListener != null) {
                                            trackingListener.a(uri, imageAware, (b_2) null);
                                        }
                                    }

                                    @Override public void onSuccess(Bitmap bitmap) {
                                        if (trackingListener != null) {
                                            trackingListener.a(uri, imageAware, bitmap);
                                        }
                                    }

                                    @Override public void onCancel() {
                                        if (trackingListener != null) {
                                            trackingListener.b(uri, imageAware);
                                        }
                                    }
                                });

                // Only a non-null view is bound to the request.
                if (imageAware != null) {
                    request.into(imageAware);
                }
            } catch (MalformedURLException e) {
                logService.logException(e);
            }
        } else {
            ImageLoaderHolder.INSTANCE.getImageLoader2()
                    .displayImageWithOptionsAndListener(uri, imageAware, options,
                            new TrackingImageListener(listener, interactionsService, uri));
        }
    }
}
