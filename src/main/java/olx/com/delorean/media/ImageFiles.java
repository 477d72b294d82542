/*
 * Builds file locations for images: createImageFile picks the first unused name in the public
 * Pictures directory, and createProfilePictureFile returns a fixed path under the app's internal
 * files. buildFileName forms names from a prefix, a per-second timestamp and an optional counter.
 */
package olx.com.delorean.media;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFiles {

    private static String DCIM_PATH = "/DCIM/";
    private static String IMAGE_PREFIX = "image";
    private static String JPG_EXTENSION = ".jpg";

    public static File createImageFile() {
        int index = 0;
        File imageFile = null;

        File dcimDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        // Tries names until one does not exist: image_<timestamp>.jpg first, then
        // image_<timestamp>_1.jpg, _2 and so on. Only a File object is returned; nothing is
        // created on disk. The timestamp is read again on every attempt, so it can change between
        // tries.
        while (imageFile == null || imageFile.exists()) {
            String imageFileName = ImageFiles.buildFileName(IMAGE_PREFIX, index) + JPG_EXTENSION;
            imageFile = new File(dcimDir, imageFileName);
            ++index;
        }

        return imageFile;
    }

    public static File createProfilePictureFile(Context context) {
        // Creates the profile/picture folder under the app's files directory when it is missing.
        // The returned name never varies, so each new profile picture gets the same path as the
        // last.
        File filesDirectory = new File(context.getFilesDir(), "/profile/picture");
        if (!filesDirectory.exists())
            filesDirectory.mkdirs();

        return new File(filesDirectory, "profile" + JPG_EXTENSION);
    }

    public static String buildFileName(String prefix, int index) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append("_").append(ImageFiles.getTimestamp());
        // Index 0 adds no suffix; prefix "image" with index 2 gives image_<timestamp>_2.
        if (index > 0) {
            sb.append("_").append(String.valueOf(index));
        }
        return sb.toString();
    }

    public static String getTimestamp() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        return sdf.format(date);
    }
}
