/*
 * Binds six view fields of the step-two fragment by id and routes forgot-password clicks to its
 * forgotPassword method. The clickable view is also kept in forgotPasswordView, so unbind can
 * detach the listener. The findRequired calls throw with the field and method names when the
 * layout lacks an id or holds a view of another type.
 */
package olx.com.delorean.view.authentication.email;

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

public class AuthenticationEmailStepTwoFragment_ViewBinding implements Unbinder {
  private AuthenticationEmailStepTwoFragment target;

  /**
   * Held apart from the target's field, so the click listener can still be removed after the
   * target's fields have been nulled.
   */
  private View forgotPasswordView;

  public AuthenticationEmailStepTwoFragment_ViewBinding(AuthenticationEmailStepTwoFragment target,
      View source) {
    this.target = target;

    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'forgotPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    // DebouncingOnClickListener ignores a click that arrives while another is still being handled,
    // so a burst of taps leads to a single forgotPassword call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'txtPassword'", AuthenticationTextFieldView.class);
    target.txtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.login_password_confirm, "field 'txtPasswordConfirm'", AuthenticationTextFieldView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AuthenticationEmailStepTwoFragment target = this.target;
    // unbind may run only once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the torn-down layout.
    target.profileView = null;
    target.forgotPassword = null;
    target.txtPassword = null;
    target.txtPasswordConfirm = null;
    target.loginButton = null;
    target.scrollView = null;

    // Detaching the listener stops the view from holding the anonymous listener and, through it,
    // the fragment.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
