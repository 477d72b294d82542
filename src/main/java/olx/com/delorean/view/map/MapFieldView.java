/*
 * A fixed map preview used as a form field: it shades a circle around a location and turns any tap
 * on the map or a marker into a click on the view itself. setTransaction creates the map fragment,
 * and the map arrives later in onMapReady. A location given to setLocation before then is only
 * stored and is drawn when the map is ready; with none stored, the last saved location is used.
 * Once the map exists, setLocation clears the map and redraws at once.
 */
package olx.com.delorean.view.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.letgo.ar.R;

import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.view.BaseMapFieldView;

public class MapFieldView extends BaseMapFieldView implements GoogleMap.OnMapClickListener, GoogleMap
        .OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Overlay shown over the map when inactive is true at the moment the map becomes ready.
     */
    @BindView(R.id.map_inactive)
    FrameLayout mapInactive;
    private GoogleMap map;
    /**
     * Null until setLocation or onMapReady assigns it.
     */
    private LatLng location;
    private boolean inactive;

    public MapFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must be called for the map to appear: getMapAsync later calls onMapReady, and commit
     * schedules adding the fragment into map_content.
     */
    public void setTransaction(FragmentTransaction fragmentTransaction) {
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        mapFragment.getMapAsync(this);
        fragmentTransaction.add(R.id.map_content, mapFragment).commit();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.view_delorean_map;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        if (inactive) {
            mapInactive.setVisibility(VISIBLE);
        }

        // No location was set before the map became ready, so fall back to the last one stored in
        // AppPreferences.
        if (location == null) {
            location = AppPreferences.getLastLocation();
        }
        moveCameraTo(location, 12f);

        // With every gesture off the map cannot be panned or zoomed, so taps only reach onMapClick
        // and onMarkerClick.
        googleMap.getUiSettings().setAllGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    /**
     * Each call adds a new circle without removing earlier ones, so setLocation clears the map
     * first. The radius comes from an integer resource and is in metres, and the circle is drawn
     * as a fill with no stroke.
     */
    protected void moveCameraTo(LatLng location, float zoom) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom));
        map.addCircle(new CircleOptions()
                .center(location)
                .radius(getResources().getInteger(R.integer.map_radious_posting))
                .strokeWidth(0)
                .fillColor(ContextCompat.getColor(getContext(), R.color.google_map_radius_color)));
    }

    /**
     * Reads the current LatLng, which holds a value once onMapReady or setLocation has run.
     */
    public Location getMapLocation() {
        return new Location(location.latitude, location.longitude);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        performClick();
    }

    public void setLocation(Location location) {
        this.location =  new LatLng(location.getLatitude(), location.getLongitude());
        // Before the map is ready only the field is stored; onMapReady then finds location
        // non-null and draws it.
        if (map != null) {
            map.clear();
            moveCameraTo(this.location, 12f);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the marker tap, so the map's default marker behaviour does not
        // run.
        performClick();
        return true;
    }
}
