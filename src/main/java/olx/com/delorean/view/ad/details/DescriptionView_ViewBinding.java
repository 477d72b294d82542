/*
 * Finds the separator, label and description text of a DescriptionView by id, and nulls them on
 * unbind. Because target is cleared first, a second unbind throws IllegalStateException.
 */
package olx.com.delorean.view.ad.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class DescriptionView_ViewBinding implements Unbinder {
  private DescriptionView target;

  public DescriptionView_ViewBinding(DescriptionView target, View source) {
    this.target = target;

    // The separator is found as a plain View with no type check, because only its visibility is
    // used.
    target.separator = Utils.findRequiredView(source, R.id.view_separator, "field 'separator'");
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.description_label, "field 'descriptionLabel'", TextView.class);
    target.txtAdDescription = Utils.findRequiredViewAsType(source, R.id.item_details_ad_description, "field 'txtAdDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separator = null;
    target.descriptionLabel = null;
    target.txtAdDescription = null;
  }
}
