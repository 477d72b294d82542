/*
 * Binds the phone fragment's four view fields to views found by id in the inflated layout, and
 * unbind sets them back to null. Construction fails if any id is missing or the view has the wrong
 * type.
 */
package olx.com.delorean.view.auth.loginidentifier;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationProfileView;

public class PhoneLoginIdentifierFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind. A null value marks the bindings as cleared.
   */
  private PhoneLoginIdentifierFragment target;

  public PhoneLoginIdentifierFragment_ViewBinding(PhoneLoginIdentifierFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or of another type, and names the
    // field in its message.
    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    target.phoneNumberFieldView = Utils.findRequiredViewAsType(source, R.id.phone_field_view, "field 'phoneNumberFieldView'", PhoneNumberFieldView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PhoneLoginIdentifierFragment target = this.target;
    // unbind may run only once. A second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.profileView = null;
    target.phoneNumberFieldView = null;
    target.sendButton = null;
    target.scrollView = null;
  }
}
