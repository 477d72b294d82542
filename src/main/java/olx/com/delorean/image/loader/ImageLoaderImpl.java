/*
 * Routes every image load or display request to one of two backends, chosen per call by an A/B
 * test. The injected apolloLoader handles requests when data saver is on; otherwise the shared
 * Universal Image Loader from ImageLoaderHolder does. Each convenience overload ends in
 * loadImageWithOptionsAndListener or displayImageWithOptionsAndListener. Both paths wrap the
 * caller's listener in a TrackingImageListener, so every load is registered as an interaction task
 * and closed with its outcome. The class keeps no mutable state beyond its four
 * constructor-injected collaborators.
 */
package olx.com.delorean.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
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

public class ImageLoaderImpl implements ImageLoader {

    private final InteractionsService interactionsService;
    private final Apollo apolloLoader;
    private final ABTestService abTestService;
    private final LogService logService;
    private static final String TAG = "a";

    /**
     * Looks the loader up from the application singleton's country component instead of receiving
     * it by injection.
     */
    @Deprecated
    public static ImageLoader getInstance() {
        return DeloreanApplication.getInstance().getCountryComponent().getService();
    }

    public ImageLoaderImpl(InteractionsService interactionsService, Apollo apolloLoader,
            ABTestService abTestService, LogService logService) {
        this.interactionsService = interactionsService;
        this.apolloLoader = apolloLoader;
        this.abTestService = abTestService;
        this.logService = logService;
    }

    /**
     * Equivalent to loading with null display options; the cast selects the options overload for
     * the null argument.
     */
    @Override public void loadImage2(String uri, ImageLoadingListener listener) {
        loadImageWithOptionsAndListener(uri, (DisplayImageOptions) null, listener);
    }

    @Override
    public void loadImageWithOptionsAndListener(String imageUrl, DisplayImageOptions options,
            ImageLoadingListener imageListener) {
        Logger2.logDebug(TAG, String.format("loadImage(%s)", imageUrl));

        // With data saver on, a plain load reuses the display path with a null view, so the image
        // is fetched and reported to the listener without being bound to any view.
        if (isDataSaverEnabled()) {
            displayImageWithOptionsAndListener(imageUrl, null, options, imageListener);
        } else {
            ImageLoaderHolder.INSTANCE.getImageLoader()
                    .loadImage(imageUrl, options,
                            new TrackingImageListener(imageListener, interactionsService, imageUrl));
        }
    }

    @Override public void displayImage(String uri, ImageView imageAware) {
        displayImageWithOptionsAndListener(uri, imageAware, null, null);
    }

    @Override public void displayImageWithOptions(String uri, ImageView imageAware,
            DisplayImageOptions options) {
        displayImageWithOptionsAndListener(uri, imageAware, options, null);
    }

    @Override public void displayImageWithListener(String uri, ImageView imageAware,
            ImageLoadingListener imageListener) {
        displayImageWithOptionsAndListener(uri, imageAware, null, imageListener);
    }

    /**
     * Asked on every request rather than cached, so each call follows whatever the A/B test
     * service returns at that moment.
     */
    boolean isDataSaverEnabled() {
        return abTestService.shouldUseApolloDataSaver();
    }

    @Override public void displayImageWithOptionsAndListener(final String uri,
            final ImageView imageAware, final DisplayImageOptions options,
            final ImageLoadingListener listener) {

        if (isDataSaverEnabled()) {
            // Display options reach apolloLoader inside a params map under the key
            // "DisplayImageOptions"; a null options value is stored as is.
            Map<String, Object> params = new HashMap<>();
            params.put("DisplayImageOptions", options);
            // The Apollo callbacks below forward to this wrapper: onStart maps to started, onError
            // to failed with a null FailReason, onSuccess to complete and onCancel to cancelled.
            final TrackingImageListener trackingListener =
                    new TrackingImageListener(listener, interactionsService, uri);

            try {
                ImageRequest request =
                        apolloLoader.openUrlWithParams(new URL(uri), params).setCallback(
                                new ImageLoadCallback() {
                                    @Override public void onStart() {
                                        if (trackingListener != null) {
                                            trackingListener.onLoadingStarted(uri, imageAware);
                                        }
                                    }

                                    @Override public void onError() {
                                        if (trackingListener != null) {
                                            trackingListener.onLoadingFailed(uri, imageAware, (FailReason) null);
                                        }
                                    }

                                    @Override public void onSuccess(Bitmap bitmap) {
                                        if (trackingListener != null) {
                                            trackingListener.onLoadingComplete(uri, imageAware, bitmap);
                                        }
                                    }

                                    @Override public void onCancel() {
                                        if (trackingListener != null) {
                                            trackingListener.onLoadingCancelled(uri, imageAware);
                                        }
                                    }
                                });

                // into is called only when there is a target view; on the load path, which passes
                // null, the request is configured with its callback but not bound to a view.
                if (imageAware != null) {
                    request.into(imageAware);
                }
            } catch (MalformedURLException e) {
                // A malformed uri is only logged. No listener callback fires, so the caller is not
                // told and no interaction task is added.
                logService.logException(e);
            }
        } else {
            // Non data-saver path: the shared loader displays the image with the given options and
            // its own tracking wrapper.
            ImageLoaderHolder.INSTANCE.getImageLoader()
                    .displayImage(uri, imageAware, options,
                            new TrackingImageListener(listener, interactionsService, uri));
        }
    }
}
