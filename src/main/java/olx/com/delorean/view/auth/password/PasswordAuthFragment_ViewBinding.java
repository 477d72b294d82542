/*
 * Connects PasswordAuthFragment's five view fields and the forgot-password click to an inflated
 * layout. The forgot view is looked up once and cast to TextView for the field. It is also kept in
 * forgotPasswordView so unbind can detach its listener, and it gets a click listener that calls
 * target.forgotPassword. unbind clears the fields and that listener, and throws if it runs a
 * second time.
 */
package olx.com.delorean.view.auth.password;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

public class PasswordAuthFragment_ViewBinding implements Unbinder {
    private PasswordAuthFragment target;

    /**
     * Held only so unbind can remove the click listener attached in the constructor.
     */
    private View forgotPasswordView;

    public PasswordAuthFragment_ViewBinding(final PasswordAuthFragment target, View source) {
        this.target = target;

        target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
        // The error text names both the field and the method because a missing view breaks both
        // bindings.
        View forgotPassword = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'forgotPassword'");
        // castView throws, naming the field, if the view found is not a TextView.
        target.forgotPassword = Utils.castView(forgotPassword, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
        forgotPasswordView = forgotPassword;
        // DebouncingOnClickListener suppresses repeat taps in quick succession, so a fast double
        // tap starts one recovery request rather than two.
        forgotPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is the final constructor parameter captured by the listener; after unbind
                // the listener is detached, so this no longer fires.
                target.forgotPassword();
            }
        });
        target.txtPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'txtPassword'", AuthenticationTextFieldView.class);
        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        PasswordAuthFragment target = this.target;
        // A second unbind throws; clearing target first marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileView = null;
        target.forgotPassword = null;
        target.txtPassword = null;
        target.loginButton = null;
        target.scrollView = null;

        // Detaching the listener drops the anonymous listener's reference to the fragment, which
        // clearing the fields alone would leave on the view.
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
