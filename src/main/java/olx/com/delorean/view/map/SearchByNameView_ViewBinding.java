/*
 * Adds mapIcon to the parent's binding of searchInput. Unbind throws if repeated, clears mapIcon,
 * and then lets the parent clear searchInput.
 */
package olx.com.delorean.view.map;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.letgo.ar.R;

public class SearchByNameView_ViewBinding extends SearchByNameDefaultView_ViewBinding {
  private SearchByNameView target;

  public SearchByNameView_ViewBinding(SearchByNameView target, View source) {
    super(target, source);

    this.target = target;

    target.mapIcon = Utils.findRequiredViewAsType(source, R.id.search_map_location_icon, "field 'mapIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchByNameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapIcon = null;

    super.unbind();
  }
}
