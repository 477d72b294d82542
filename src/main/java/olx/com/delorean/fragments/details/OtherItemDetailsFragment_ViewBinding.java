/*
 * Binds the four action buttons in OtherItemDetailsFragment's layout to its fields, on top of the
 * bindings made by ItemDetailsFragment_ViewBinding, and clears them again on unbind.
 */
package olx.com.delorean.fragments.details;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.letgo.ar.R;

public class OtherItemDetailsFragment_ViewBinding extends ItemDetailsFragment_ViewBinding {
  private OtherItemDetailsFragment target;

  public OtherItemDetailsFragment_ViewBinding(OtherItemDetailsFragment target, View source) {
    // The base bindings run first, so inherited fields are set before these four.
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or is not a Button.
    target.makeOfferButton = Utils.findRequiredViewAsType(source, R.id.make_offer_button, "field 'makeOfferButton'", Button.class);
    target.phoneActionButton = Utils.findRequiredViewAsType(source, R.id.phone_action_button, "field 'phoneActionButton'", Button.class);
    target.chatButton = Utils.findRequiredViewAsType(source, R.id.chat_button, "field 'chatButton'", Button.class);
    target.smsButton = Utils.findRequiredViewAsType(source, R.id.sms_button, "field 'smsButton'", Button.class);
  }

  @Override
  public void unbind() {
    OtherItemDetailsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeOfferButton = null;
    target.phoneActionButton = null;
    target.chatButton = null;
    target.smsButton = null;

    // Subclass fields are cleared before the base class clears its own.
    super.unbind();
  }
}
