/*
 * Binds the map view, confirmation button and search view onto the fragment by id, and fails if
 * any of them is missing or of the wrong type. unbind nulls those fields so the fragment stops
 * referencing its views. The target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package olx.com.delorean.fragments.map;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.letgo.ar.R;

import olx.com.delorean.view.map.SearchByNameDefaultView;

public class SelectLocationMapFragment_ViewBinding implements Unbinder {
    private SelectLocationMapFragment target;

    public SelectLocationMapFragment_ViewBinding(SelectLocationMapFragment target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.confirmation = Utils.findRequiredViewAsType(source, R.id.posting_map_button, "field 'confirmation'", Button.class);
        target.searchByNameView = Utils.findRequiredViewAsType(source, R.id.search_map_location_container, "field 'searchByNameView'", SearchByNameDefaultView.class);
    }

    @Override
    public void unbind() {
        SelectLocationMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.confirmation = null;
        // The subclass binding clears its own field first and then calls this method.
        target.searchByNameView = null;
    }
}
