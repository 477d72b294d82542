/*
 * Image fetcher that decodes a local image file at reduced size and turns it into bytes, shaped
 * for upload or for display by the ApolloSettings given to its constructor. fetchImage does no
 * work itself: it wraps the decoding and processing in an action that runs when the returned
 * Handler2 invokes it, and the bytes go to that handler's observer.
 */
package com.syletia.apollo.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.syletia.apollo.ApolloSettings;
import com.syletia.api.ImageBytes;
import com.syletia.api.ImageFetcher;
import com.syletia.apollo.task.Action2;
import com.syletia.apollo.task.Handler2;
import com.syletia.apollo.task.Observer;
import com.syletia.apollo.util.ImageUtils2;

public class BitmapLoader implements ImageFetcher {

    private ApolloSettings apollo = null;

    public BitmapLoader(ApolloSettings config) {
        this.apollo = config;
    }

    @Override
    public Handler2<ImageBytes> fetchImage(final String path, final int quality) {

        Action2<ImageBytes> action = new Action2<ImageBytes>() {
            @Override
            public void run(Observer<ImageBytes> handler) {
                // First pass: with inJustDecodeBounds set, only the image's width and height are
                // read, and no pixels are allocated.
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                BitmapFactoryInstrumentation.decodeFile(path, options);
                // quality serves as both the required width and the required height when the
                // sample size is chosen.
                options.inSampleSize = calculateSampleSize(options, quality, quality);
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Second pass: decode the pixels at the chosen sample size.
                options.inJustDecodeBounds = false;

                final Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path, options);
                byte[] fileData = null;

                // forUpload selects the upload path, which also takes keepMetadata; otherwise the
                // image is compressed as JPEG.
                if (apollo.forUpload) {
                    fileData = ImageUtils2.
                            processForUpload(
                                    apollo.context,
                                    bitmap,
                                    quality,
                                    apollo.maxSize,
                                    path,
                                    apollo.fixOrientation,
                                    apollo.blurRadius,
                                    apollo.encrypt,
                                    apollo.scaleToFit,
                                    apollo.keepMetadata
                            );
                } else {
                    fileData = ImageUtils2.
                            processImage(
                                    apollo.context,
                                    Bitmap.CompressFormat.JPEG,
                                    bitmap,
                                    quality,
                                    apollo.maxSize,
                                    path,
                                    apollo.fixOrientation,
                                    apollo.blurRadius,
                                    apollo.encrypt,
                                    apollo.scaleToFit
                            );
                }

                ImageBytes imageBytes =
                        new ImageBytes(fileData);
                handler.onSuccess(imageBytes);
            }
        };
        return Handler2.wrap(action);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions, divided by it, at or
     * above the request, and returns 1 for an image that is within the request on both sides. For
     * 4000x3000 with a 1000x1000 request, the halves are 2000x1500; 1 passes, 2 gives 750, which
     * is below 1000, so 2 is returned and the decode is 2000x1500.
     */
    public static int calculateSampleSize(BitmapFactory.Options options,
                                          int reqWidth,
                                          int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            while ((halfHeight / sampleSize) >= reqHeight
                    && (halfWidth / sampleSize) >= reqWidth) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

}
