/*
 * Helpers for images in the app. They pick placeholder avatars from ids, crop and scale bitmaps on
 * a Canvas, read EXIF rotation, turn picker or downloads URIs into file paths through
 * ContentResolver queries, and build Universal Image Loader options and static image URLs. Every
 * method is static. The URI and cache-file helpers get their context from
 * DeloreanApplication.getInstance(), and roundCorners with a radius uses getAppContext().
 */
package olx.com.delorean.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.widget.Button;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.media.ImageFiles;

@Instrumented
public class ImageUtils2 {

    /**
     * getFilePathFromUri appends a numeric download id to this base URI.
     */
    private static String downloadsUri = "content://downloads/public_downloads";

    /**
     * Takes the id modulo 5 plus one to pick one of five avatars. For example, id 12 gives 12 % 5
     * = 2, so the modifier is 3 and the result is pic_avatar_3. A negative id leaves a remainder
     * from -4 to 0, so its modifier is 1 or lower, and any value below 1 falls to the default
     * pic_avatar_1.
     */
    public static int getAvatarResId(int generatedId) {
        int modifier = 1 + (int) (Math.floor(generatedId % 5));

        int resImageId;
        switch (modifier) {
            case 1:
                resImageId = R.drawable.pic_avatar_1;
                break;
            case 2:
                resImageId = R.drawable.pic_avatar_2;
                break;
            case 3:
                resImageId = R.drawable.pic_avatar_3;
                break;
            case 4:
                resImageId = R.drawable.pic_avatar_4;
                break;
            case 5:
                resImageId = R.drawable.pic_avatar_5;
                break;
            default:
                resImageId = R.drawable.pic_avatar_1;
                break;
        }

        return resImageId;
    }

    /**
     * Uses the same mapping as getAvatarResId(int) and returns the same drawable ids.
     */
    public static int getAvatarDrawableId(int generatedId) {
        int modifier = 1 + (int) (Math.floor(generatedId % 5));

        int drawableImageId;
        switch (modifier) {
            case 1:
                drawableImageId = R.drawable.pic_avatar_1;
                break;
            case 2:
                drawableImageId = R.drawable.pic_avatar_2;
                break;
            case 3:
                drawableImageId = R.drawable.pic_avatar_3;
                break;
            case 4:
                drawableImageId = R.drawable.pic_avatar_4;
                break;
            case 5:
                drawableImageId = R.drawable.pic_avatar_5;
                break;
            default:
                drawableImageId = R.drawable.pic_avatar_1;
                break;
        }
        return drawableImageId;
    }

    public static int getAvatarResId(User user) {
        return getAvatarResId(user.getId());
    }

    /**
     * Integer.parseInt throws NumberFormatException when userId is not a decimal integer.
     */
    public static int getAvatarResId(String userId) {
        return getAvatarResId(Integer.parseInt(userId));
    }

    /**
     * The radius here is a fixed 50 pixels and is not converted from dp, unlike the two-argument
     * overload.
     */
    public static Bitmap roundCorners(Bitmap sourceBitmap) {
        return cropToRoundedSquare(sourceBitmap, 50);
    }

    /**
     * pixels is read as dp and converted with the application's display metrics before cropping.
     */
    public static Bitmap roundCorners(Bitmap sourceBitmap, int pixels) {
        int convertedPixels = DisplayUtils.dpToPx(DeloreanApplication.getAppContext(), pixels);
        return cropToRoundedSquare(sourceBitmap, convertedPixels);
    }

    /**
     * Scales the source separately on each axis so it fills exactly width x height, which does not
     * keep the aspect ratio. The source is drawn centered on the target's center, and the matrix
     * scales around that point. Example: a 100x50 source into 200x200 is drawn at (50,75), then
     * scaled by 2 and 4, which maps it to 0..200 on both axes.
     */
    public static Bitmap stretchBitmap(Bitmap sourceBitmap, int width, int height) {
        Bitmap translatedBitmap;
        translatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float widthScale = (float) width / (float) sourceBitmap.getWidth();
        float heightScale = (float) height / (float) sourceBitmap.getHeight();
        float px = (float) width / 2.0f;
        float py = (float) height / 2.0f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(widthScale, heightScale, px, py);
        Canvas canvas = new Canvas(translatedBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(sourceBitmap, px - sourceBitmap.getWidth() / 2, py - sourceBitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        return translatedBitmap;
    }

    /**
     * The output is a width x width square. For a bitmap taller than it is wide, the source
     * rectangle is the centered band whose height equals the width. For example, 100x140 uses rows
     * 20 to 120.
     */
    public static Bitmap cropToRoundedSquare(Bitmap bitmap, int pixels) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getWidth());
        Rect rect_dimension = new Rect(0, (bitmap.getHeight() - bitmap.getWidth()) / 2, bitmap.getWidth(), bitmap.getHeight() - ((bitmap.getHeight() - bitmap.getWidth()) / 2));
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;

        paint.setAntiAlias(true);
        // Clears the output to fully transparent, so everything outside the rounded mask stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps source pixels only where the grey rounded rectangle was drawn, so the grey
        // never shows and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect_dimension, rect, paint);

        return output;
    }

    /**
     * Returns early only when newWidth <= 0 and also newHeight <= 0 or photo is null; in every
     * other case photo must be non-null. The first try scales by the width ratio, and if the
     * height then overflows, it scales by the height ratio. Example: 400x300 into 200x100 first
     * gives 200x150; 150 > 100, so the result is 133x100.
     */
    public static Bitmap scaleDownBitmap(Bitmap photo, int newWidth, int newHeight) {
        if (newWidth <= 0 && (newHeight <= 0 || photo == null)) {
            return photo;
        }

        int width = photo.getWidth();
        int height = photo.getHeight();

        float ratioWidth = newWidth / (float) width;
        float ratioHeight = newHeight / (float) height;

        int newWidthRatio = (int) Math.floor(width * ratioWidth);
        int newHeightRatio = (int) Math.floor(height * ratioWidth);

        if (newWidthRatio > newWidth || newHeightRatio > newHeight) {
            newWidthRatio = (int) Math.floor(width * ratioHeight);
            newHeightRatio = (int) Math.floor(height * ratioHeight);
        }

        return Bitmap.createScaledBitmap(photo, newWidthRatio, newHeightRatio, true);
    }

    /**
     * Takes the largest centered square and masks it to a circle whose diameter is the shorter
     * side. For example, 300x200 takes columns 50 to 250 into a 200x200 output.
     */
    public static Bitmap cropToCircle(Bitmap source) {
        Bitmap output;
        Rect rect_dimension;

        int dstSize;
        if (source.getWidth() > source.getHeight()) {
            dstSize = source.getHeight();
            rect_dimension = new Rect(
                    ((source.getWidth() - source.getHeight()) / 2),
                    0,
                    ((source.getWidth() - source.getHeight()) / 2) + source.getHeight(),
                    source.getHeight()
            );
        } else {
            dstSize = source.getWidth();
            rect_dimension = new Rect(
                    0,
                    (source.getHeight() - source.getWidth()) / 2,
                    source.getWidth(),
                    (source.getHeight() - source.getWidth()) / 2 + source.getWidth()
            );
        }

        output = Bitmap.createBitmap(dstSize, dstSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, dstSize, dstSize);
        // Integer half of the size, used as both the center and the radius. For an odd size, such
        // as 201, this gives 100.
        final int roundPx = dstSize / 2;
        final float roundPx2 = roundPx;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(roundPx, roundPx, roundPx2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect_dimension, rect, paint);

        return output;
    }

    public static String drawableUri(int drawableResId) {
        return "drawable://" + drawableResId;
    }

    /**
     * Matches on the URI authority only; the path is not checked.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    /**
     * Any EXIF orientation other than the three rotations, including the mirrored ones, maps to 0.
     */
    private static int exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Returns 0 when the file cannot be opened (the IOException is only printed) or when it has no
     * orientation tag.
     */
    public static int getExifRotation(String filePath) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        int rotationInDegrees = 0;
        if (ei != null) {
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            rotationInDegrees = exifOrientationToDegrees(orientation);
        }
        return rotationInDegrees;
    }

    /**
     * AppCompatDrawableManager is marked as restricted API in AppCompat, hence the lint
     * suppression. The icon goes at the start of the text with its intrinsic bounds.
     */
    @SuppressLint("RestrictedApi")
    public static void setButtonIcon(Button button, int drawableId) {
        Drawable drawable = androidx.appcompat.widget.AppCompatDrawableManager.get().getDrawable(button.getContext(), drawableId);
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }


    /**
     * Each call asks ImageFiles for a profile picture file and wraps it with FileProvider. The
     * authority, package name plus ".provider", must match a provider declared in the manifest, or
     * FileProvider throws IllegalArgumentException.
     */
    public static Uri getCacheFileUri() {
        DeloreanApplication application = DeloreanApplication.getInstance();
        File profilePictureFile = ImageFiles.createProfilePictureFile(application);

        return FileProvider.getUriForFile(application, application.getPackageName() + ".provider", profilePictureFile);
    }

    public static String getCacheFilePath() {
        DeloreanApplication application = DeloreanApplication.getInstance();

        File profilePictureFile = ImageFiles.createProfilePictureFile(application);

        return profilePictureFile.getAbsolutePath();
    }

    /**
     * Keeps the part after the first ":" of the last path segment as the id, so "image:42" gives
     * "42". Downloads URIs look up the numeric id in the public downloads table. Google Photos
     * URIs first query the URI itself for the media id. Every other URI looks the id up in
     * MediaStore images by _ID.
     */
    public static String getFilePathFromUri(Uri data) {
        String id = data.getLastPathSegment();

        if (id.contains(":")) {
            id = id.split(":")[1];
        }
        String filePath;
        if (isDownloadsDocument(data)) {
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(downloadsUri), Long.valueOf(id));

                filePath = queryDataColumn(contentUri, null, null);
            } catch (NumberFormatException e) {
                // A non-numeric downloads id is used as the path only when it starts with the file
                // separator. For example, "x:/storage/a.jpg" gives "/storage/a.jpg"; any other id
                // gives "".
                filePath = id.startsWith(File.separator) ? id : "";
            }
        } else if (isGooglePhotosUri(data)) {
            filePath = queryDataColumn(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?",
                    getMediaIdFromUri(data));
        } else {
            filePath = queryDataColumn(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?",
                    id);
        }

        return filePath;
    }

    /**
     * Reads only the DATA column and returns the first row's value, or "" when the query returns
     * no rows. A null arg means the query has no selection arguments.
     */
    private static String queryDataColumn(Uri uri, String sel, String arg) {
        String[] projection = {
                MediaStore.Images.ImageColumns.DATA
        };

        String filePath = "";

        ContentResolver resolver = DeloreanApplication.getInstance().getContentResolver();
        Cursor cursor = resolver.query(uri, projection, sel, arg == null ? null : new String[]{arg}, null);

        int columnIndex;
        if (cursor.moveToFirst()) {
            columnIndex = cursor.getColumnIndex(projection[0]);
            filePath = cursor.getString(columnIndex);
        }

        cursor.close();

        return filePath;
    }

    /**
     * Reads column 0 of the first row and keeps the text after the last ":". When there is no ":",
     * lastIndexOf gives -1, so the whole string is kept. When there are no rows, it returns "".
     */
    private static String getMediaIdFromUri(Uri photoUri) {

        String photoId = "";
        ContentResolver resolver = DeloreanApplication.getInstance().getContentResolver();

        Cursor cursor = resolver.query(photoUri, null, null, null, null);

        if (cursor.moveToFirst()) {
            String document_id = cursor.getString(0);
            photoId = document_id.substring(document_id.lastIndexOf(":") + 1);
        }

        cursor.close();

        return photoId;
    }

    public static com.nostra13.universalimageloader.core.DisplayImageOptions getDefaultImageOptions() {
        // Caches images in memory and on disk, and keeps the view's current image while the new
        // one loads.
        return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(false).build();
    }

    public static com.nostra13.universalimageloader.core.DisplayImageOptions getImageOptionsWithPlaceholder(Context context) {
        // Uses the same caching as getDefaultImageOptions and shows landing_empty both while
        // loading and on failure.
        return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(false).showImageOnLoading(AppCompatResources.getDrawable(context, R.drawable.landing_empty)).showImageOnFail(AppCompatResources.getDrawable(context, R.drawable.landing_empty)).build();
    }

    public static String buildCategoryIconUrl(String baseUrl, String siteCode, String categoryKey) {
        // Positional arguments give base/site/category_icons/v2/category_key_3x.png, so baseUrl
        // must not end with "/".
        return String.format("%1$s/%2$s/category_icons/v2/category_%3$s_3x.png", baseUrl, siteCode, categoryKey);
    }

    public static String getCategoryIconUrl(Country aCountry, Category aCategory) {
        // The base is protocol plus "://" plus the statics domain, with no trailing slash, to
        // match the format in buildCategoryIconUrl.
        String baseUrl = aCountry.getProtocol() + "://" + aCountry.getStaticsDomain();
        return ImageUtils2.buildCategoryIconUrl(baseUrl, aCountry.getSiteCode(), aCategory.getKey());
    }

    public static String buildCategoryBannerUrl(String baseUrl, String siteCode, String categoryKey) {
        return String.format("%1$s/%2$s/category_landing_banners/v2/landing_%3$s_3x.png", baseUrl, siteCode, categoryKey);
    }

    public static String buildEmptyStateUrl(String baseUrl, String siteCode) {
        return String.format("%1$s/%2$s/misc/emptyState_v1.png", baseUrl, siteCode);
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension returns a float, and the cast truncates it. For example, 3 dp at density
        // 1.5 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getDefaultAvatarResId() {
        // The same drawable as the default branch of getAvatarResId.
        return R.drawable.pic_avatar_1;
    }

}
