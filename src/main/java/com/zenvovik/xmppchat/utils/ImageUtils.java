package com.zenvovik.xmppchat.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenvovik.xmppchat.ChatConfig;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Prepares pictures for upload.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The picture at path, scaled down so that its longer side is at most maxSize and compressed
     * in the chat image format, as an upload body of the given MIME type, or null if the picture
     * cannot be decoded.
     */
    public static RequestBody createRequestBody(String path, int maxSize, String mimeType) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSize) {
            float scale = (float) maxSize / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(ChatConfig.imageFormat, 90, stream);
        bitmap.recycle();
        return RequestBody.create(mimeType == null ? null : MediaType.parse(mimeType), stream.toByteArray());
    }
}
