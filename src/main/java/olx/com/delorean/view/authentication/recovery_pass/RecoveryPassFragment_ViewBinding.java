/*
 * Connects the view fields of RecoveryPassFragment to the inflated layout. The constructor looks
 * up each id in the source view and assigns it to the target, and unbind clears the fields again.
 * findRequiredViewAsType fails if an id is missing or has the wrong type, and the message names
 * the field. unbind works once only: it nulls its own target first and throws on any later call.
 */
package olx.com.delorean.view.authentication.recovery_pass;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

public class RecoveryPassFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private RecoveryPassFragment target;

  public RecoveryPassFragment_ViewBinding(RecoveryPassFragment target, View source) {
    this.target = target;

    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'txtPassword'", AuthenticationTextFieldView.class);
    target.txtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.login_password_confirm, "field 'txtPasswordConfirm'", AuthenticationTextFieldView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RecoveryPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once its layout is torn
    // down.
    target.profileView = null;
    target.txtPassword = null;
    target.txtPasswordConfirm = null;
    target.loginButton = null;
    target.scrollView = null;
  }
}
