/*
 * Connects a PhoneVerificationStepOneFragment to its inflated layout. The constructor looks up
 * each annotated view by id, writes it into the fragment's fields and routes the status switch's
 * checked changes to showPhoneNumber. unbind reverses all of this, and only once.
 */
package olx.com.delorean.view.linkaccount;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.PhoneNumberFieldView;
import olx.com.delorean.view.authentication.AuthenticationProfileView;

public class PhoneVerificationStepOneFragment_ViewBinding implements Unbinder {
  private PhoneVerificationStepOneFragment target;

  /**
   * Kept separately so unbind can still detach the checked-change listener after the fragment's
   * own field has been cleared.
   */
  private View switchButtonView;

  public PhoneVerificationStepOneFragment_ViewBinding(final PhoneVerificationStepOneFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted text
    // names the field in the error message.
    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_info, "field 'profileView'", AuthenticationProfileView.class);
    target.phoneNumberFieldView = Utils.findRequiredViewAsType(source, R.id.phone_field_view, "field 'phoneNumberFieldView'", PhoneNumberFieldView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.switchContainer = Utils.findRequiredViewAsType(source, R.id.switch_container, "field 'switchContainer'", ViewGroup.class);
    // The view is fetched as a plain View because it serves both the field and the listener, and
    // it is then cast for the field.
    view = Utils.findRequiredView(source, R.id.status, "field 'switchButton' and method 'showPhoneNumber'");
    target.switchButton = Utils.castView(view, R.id.status, "field 'switchButton'", Switch.class);
    switchButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.showPhoneNumber(checked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PhoneVerificationStepOneFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileView = null;
    target.phoneNumberFieldView = null;
    target.sendButton = null;
    target.switchContainer = null;
    target.switchButton = null;
    target.scrollView = null;

    ((CompoundButton) switchButtonView).setOnCheckedChangeListener(null);
    switchButtonView = null;
  }
}
