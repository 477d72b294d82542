/*
 * Finds the profile gallery's pager and back button in the source view, assigns them to the
 * activity's fields and clears them again on unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, and the quoted field name appears in that error.
 */
package olx.com.delorean.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.ImagePager;

public class ImageProfileActivity_ViewBinding implements Unbinder {
  private ImageProfileActivity target;

  public ImageProfileActivity_ViewBinding(ImageProfileActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'pager'", ImagePager.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'imageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ImageProfileActivity target = this.target;
    // Only one unbind is allowed; after the first, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.imageButton = null;
  }
}
