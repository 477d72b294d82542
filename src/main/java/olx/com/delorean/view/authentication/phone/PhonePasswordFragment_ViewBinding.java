/*
 * Connects PhonePasswordFragment's view fields, and its forgot-password click handler, to the
 * views found under a source view, then clears them again on unbind. The constructor looks up each
 * id as a required view, failing with the given field description if it is absent or of the wrong
 * type. unbind nulls every field and detaches the click listener, and it may run only once.
 */
package olx.com.delorean.view.authentication.phone;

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

public class PhonePasswordFragment_ViewBinding implements Unbinder {
  private PhonePasswordFragment target;

  /**
   * The forgot-password view is kept here so unbind can remove its click listener after the
   * target's own field has been nulled.
   */
  private View forgotPasswordView;

  public PhonePasswordFragment_ViewBinding(final PhonePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    // The view is looked up once and then used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.forgot_password, "field 'forgotPassword' and method 'forgotPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    // The debouncing listener drops rapid repeat clicks, so forgotPassword does not fire twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    PhonePasswordFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileView = null;
    target.forgotPassword = null;
    target.txtPassword = null;
    target.txtPasswordConfirm = null;
    target.loginButton = null;
    target.scrollView = null;

    // Removing the listener releases the anonymous handler, which still holds the fragment through
    // its captured target.
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
