/*
 * An image view that starts with the inactive favourite icon, has even padding on all sides, and
 * forwards each click to an optional listener. The view registers itself as its own click
 * listener.
 */
package olx.com.delorean.view.ad.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.letgo.ar.R;

import olx.com.delorean.util.DrawableUtils;

public class FavouriteView extends AppCompatImageView implements View.OnClickListener {

  private OnFavouriteClickListener onFavouriteClickListener;

  public FavouriteView(Context context) {
    super(context);
    initialize();
  }

  public FavouriteView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public FavouriteView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    DrawableUtils.setDrawable(this, R.drawable.ic_favorite_inactive);
    int padding = getResources().getDimensionPixelSize(R.dimen.module_medium);
    setPadding(padding, padding, padding, padding);
    // If outside code calls setOnClickListener, it replaces this registration and the favourite
    // listener is no longer called.
    setOnClickListener(this);
  }

  public void setOnFavouriteClickListener(OnFavouriteClickListener onFavouriteClickListener) {
    this.onFavouriteClickListener = onFavouriteClickListener;
  }

  @Override
  public void onClick(View v) {
    // When no listener is set, a click does nothing.
    if (onFavouriteClickListener != null) {
      onFavouriteClickListener.onActionFavourite();
    }
  }

  /**
   * The callback takes no arguments, and the view does not change its own icon on a click.
   */
  public interface OnFavouriteClickListener {
    void onActionFavourite();
  }
}
