/*
 * Binds the step-one fragment's four view fields by id from the inflated layout and clears them
 * again on unbind. findRequiredViewAsType throws when an id is missing or the view has a different
 * type, and the field name is included in the message.
 */
package olx.com.delorean.view.authentication.email;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;

public class AuthenticationEmailStepOneFragment_ViewBinding implements Unbinder {
  private AuthenticationEmailStepOneFragment target;

  public AuthenticationEmailStepOneFragment_ViewBinding(AuthenticationEmailStepOneFragment target,
      View source) {
    this.target = target;

    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'txtEmail'", AuthenticationTextFieldView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AuthenticationEmailStepOneFragment target = this.target;
    // unbind may run only once. A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the torn-down layout.
    target.profileView = null;
    target.txtEmail = null;
    target.sendButton = null;
    target.scrollView = null;
  }
}
