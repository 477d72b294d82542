/*
 * Binds the change password activity's seven view fields to ids in its layout, after the base
 * binding's constructor has run. No click listener is set here, because the submit button receives
 * one later from showEnableLoginButton. unbind clears these fields and then hands off to the base
 * unbind.
 */
package olx.com.delorean.view.my.account.password;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragmentActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        // The base binding runs first, so its work is done before these fields are looked up.
        super(target, source);
        this.target = target;

        // Each lookup throws at bind time if the id is missing or the view has a different type,
        // naming the quoted field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'",
                AuthenticationTextFieldView.class);
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'",
                AuthenticationTextFieldView.class);
        target.newConfirmPassword = Utils.findRequiredViewAsType(source, R.id.new_password_confirm,
                "field 'newConfirmPassword'", AuthenticationTextFieldView.class);
        target.changePasswordButton = Utils.findRequiredViewAsType(source, R.id.change_password_button,
                "field 'changePasswordButton'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.currentPassword = null;
        target.newPassword = null;
        target.newConfirmPassword = null;
        target.changePasswordButton = null;
        target.scrollView = null;
        target.frameLayout = null;

        // Called last, after this class's own fields are cleared.
        super.unbind();
    }
}
