/*
 * Connects CreatePasswordFragment's view fields to an inflated layout and releases them again. The
 * constructor looks up five views by id in source, checks each one's type and writes it into the
 * fragment's package-visible fields. unbind clears the same fields and may run only once.
 */
package olx.com.delorean.view.auth.password;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

public class CreatePasswordFragment_ViewBinding implements Unbinder {
    private CreatePasswordFragment target;

    public CreatePasswordFragment_ViewBinding(CreatePasswordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, if the id is absent or
        // the view has another type, so the layout ids and field types must match.
        target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
        target.txtPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'txtPassword'", AuthenticationTextFieldView.class);
        target.txtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.login_password_confirm, "field 'txtPasswordConfirm'", AuthenticationTextFieldView.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        CreatePasswordFragment target = this.target;
        // A second unbind throws rather than passing silently; clearing target first marks this
        // binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The views are dropped so the fragment no longer holds them; code must not use these
        // fields after unbind.
        target.profileView = null;
        target.txtPassword = null;
        target.txtPasswordConfirm = null;
        target.loginButton = null;
        target.scrollView = null;
    }
}
