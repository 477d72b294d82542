/*
 * Binds the activity's login button for ButterKnife. The constructor finds login_button_fb in the
 * source view and stores it in the activity's field. unbind clears that field and can succeed only
 * once.
 */
package olx.com.delorean.view.auth.social;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.letgo.ar.R;

public class FacebookAuthActivity_ViewBinding implements Unbinder {
  private FacebookAuthActivity target;

  public FacebookAuthActivity_ViewBinding(FacebookAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a LoginButton, and the
    // field description is included in the message.
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button_fb, "field 'facebookLoginButton'", LoginButton.class);
  }

  @Override
  public void unbind() {
    FacebookAuthActivity target = this.target;
    // Clearing target before the field means a second unbind fails with IllegalStateException
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookLoginButton = null;
  }
}
