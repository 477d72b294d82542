/*
 * Reads an image file's width or height by decoding only its header (inJustDecodeBounds), so no
 * pixel memory is allocated. Each call decodes the file again through the instrumented
 * BitmapFactory wrapper, and a file that cannot be decoded leaves the value at -1.
 */
package olx.com.delorean.media;

import android.graphics.BitmapFactory;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ImageDimensions {
    public static int getImageWidth(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(filePath, options);
        return options.outWidth;
    }

    public static int getImageHeight(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(filePath, options);
        return options.outHeight;
    }

}
