/*
 * Fills the view fields of an AdViewHolder from its row view by id, and sets them back to null on
 * unbind.
 */
package olx.com.delorean.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.ad.AdFavView;

public class AdViewHolder_ViewBinding implements Unbinder {
  private AdViewHolder target;

  public AdViewHolder_ViewBinding(AdViewHolder target, View source) {
    this.target = target;

    target.adImage = Utils.findRequiredViewAsType(source, R.id.item_ad_image, "field 'adImage'", ImageView.class);
    target.txtAdTitle = Utils.findRequiredViewAsType(source, R.id.item_ad_title, "field 'txtAdTitle'", TextView.class);
    target.txtAdPrice = Utils.findRequiredViewAsType(source, R.id.item_ad_price, "field 'txtAdPrice'", TextView.class);
    target.txtAdHeader = Utils.findRequiredViewAsType(source, R.id.item_ad_header, "field 'txtAdHeader'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.item_details_ad_location, "field 'txtLocation'", TextView.class);
    target.txtPostingDate = Utils.findOptionalViewAsType(source, R.id.item_details_ad_posted_date, "field 'txtPostingDate'", TextView.class);
    target.adFavView = Utils.findRequiredViewAsType(source, R.id.item_ad_fav_button, "field 'adFavView'", AdFavView.class);
    target.categoryNameView = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryNameView'", TextView.class);
    target.spellNameView = Utils.findRequiredViewAsType(source, R.id.spell, "field 'spellNameView'", TextView.class);
    // spellView is declared as a plain View, so it is looked up without a type check.
    target.spellView = Utils.findRequiredView(source, R.id.spell_version, "field 'spellView'");
    target.featuredLabel = Utils.findRequiredViewAsType(source, R.id.featured_label, "field 'featuredLabel'", TextView.class);
    target.locationPin = Utils.findRequiredViewAsType(source, R.id.location_pin, "field 'locationPin'", ImageView.class);
  }

  /**
   * Works only once: target is cleared before the fields are, so a second call finds null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    AdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.txtAdTitle = null;
    target.txtAdPrice = null;
    target.txtAdHeader = null;
    target.txtLocation = null;
    target.txtPostingDate = null;
    target.adFavView = null;
    target.categoryNameView = null;
    target.spellNameView = null;
    target.spellView = null;
    target.featuredLabel = null;
    target.locationPin = null;
  }
}
