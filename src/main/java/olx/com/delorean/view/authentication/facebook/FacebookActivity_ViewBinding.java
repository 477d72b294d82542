/*
 * Assigns FacebookActivity's login button from the view with id login_button_fb and clears that
 * field again on unbind.
 */
package olx.com.delorean.view.authentication.facebook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.letgo.ar.R;

public class FacebookActivity_ViewBinding implements Unbinder {
  private FacebookActivity target;

  public FacebookActivity_ViewBinding(FacebookActivity target, View source) {
    this.target = target;

    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button_fb, "field 'facebookLoginButton'", LoginButton.class);
  }

  @Override
  public void unbind() {
    FacebookActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.facebookLoginButton = null;
  }
}
