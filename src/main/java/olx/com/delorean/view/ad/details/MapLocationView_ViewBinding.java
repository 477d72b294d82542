/*
 * Finds the inner map view, the map label, the location text, the location icon and the location
 * row of a MapLocationView by id, and nulls all five on unbind. findRequiredViewAsType checks the
 * type as well as presence. A second unbind throws because target is cleared first.
 */
package olx.com.delorean.view.ad.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.letgo.ar.R;

public class MapLocationView_ViewBinding implements Unbinder {
  private MapLocationView target;

  public MapLocationView_ViewBinding(MapLocationView target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.item_details_ad_map_view, "field 'mMapView'", MapView.class);
    target.mapLabel = Utils.findRequiredViewAsType(source, R.id.map_label, "field 'mapLabel'", TextView.class);
    target.txtAdLocation = Utils.findRequiredViewAsType(source, R.id.item_details_ad_location, "field 'txtAdLocation'", TextView.class);
    target.imgAdLocationIcon = Utils.findRequiredViewAsType(source, R.id.item_details_ad_location_icon, "field 'imgAdLocationIcon'", ImageView.class);
    // The location row is used only as a plain View, so it is found without a type check.
    target.locationLayout = Utils.findRequiredView(source, R.id.item_details_ad_location_layout, "field 'locationLayout'");
  }

  @Override
  public void unbind() {
    MapLocationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mapLabel = null;
    target.txtAdLocation = null;
    target.imgAdLocationIcon = null;
    target.locationLayout = null;
  }
}
