/*
 * Rewrites an image as a downsampled JPEG whose pixels carry the EXIF rotation.
 * resolveImageRotation first decodes only the bounds to choose a sample size, then decodes the
 * bitmap at that size. It then reads the orientation tag from a third stream of the source,
 * rotates if needed and writes the result to the output Uri. The two-argument overload writes back
 * over the source itself.
 */
package olx.com.delorean.data.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Instrumented
@SuppressWarnings("WeakerAccess")
public class ImageUtils {

  public static void resolveImageRotation(final Context context, final Uri uri) throws IOException {
    resolveImageRotation(context, uri, uri);
  }

  public static void resolveImageRotation(final Context context, final Uri uri, final Uri output) throws IOException {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // A bounds-only decode fills outWidth and outHeight without allocating pixels. The stream is
    // consumed by it, which is why the Uri is opened again below.
    options.inJustDecodeBounds = true;

    InputStream input = context.getContentResolver().openInputStream(uri);

    if (input == null) {
      // A source that cannot be opened ends the call silently, with nothing written.
      return;
    }

    BitmapFactoryInstrumentation.decodeStream(input, null, options);

    input.close();

    options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
    options.inJustDecodeBounds = false;

    input = context.getContentResolver().openInputStream(uri);
    final Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(input, null, options);
    if (input != null) {
      input.close();
    }
    // Orientation is read from the source before writeImageToDisk opens the output. When output
    // equals the source, the tag must be read before the file is overwritten.
    final Bitmap rotatedBitmap = rotateImageIfRequired(context, bitmap, uri);

    writeImageToDisk(context, rotatedBitmap, output);
  }

  private static void writeImageToDisk(final Context context, final Bitmap bitmap, final Uri output) throws IOException {
    OutputStream outputStream = context.getContentResolver().openOutputStream(output);
    if (outputStream == null) {
      throw new IOException("Failed to open output stream to file");
    }
    try {
      // Writes JPEG at quality 80, with the rotation already applied to the pixels.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
    } finally {
      outputStream.close();
    }
  }

  private static Bitmap rotateImageIfRequired(final Context context, final Bitmap bitmap, final Uri image) throws IOException {
    final InputStream exifInput = context.getContentResolver().openInputStream(image);
    if (exifInput == null) {
      throw new IOException("Failed to open input stream to file");
    }
    final ExifInterface exif;
    try {
      exif = new ExifInterface(exifInput);
    } finally {
      exifInput.close();
    }
    // A missing tag gives ORIENTATION_UNDEFINED. That value, and any mirrored or transposed
    // orientation, falls to the default and leaves the bitmap unrotated.
    final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

    switch (orientation) {
      case ExifInterface.ORIENTATION_ROTATE_90:
        return rotateBitmap(bitmap, 90);
      case ExifInterface.ORIENTATION_ROTATE_180:
        return rotateBitmap(bitmap, 180);
      case ExifInterface.ORIENTATION_ROTATE_270:
        return rotateBitmap(bitmap, 270);
      default:
        return bitmap;
    }
  }

  private static Bitmap rotateBitmap(final Bitmap bitmap, final int degrees) {
    final Matrix matrix = new Matrix();
    matrix.postRotate(degrees);
    final Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    // The source bitmap is recycled once the rotated copy exists, so callers must only use the
    // returned bitmap.
    bitmap.recycle();

    return rotatedBitmap;
  }


  private static int calculateInSampleSize(final BitmapFactory.Options options, final int requestedWidth, final int requestedHeight) {
    final int actualHeight = options.outHeight;
    final int actualWidth = options.outWidth;

    // Each ratio is rounded separately. For a 4000x3000 image against 1024x1024, the height ratio
    // is round(2.93)=3 and the width ratio is round(3.91)=4.
    int inSampleSize = actualHeight > requestedHeight || actualWidth > requestedWidth ? Math.round((float) actualHeight / (float) requestedHeight) : 1;
    final int widthSampleSize = actualHeight > requestedHeight || actualWidth > requestedWidth ? Math.round((float) actualWidth / (float) requestedWidth) : 1;

    // The smaller ratio is kept, so 3 in the example.
    inSampleSize = inSampleSize >= widthSampleSize ? widthSampleSize : inSampleSize;

    final float totalPixels = actualWidth * actualHeight;
    final float totalReqPixelsCap = requestedWidth * requestedHeight * 2;

    // The sample is raised until the decoded pixel count is at most twice the requested area. For
    // the example, 12,000,000/9 ≈ 1,333,333 ≤ 2,097,152, so it stays 3. For a 1100x100 image both
    // ratios round to 1 and 0, giving 0; dividing by zero yields Infinity, so the loop lifts the
    // sample to 1.
    while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
      inSampleSize++;
    }

    return inSampleSize;
  }

}
