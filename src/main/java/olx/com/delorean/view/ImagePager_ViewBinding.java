/*
 * Fills ImagePager's five view fields (pager, progress bar, placeholder image, label and indicator
 * row) from a source view and nulls them again on unbind. Every lookup is required, so the source
 * layout must hold each id with the matching view type, or construction fails.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ImagePager_ViewBinding implements Unbinder {
  private ImagePager target;

  public ImagePager_ViewBinding(ImagePager target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.item_images, "field 'pager'", ViewPager.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.image_progress, "field 'progress'", ProgressBar.class);
    target.imagePlaceHolder = Utils.findRequiredViewAsType(source, R.id.image_placeholder, "field 'imagePlaceHolder'", ImageView.class);
    target.imageLabel = Utils.findRequiredViewAsType(source, R.id.imageLabel, "field 'imageLabel'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImagePager target = this.target;
    // Calling unbind a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.progress = null;
    target.imagePlaceHolder = null;
    target.imageLabel = null;
    target.indicator = null;
  }
}
