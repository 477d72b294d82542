/*
 * Finds the title text, the attributes view and the description view of an AdInfoView by id, and
 * clears those fields on unbind. The two child views are found as their own custom types, so the
 * layout must declare those classes at these ids.
 */
package olx.com.delorean.view.ad.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdInfoView_ViewBinding implements Unbinder {
  private AdInfoView target;

  public AdInfoView_ViewBinding(AdInfoView target, View source) {
    this.target = target;

    target.txtAdTitle = Utils.findRequiredViewAsType(source, R.id.item_details_ad_title, "field 'txtAdTitle'", TextView.class);
    target.adAttributesView = Utils.findRequiredViewAsType(source, R.id.item_details_ad_attributes, "field 'adAttributesView'", AdAttributesView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.item_details_description_view, "field 'descriptionView'", DescriptionView.class);
  }

  @Override
  public void unbind() {
    AdInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw rather than run twice.
    this.target = null;

    target.txtAdTitle = null;
    target.adAttributesView = null;
    target.descriptionView = null;
  }
}
