/*
 * Assigns the fragment's mapView from the layout view R.id.map, failing if that view is missing or
 * not a MapView. unbind clears the field and throws if called a second time.
 */
package olx.com.delorean.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.letgo.ar.R;

public class LocationMapFragment_ViewBinding implements Unbinder {
    private LocationMapFragment target;

    public LocationMapFragment_ViewBinding(LocationMapFragment target, View source) {
        this.target = target;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        LocationMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mapView = null;
    }
}
