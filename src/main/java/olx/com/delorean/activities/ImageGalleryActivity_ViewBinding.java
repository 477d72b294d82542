/*
 * ButterKnife binding that fills ImageGalleryActivity's pager and backButton from the view
 * hierarchy. findRequiredViewAsType fails when a required id is missing or has the wrong type.
 * unbind clears both fields and may be called only once.
 */
package olx.com.delorean.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.ImagePager;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
    private ImageGalleryActivity target;

    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View view) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(view, R.id.image_pager, "field 'pager'", ImagePager.class);
        target.backButton = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'backButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ImageGalleryActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pager = null;
        target.backButton = null;
    }
}
