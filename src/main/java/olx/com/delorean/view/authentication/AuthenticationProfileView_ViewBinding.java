/*
 * Binder that ButterKnife.bind uses for AuthenticationProfileView: its constructor finds the
 * avatar, title and subtitle children by id and writes them into the view's package-visible
 * fields, and unbind sets them back to null.
 */
package olx.com.delorean.view.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AuthenticationProfileView_ViewBinding implements Unbinder {
    private AuthenticationProfileView target;

    public AuthenticationProfileView_ViewBinding(AuthenticationProfileView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'profileImage'", ImageView.class);
        target.profileTitle = Utils.findRequiredViewAsType(source, R.id.profile_title, "field 'profileTitle'", TextView.class);
        target.profileSubtitle = Utils.findRequiredViewAsType(source, R.id.profile_sub_title, "field 'profileSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AuthenticationProfileView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileImage = null;
        target.profileTitle = null;
        target.profileSubtitle = null;
    }
}
