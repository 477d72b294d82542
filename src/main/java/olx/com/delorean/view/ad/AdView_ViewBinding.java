/*
 * Connects each annotated field of an AdView to the child view with the matching id in the given
 * source, and nulls them all on unbind. Every lookup except one is required and throws if its view
 * is missing or of the wrong type. The posting-date text is optional and may stay null.
 */
package olx.com.delorean.view.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdView_ViewBinding implements Unbinder {
  private AdView target;

  public AdView_ViewBinding(AdView target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.item_ad_image, "field 'adImage'", ImageView.class);
    target.txtAdTitle = Utils.findRequiredViewAsType(source, R.id.item_ad_title, "field 'txtAdTitle'", TextView.class);
    target.txtAdPrice = Utils.findRequiredViewAsType(source, R.id.item_ad_price, "field 'txtAdPrice'", TextView.class);
    target.txtAdHeader = Utils.findRequiredViewAsType(source, R.id.item_ad_header, "field 'txtAdHeader'", TextView.class);
    // The child at this id must itself be an AdFavView, so the layout has to declare that class
    // there.
    target.adFavView = Utils.findRequiredViewAsType(source, R.id.item_ad_fav_button, "field 'adFavView'", AdFavView.class);
    target.txtAdLocation = Utils.findRequiredViewAsType(source, R.id.item_details_ad_location, "field 'txtAdLocation'", TextView.class);
    // This optional lookup yields null instead of failing when the layout has no such view, and
    // AdView.setCreatedDate checks for that null before use.
    target.textAdPostedDate = Utils.findOptionalViewAsType(source, R.id.item_details_ad_posted_date, "field 'textAdPostedDate'", TextView.class);
    target.categoryNameView = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryNameView'", TextView.class);
    target.spellNameView = Utils.findRequiredViewAsType(source, R.id.spell, "field 'spellNameView'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.ad_status_text, "field 'statusText'", TextView.class);
    // This lookup is untyped, so any View works here, since the field is only used to toggle
    // visibility.
    target.spellView = Utils.findRequiredView(source, R.id.spell_version, "field 'spellView'");
  }

  @Override
  public void unbind() {
    AdView target = this.target;
    // Unbinding a second time fails fast, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.txtAdTitle = null;
    target.txtAdPrice = null;
    target.txtAdHeader = null;
    target.adFavView = null;
    target.txtAdLocation = null;
    target.textAdPostedDate = null;
    target.categoryNameView = null;
    target.spellNameView = null;
    target.statusText = null;
    target.spellView = null;
  }
}
