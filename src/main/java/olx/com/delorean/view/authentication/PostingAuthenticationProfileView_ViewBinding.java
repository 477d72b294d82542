/*
 * Binder that ButterKnife.bind uses for PostingAuthenticationProfileView: its constructor looks up
 * the avatar, the name field, its input layout and the overlay by id and assigns them to the
 * view's fields, and unbind sets all four to null.
 */
package olx.com.delorean.view.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.letgo.ar.R;

public class PostingAuthenticationProfileView_ViewBinding implements Unbinder {
    private PostingAuthenticationProfileView target;

    public PostingAuthenticationProfileView_ViewBinding(PostingAuthenticationProfileView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name identifies it in the error.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'profileImage'", ImageView.class);
        target.profileUserName = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'profileUserName'", EditText.class);
        target.textProfileNameInputLayout = Utils.findRequiredViewAsType(source, R.id.text_profile_name_input_layout, "field 'textProfileNameInputLayout'", TextInputLayout.class);
        // The overlay is bound as an ImageView, so the layout's image_overlay must be one.
        target.overlay = Utils.findRequiredViewAsType(source, R.id.image_overlay, "field 'overlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        PostingAuthenticationProfileView target = this.target;
        // Clearing the target first makes any second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.profileUserName = null;
        target.textProfileNameInputLayout = null;
        target.overlay = null;
    }
}
