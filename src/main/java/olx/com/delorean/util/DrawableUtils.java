package olx.com.delorean.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Class that provides some Drawable utilities
 */
public class DrawableUtils {

  /**
   * Sets a resource on an ImageView
   *
   * @param imageView image view to set the resource
   * @param resId     resource id
   */
  public static void setDrawable(final ImageView imageView, int resId) {
    // A tint id of 0 means no tint.
    imageView.setImageDrawable(getTintedDrawable(imageView.getContext(), resId, 0));
  }

  /**
   * Sets a resource on an ImageView
   *
   * @param imageView image view to set the resource
   * @param resId     resource id
   * @param colorId   color id to tint the Drawable
   */
  public static void setTintedDrawable(final ImageView imageView, int resId, int colorId) {
    imageView.setImageDrawable(getTintedDrawable(imageView.getContext(), resId, colorId));
  }

  /**
   * Return a Drawable from a resource id
   *
   * @param context the context to access resources
   * @param resId   drawable resource id
   */
  public static Drawable getDrawable(Context context, int resId) {
    return getTintedDrawable(context, resId, 0);
  }

  /**
   * Return a Drawable from a resource id
   *
   * @param context the context to access resources
   * @param resId   drawable resource id
   * @param colorId   color id to tint the drawable
   */
  public static Drawable getTintedDrawable(Context context, int resId, int colorId) {
    Drawable drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
    // A colorId of 0 means no tint. A null drawable is returned untinted.
    if (colorId != 0 && drawable != null) {
      // mutate() gives this drawable its own state, so the tint does not spread to other drawables
      // loaded from the same resource.
      androidx.core.graphics.drawable.DrawableCompat.setTint(drawable.mutate(), context.getResources().getColor(colorId));
    }
    return drawable;
  }

  /**
   * Sets the drawable at the left top right and bottom of the TextView
   *
   * @param textView    the TextView to set the compound drawables
   * @param tintResId   color id to tint the drawables
   * @param leftResId   the drawable id to put in the left side
   * @param topResId    the drawable id to put in the top side
   * @param rightResId  the drawable id to put in the right side
   * @param bottomResId the drawable id to put in the bottom side
   */
  public static void setCompoundDrawables(TextView textView, @ColorRes int tintResId, @DrawableRes int leftResId, @DrawableRes int topResId, @DrawableRes int rightResId, @DrawableRes int bottomResId) {
    // A resource id of 0 leaves that side empty. One tint applies to every side, and a tintResId
    // of 0 leaves them all untinted.
    Drawable leftDrawable = null;
    Drawable topDrawable = null;
    Drawable rightDrawable = null;
    Drawable bottomDrawable = null;

    if (leftResId != 0) {
      leftDrawable = getTintedDrawable(textView.getContext(), leftResId, tintResId);
    }
    if (topResId != 0) {
      topDrawable = getTintedDrawable(textView.getContext(), topResId, tintResId);
    }
    if (rightResId != 0) {
      rightDrawable = getTintedDrawable(textView.getContext(), rightResId, tintResId);
    }
    if (bottomResId != 0) {
      bottomDrawable = getTintedDrawable(textView.getContext(), bottomResId, tintResId);
    }
    // From API 17 the relative setter is used, so the "left" and "right" drawables become start
    // and end and swap sides in right-to-left layouts.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    } else {
      textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }
  }

  /**
   * Clear all compound drawables
   *
   * @param textView the TextView to clear the compound drawable
   */
  public static void clearCompoundDrawables(TextView textView) {
    // Uses the same relative/absolute split as setCompoundDrawables, so it clears the same slots
    // that method fills.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    } else {
      textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
  }

  /**
   * Convert a drawable to a Bitmap
   */
  public static Bitmap toBitmap(Context context, @DrawableRes int drawableId) {
    Drawable drawable = getDrawable(context, drawableId);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
    }
    // The drawable must report a positive intrinsic width and height. A drawable reporting -1,
    // such as a plain color, makes createBitmap throw IllegalArgumentException.
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // Bounds match the bitmap, so the drawable fills it exactly at its intrinsic size.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
}
