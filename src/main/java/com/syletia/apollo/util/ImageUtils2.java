/*
 * Turns a Bitmap into compressed image bytes, with optional pre-scaling, a RenderScript blur
 * before downscaling, and rotation to match the photo's EXIF orientation. processImage and
 * processForUpload run the same steps: scale to scaleFactor*w, blur and shrink (or plainly scale)
 * to width w, orient, compress, and recycle each intermediate that is a distinct object. When the
 * app's RenderScript instance is null, both skip these steps and return WEBP at width 1080,
 * quality 75. Scaling always fixes the width and derives the height from the aspect ratio.
 */
package com.syletia.apollo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.renderscript.ScriptIntrinsicResize;
import android.renderscript.Type;

import androidx.exifinterface.media.ExifInterface;

import com.syletia.apollo.Apollo;
import com.syletia.apollo.LegacyBlur;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageUtils2 {
    /**
     * If bm is already smaller than max in both dimensions, scaleBitmap returns bm itself, and
     * that bitmap is recycled here too.
     */
    public static byte[] scaleAndCompress(Bitmap bm, Bitmap.CompressFormat format, int max, int quality) {
        Bitmap scaled;
        byte[] imageByte = null;
        if (bm != null) {
            scaled = scaleBitmap(bm, max, max);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            scaled.compress(format, quality, outputStream);
            imageByte = outputStream.toByteArray();
            scaled.recycle();
        }
        return imageByte;
    }

    /**
     * Compresses without resizing and leaves bm unrecycled.
     */
    public static byte[] compress(Bitmap.CompressFormat format, Bitmap bm, int quality) {
        if (bm == null)
            return null;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bm.compress(format, quality, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Returns null for a null context or bm. The bitmap that gets compressed is recycled
     * afterwards; when no step produced a new object, that is the caller's bm.
     */
    public static byte[] processImage(Context context, Bitmap.CompressFormat format, Bitmap bm, int w, int quality, String photoPath, boolean preScale, int scaleFactor, boolean preBlur, boolean bicubic) {
        Bitmap blurred = null;
        if (context == null) return null;
        RenderScript renderScript = Apollo.getInstance().getRenderScript();

        if (renderScript == null) {
            // The fallback ignores format, w and quality.
            return scaleAndCompress(bm, Bitmap.CompressFormat.WEBP, 1080, 75);
        }

        if (bm != null) {

            if (preScale) {
                // e.g. w = 300 with scaleFactor = 2 scales to 600 wide before the blur.
                bm = scaleBitmap(bm, (scaleFactor * w), (scaleFactor * w));
            }

            if (preBlur) {
                blurred = blurAndDownscale(renderScript, bm, w, bicubic);
            } else {
                blurred = scaleBitmap(bm, w, w);
            }

            // Identity checks are needed because the scale helpers can return their input
            // unchanged, and recycling it would destroy the bitmap still in use.
            if (preScale && (blurred != bm)) {
                bm.recycle();
            }

            bm = fixOrientation(blurred, photoPath);
            if (bm != blurred) {
                blurred.recycle();
            }
            byte[] bytes = compress(format, bm, quality);
            bm.recycle();
            return bytes;
        }
        return null;
    }

    /**
     * Same steps as processImage but always WEBP; with exif set, the bytes go through encrypt with
     * photoPath. A null bm returns null before context is checked.
     */
    public static byte[] processForUpload(Context context, Bitmap bm, int w, int quality, String photoPath, boolean preScale, int scaleFactor, boolean preBlur, boolean bicubic, boolean exif) {
        Bitmap blurred = null;

        if (bm != null) {
            if (context == null) return null;

            RenderScript renderScript = Apollo.getInstance().getRenderScript();
            if (renderScript == null) {
                return scaleAndCompress(bm, Bitmap.CompressFormat.WEBP, 1080, 75);
            }

            if (preScale) {
                bm = scaleBitmap(bm, (scaleFactor * w), (scaleFactor * w));
            }

            if (preBlur) {
                blurred = blurAndDownscale(renderScript, bm, w, bicubic);
            } else {
                blurred = scaleBitmap(bm, w, w);
            }

            if (preScale && (blurred != bm)) {
                bm.recycle();
            }
            bm = fixOrientation(blurred, photoPath);
            if (bm != blurred) {
                blurred.recycle();
            }
            byte[] bytes = compress(Bitmap.CompressFormat.WEBP, bm, quality);
            bm.recycle();
            if (exif) {
                return encrypt(context, photoPath, bytes);
            } else {
                return bytes;
            }
        }
        return null;
    }

    /**
     * Hands the bytes that ExifInjector.readFileBytes returns for photoPath, together with the
     * compressed image, to injectExif.
     */
    public static byte[] encrypt(Context context, String photoPath, byte[] imageByte) {
        byte[] extraExifTags = new ExifInjector().readFileBytes(photoPath);
        return new ExifInjector().injectExif(imageByte, extraExifTags);
    }

    /**
     * Returns originalBm unchanged only when both sides are below targetSize. Example: 4000x3000
     * with targetSize 1000 gives targetHeight ceil(1000 / 1.333) = 750 and dsRatio 4.
     */
    public static Bitmap blurAndDownscale(RenderScript rs, Bitmap originalBm, int targetSize, boolean bicubic) {
        if (originalBm == null) {
            return null;
        }
        Bitmap.Config conf = originalBm.getConfig();
        int originalWidth = originalBm.getWidth();
        int originalHeight = originalBm.getHeight();

        int targetHeight = (int) Math.ceil(targetSize / ((float) originalWidth / originalHeight));
        float dsRatio = (float) originalWidth / (float) targetSize;

        if ((originalWidth < targetSize) && (originalHeight < targetSize)) {
            return originalBm;
        }

        //These are dependent on the downsampling ratio, not the dimensions
        float maxRadius = dsRatio / (float) Math.PI;
        // For dsRatio 4: maxRadius = 4 / pi ≈ 1.27 and radius = 2.5 * 1.27 - 1.5 ≈ 1.68; the clamp
        // holds it within the blur intrinsic's accepted range, above 0 and at most 25.
        float radius = Math.min(25f, Math.max(0.0001f, 2.5f * maxRadius - 1.5f));

        Allocation tmpIn = Allocation.createFromBitmap(rs, originalBm);
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());

        // Intrinsic Gaussian blur filter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // From API 17 the platform Gaussian blur takes the clamped radius.
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, tmpIn.getElement());
            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            theIntrinsic.destroy();
        } else {
            // Before API 17, LegacyBlur gets the unclamped maxRadius and the full dimensions.
            LegacyBlur scribe = new LegacyBlur(rs);
            scribe.setInput(tmpIn);
            scribe.setWidth(originalWidth);
            scribe.setHeight(originalHeight);
            scribe.setRadius(maxRadius);
            scribe.blur(tmpIn, tmpOut);
            scribe.destroy();
        }
        // The input allocation is freed; tmpOut must stay alive for the resize or copy below.
        tmpIn.destroy();
        Bitmap outputBmp = null;

        //Get the blurred bitmap and downsample it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ScriptIntrinsicResize exists from API 21; the bicubic path resamples the blurred
            // allocation straight to targetSize x targetHeight without a full-size bitmap.
            if (bicubic) {
                outputBmp = Bitmap.createBitmap(targetSize, targetHeight, conf);
                Type t = Type.createXY(rs, tmpOut.getElement(), targetSize, targetHeight);
                Allocation outputAllocation = Allocation.createTyped(rs, t);
                ScriptIntrinsicResize resizeIntrinsic = ScriptIntrinsicResize.create(rs);
                resizeIntrinsic.setInput(tmpOut);
                resizeIntrinsic.forEach_bicubic(outputAllocation);
                outputAllocation.copyTo(outputBmp);
                outputAllocation.destroy();
                resizeIntrinsic.destroy();
                t.destroy();
            } else {
                // Copies the blurred image into a full-size bitmap, scales it with filtering, and
                // recycles the full-size copy when scaling made a new one.
                Bitmap returnBitmap = Bitmap.createBitmap(originalWidth, originalHeight, conf);
                tmpOut.copyTo(returnBitmap);
                outputBmp = scaleBitmap(returnBitmap, targetSize, targetHeight);
                if (outputBmp != returnBitmap) {
                    returnBitmap.recycle();
                }
            }
        } else {
            //Create an empty bitmap with the same dimensions as the original
            Bitmap returnBitmap = Bitmap.createBitmap(originalWidth, originalHeight, conf);
            tmpOut.copyTo(returnBitmap);
            outputBmp = scaleBitmap(returnBitmap, targetSize, targetHeight);
            if (outputBmp != returnBitmap) {
                returnBitmap.recycle();
            }
        }

        // Freed last because both branches read from tmpOut.
        tmpOut.destroy();

        return outputBmp;

    }

    /**
     * Returns null for null input and the input itself when it is below both limits; otherwise it
     * scales to exactly max_width, so max_height only takes part in that check. Example: 2000x1000
     * with limits 1080 gives 1080x540.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int max_width, int max_height) {
        int original_width, original_height;

        if (bitmap == null)
            return null;

        if ((max_width > 0) || ((max_height > 0) && (bitmap != null))) {
            original_width = bitmap.getWidth();
            original_height = bitmap.getHeight();
            if ((original_width < max_width) && (original_height < max_height)) {
                return bitmap;
            } else {
                int targetHeight = (int) Math.ceil(max_width / ((float) original_width / original_height));
                bitmap = Bitmap.createScaledBitmap(bitmap, max_width, targetHeight, true);
            }
        }
        return bitmap;
    }

    /**
     * Only the three pure rotations turn the image; flips, transposes, normal and undefined rotate
     * by 0. Bitmap.createBitmap may return the source itself, so callers compare identity before
     * recycling.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        int rotate = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Returns the bitmap unchanged for a null path or when reading EXIF throws (logged); a missing
     * orientation tag counts as normal, giving a 0-degree rotation.
     */
    public static Bitmap fixOrientation(Bitmap bitmap, String photoPath) {
        if (bitmap == null)
            return null;
        if (photoPath == null)
            return bitmap;
        try {
            ExifInterface exif = new ExifInterface(photoPath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            return rotateBitmap(bitmap, orientation);
        } catch (IOException e) {
            Logger2.exception("ImageUtils", e);
        }
        return bitmap;
    }
}
