/*
 * A MapView that shows one location with a marker at zoom 15 and passes map taps on as clicks on
 * itself. setData reloads the map only when the coordinates change or when either the old or the
 * new data is null. The reload calls onCreate and getMapAsync. onMapReady then disables gestures,
 * clears the map, centres it on data, adds a marker and resumes the view.
 */
package olx.com.delorean.view.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import olx.com.delorean.domain.entity.location.IMapLocation;

public class MapWithLocationView extends MapView implements GoogleMap.OnMapClickListener, OnMapReadyCallback {

    /**
     * Refers to this view itself, set in the constructor; createMap goes through it and does
     * nothing while it is null.
     */
    protected MapView mapView;
    private GoogleMap map;
    private IMapLocation data;

    public MapWithLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMapView();
    }

    private void initMapView() {
        mapView = this;
    }

    public void setData(IMapLocation newData) {
        boolean loadMap;
        // Coordinates are compared with equals: an old (40.4, -3.7) and a new (40.4, -3.7) skip
        // the reload, while a new (40.5, -3.7) triggers it.
        if (newData != null && data != null) {
            loadMap = !newData.getLatitude().equals(data.getLatitude()) || !newData.getLongitude()
                    .equals
                            (data.getLongitude());
        } else {
            loadMap = true;
        }

        if (loadMap) {
            createMap(null);
        }

        // onMapReady reads this field rather than newData, so the camera uses whatever data holds
        // when the map callback runs.
        data = newData;
    }

    public void createMap(Bundle savedInstanceState) {
        if (mapView != null) {
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
        }
    }

    private void moveCameraToLocation() {
        // Clearing first removes the marker of an earlier location, so at most one marker is
        // shown.
        map.clear();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(data.getLatitude(), data.getLongitude()), 15));
        map.getUiSettings().setAllGesturesEnabled(false);
        // showInfoWindow opens the new marker's info window straight away.
        map.addMarker
                (new MarkerOptions().position(new LatLng(data.getLatitude(), data
                        .getLongitude()))).showInfoWindow();
    }

    private void setupMap() {
        map.getUiSettings().setAllGesturesEnabled(false);
        map.setOnMapClickListener(this);
        moveCameraToLocation();
        mapView.onResume();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        setupMap();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        performClick();
    }

}
