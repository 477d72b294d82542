/*
 * Finds the gallery's pager, back button and counter views in the source view and assigns them to
 * the activity's fields, and sets those fields back to null on unbind. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and the quoted field name is used in that
 * error.
 */
package olx.com.delorean.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.ImagePager;

public class ImageGalleryNewActivity_ViewBinding implements Unbinder {
  private ImageGalleryNewActivity target;

  public ImageGalleryNewActivity_ViewBinding(ImageGalleryNewActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'pager'", ImagePager.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.photoCount = Utils.findRequiredViewAsType(source, R.id.photo_count, "field 'photoCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageGalleryNewActivity target = this.target;
    // Unbinding is allowed only once; a second call throws because the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.backButton = null;
    target.photoCount = null;
  }
}
