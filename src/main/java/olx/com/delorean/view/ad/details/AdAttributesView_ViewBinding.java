/*
 * Finds the label and list of an AdAttributesView by id, assigns them to its fields, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has another type,
 * and its message names the quoted field.
 */
package olx.com.delorean.view.ad.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdAttributesView_ViewBinding implements Unbinder {
  private AdAttributesView target;

  public AdAttributesView_ViewBinding(AdAttributesView target, View source) {
    this.target = target;

    target.attributesLabel = Utils.findRequiredViewAsType(source, R.id.attributes_label, "field 'attributesLabel'", TextView.class);
    target.attributesRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_details_attributes_list, "field 'attributesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdAttributesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind sees null and throws instead of
    // clearing twice.
    this.target = null;

    target.attributesLabel = null;
    target.attributesRecyclerView = null;
  }
}
