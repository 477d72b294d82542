/*
 * Image request that downloads a bitmap over an instrumented URLConnection and reports the elapsed
 * time and size to the inherited qualityListener. into and load run the download on an AsyncTask
 * and then set the bitmap on the ImageView, while getBitmap downloads on the calling thread. When
 * a static factory is installed, Apollo.openUrlWithParams uses it instead of this class.
 */
package com.syletia.apollo.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.syletia.api.ImageRequest;
import com.syletia.api.ImageRequestFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

@Instrumented
public class ImageDownloader extends ImageRequest {

    /**
     * Static and shared by every caller; while it is null, Apollo falls back to constructing this
     * class.
     */
    public static ImageRequestFactory downloadListener = null;

    @Override
    public ImageRequest into(ImageView view) {
        return load(view);
    }

    public ImageDownloader(Context context, URL link, Map<String, Object> extras) {
        super(context, link, extras);
    }

    public AsyncTask<String, String, Bitmap> createTask(final ImageView imageView) {

        return new AsyncTask<String, String, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... src) {
                return downloadBitmap(src[0]);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // Runs on the main thread; a failed download returns null and leaves the view
                // unchanged.
                if (result != null) {
                    imageView.setImageBitmap(result);
                }
            }
        };
    }

    protected Bitmap downloadBitmap(String url) {

        // The inherited progress field holds the start time in milliseconds, so the elapsed time
        // covers connecting, reading and decoding.
        progress = System.currentTimeMillis();
        try {
            URL link = new URL(url);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(
                    URLConnectionInstrumentation.openConnection(link.openConnection()));
            connection.setUseCaches(true);
            connection.connect();
            InputStream stream = connection.getInputStream();
            try {
                // This is -1 when the server sends no length, which becomes 0 after the integer
                // division below; a length of 300000 bytes is reported as 292.
                int contentLength = connection.getContentLength();
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(stream);
                // Measured in seconds, so 1500 ms gives 1.5, and it is passed on as it is rather
                // than as a rate.
                double elapsed = (System.currentTimeMillis() - progress) / 1000.0;

                if (qualityListener != null) {
                    qualityListener.onBandwidthChanged(elapsed);
                }
                if (qualityListener != null) {
                    // convert to kb
                    qualityListener.onQualityChanged(contentLength / 1024);
                }
                return bitmap;
            } finally {
                // The stream is closed even when decoding throws; only an IOException, including a
                // malformed URL, turns into a null result.
                stream.close();
            }
        } catch (IOException error) {
            Log.e("TAG", "Error while downloading image.");
            return null;
        }
    }

    @Override
    public Bitmap getBitmap() {
        // Runs synchronously, so it has to be called off the main thread, where Android forbids
        // network access.
        return downloadBitmap(this.url);
    }

    public ImageDownloader load(ImageView view) {

        AsyncTask<String, String, Bitmap> downloader = createTask(view);
        try {
            // A failure to start the task is swallowed, and the request is returned either way.
            AsyncTaskInstrumentation.execute(downloader, this.url);
        } catch (Exception error) {
        }
        return this;
    }

    @Override
    public boolean shouldApplyQuality() {
        return false;
    }

}
