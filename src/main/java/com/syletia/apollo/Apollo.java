/*
 * Process-wide entry point that wires image fetching, uploading, download requests and data-saver
 * prompts around two bandwidth estimators, one for mobile and one for wifi traffic. init or
 * configure must run first, because they create the fetch task, the upload task and the
 * DataSaverMode, which are null until then. uploadImage chains the two tasks: it fetches and
 * processes a local image into bytes, then uploads them and reports the outcome to a single
 * listener. The estimators get this instance as their observer, and its two sample callbacks
 * re-check the data-saver prompt.
 */
package com.syletia.apollo;

import android.renderscript.RenderScript;

import com.syletia.api.ApiErrorHandler;
import com.syletia.api.ApiErrorListener;
import com.syletia.api.ApiException2;
import com.syletia.api.BandwidthObserver;
import com.syletia.api.ErrorReporter;
import com.syletia.api.ImageBytes;
import com.syletia.api.ImageFetchTask;
import com.syletia.api.ImageRequest;
import com.syletia.api.QualityConfig;
import com.syletia.api.TransferCallback;
import com.syletia.api.UploadResult;
import com.syletia.api.UploadTask;
import com.syletia.apollo.impl.BandwidthEstimator;
import com.syletia.apollo.impl.BitmapLoader;
import com.syletia.apollo.impl.DataSaverMode;
import com.syletia.apollo.impl.ImageDownloader;
import com.syletia.apollo.impl.ListenerRegistry;
import com.syletia.apollo.impl.QualitySettings;
import com.syletia.apollo.impl.SnackbarDataSaverNotifier;
import com.syletia.apollo.impl.SpeedTracker;
import com.syletia.apollo.impl.UploadClient;
import com.syletia.apollo.task.Observer;
import com.syletia.apollo.util.Logger2;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class Apollo implements BandwidthObserver {
    /**
     * Each estimator gets this instance as its BandwidthObserver, which is how its samples can
     * reach onDownloadSample and onUploadSample.
     */
    private BandwidthEstimator mobileSpeedTracker = new BandwidthEstimator(this);
    private BandwidthEstimator wifiSpeedTracker = new BandwidthEstimator(this);

    /**
     * Each SpeedTracker starts its own HandlerThread when it is built, so creating the singleton
     * starts two background threads.
     */
    private TransferCallback mobileActivityCounter = new SpeedTracker(mobileSpeedTracker);
    private TransferCallback wifiActivityCounter = new SpeedTracker(wifiSpeedTracker);

    /**
     * These collaborators stay null until configure runs, and uploadImage uses imageLoader and
     * requestQueue without checking them.
     */
    protected ApolloSettings config = null;
    protected UploadClient dataSaverHolder = null;
    protected UploadTask imageLoader = null;
    protected ImageFetchTask requestQueue = null;
    protected DataSaverMode dataSaverMode = null;
    private RenderScript renderScript = null;
    private QualityConfig parseListener = new QualitySettings();

    public DataSaverMode getDataSaverMode() {
        return dataSaverMode;
    }

    public ApolloSettings getConfig() {
        return config;
    }

    /**
     * Holder is loaded on the first getInstance call, so class initialization creates the single
     * instance lazily and only once, with no locking here.
     */
    private static class Holder {
        public static final Apollo instance = new Apollo();
    }

    public static Apollo getInstance() {
        return Holder.instance;
    }

    public static Apollo getSharedInstance() {
        return getInstance();
    }

    /**
     * Each step is tried on its own, so a failing configure still lets the RenderScript be
     * created. Failures are logged and sent to the log listeners instead of being thrown, and the
     * instance is returned even after a failure.
     */
    public static Apollo init(ApolloSettings settings) {
        try {
            getInstance().configure(settings);
        } catch (Exception exception) {
            Logger2.logError("Apollo", exception);
            ListenerRegistry.getInstance().notifyLog("Apollo.init", "init", exception.toString());
        }
        try {
            getInstance().renderScript = RenderScript.create(settings.context);
        } catch (Exception exception) {
            Logger2.logError("Apollo", exception);
            ListenerRegistry.getInstance().notifyLog("Apollo.init", "init", exception.toString());
        }
        return getInstance();
    }

    /**
     * DataSaverMode reads this same estimator and treats -1 as meaning no sample yet.
     */
    public double getMobileDownloadSpeed() {
        return mobileSpeedTracker.getBandwidth();
    }

    public double getWifiDownloadSpeed() {
        return wifiSpeedTracker.getBandwidth();
    }

    public void onMobileActivityStart() {
        mobileActivityCounter.onStart();
    }

    public void onWifiActivityStart() {
        wifiActivityCounter.onStart();
    }

    /**
     * onCancel decrements the counter and, when it reaches zero, reports the time since the first
     * start so the estimator can record a sample.
     */
    public void onMobileActivityStop() {
        mobileActivityCounter.onCancel();
    }

    public void onWifiActivityStop() {
        mobileActivityCounter.onComplete();
    }

    public void onWifiActivityEnd() {
        wifiActivityCounter.onCancel();
    }

    /**
     * Passes an empty options map, so the same fetch-then-upload path runs.
     */
    public void loadImage(final String uri,
                          final int size,
                          final ApiErrorListener listener) {
        uploadImage(uri, size, new HashMap<String, String>(), listener);
    }

    public void uploadImage(final String uri,
                            final int size,
                            final Map<String, String> options,
                            final ApiErrorListener listener) {

        Observer<ImageBytes> onImageReady = new Observer<ImageBytes>() {
            @Override
            public void onSuccess(ImageBytes image) {
                // The listener receives the byte count of the fetched image before the upload
                // begins.
                listener.onFailure(image.data.length);
                Observer<UploadResult> onImageUploaded = new Observer<UploadResult>() {
                    @Override
                    public void onSuccess(UploadResult result) {
                        // A null result is reported with code -1. Otherwise the type of the
                        // listener picks the callback: ErrorReporter wins when a listener matches
                        // both types, and a listener of neither type hears nothing on success.
                        if (result == null)
                            listener.onFailureDetail(-1, 0, "Failed to upload");
                        else if (listener instanceof ErrorReporter)
                            ((ErrorReporter) listener).reportError(result.uploadUrl, result.uploadId);
                        else if (listener instanceof ApiErrorHandler)
                            ((ApiErrorHandler) listener).onRequestFailed(result.uploadUrl, result.uploadId, result.headers);
                    }

                    @Override
                    public void onError(ApiException2 error) {
                        listener.onFailureDetail(error.getHttpCode(), error.getErrorCode(), error.getMessage());
                    }
                };

                UploadTask.UploadParams params =
                        new UploadTask.UploadParams(image.data, options);

                imageLoader.execute(onImageUploaded, params);
            }
        };

        ImageFetchTask.ImageFetchParams files =
                new ImageFetchTask.ImageFetchParams(uri, size);

        requestQueue.execute(onImageReady, files);
    }

    public ImageRequest openUrl(URL url) {
        return openUrlWithParams(url, null);
    }

    /**
     * The data-saver check runs before each request, but its own cooldown throttles it. When no
     * factory is installed, the default ImageDownloader gets a null context and no extras, so
     * options is dropped.
     */
    public ImageRequest openUrlWithParams(URL url, Map<String, Object> options) {
        if (dataSaverMode != null) {
            dataSaverMode.promptIfNeeded();
        }
        ImageRequest request = null;
        if (ImageDownloader.downloadListener != null) {
            request = ImageDownloader.downloadListener.createRequest(url, options);
        } else {
            request = new ImageDownloader(null, url, null);
        }
        return request;
    }

    /**
     * Each call replaces every collaborator, and the new DataSaverMode registers itself for
     * activity callbacks again and watches only the mobile estimator.
     */
    public void configure(final ApolloSettings settings) {
        config = settings;
        dataSaverHolder = new UploadClient(settings);
        imageLoader = new UploadTask(getInstance().dataSaverHolder);
        requestQueue = new ImageFetchTask(new BitmapLoader(settings));
        dataSaverMode = new DataSaverMode(mobileSpeedTracker, new SnackbarDataSaverNotifier(), settings);
    }

    public RenderScript getRenderScript() {
        return renderScript;
    }

    /**
     * Both sample callbacks lead into the same cooldown-limited prompt check, and they skip it
     * before configure has run.
     */
    @Override
    public void onDownloadSample() {
        if (dataSaverMode != null)
            dataSaverMode.promptIfNeeded();
    }

    @Override
    public void onUploadSample() {
        if (dataSaverMode != null)
            dataSaverMode.promptIfNeeded();
    }
}
