/*
 * Shows one ad location on a Google map, centring the camera on the ad's coordinates at the
 * parcel's zoom and drawing a tinted circle around them. getInstance puts the MapParcelable in the
 * arguments, and onCreate reads it back from there or from saved state. onViewCreated sets the
 * toolbar title, builds the LatLng and starts the MapView, and onMapReady then moves the camera
 * and draws the circle through initializeMap. The fragment's lifecycle callbacks are forwarded to
 * the MapView, whose own state is nested under mapViewSaveState.
 */
package olx.com.delorean.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.parcelables.MapParcelable;
import olx.com.delorean.view.base.BaseFragment;

public class LocationMapFragment extends BaseFragment implements OnMapReadyCallback {

    @BindView(R.id.map)
    protected MapView mapView;
    private GoogleMap map;
    private MapParcelable mapParcelable;
    private LatLng adLatLng;

    public static LocationMapFragment getInstance(MapParcelable mapParcelable) {
        Bundle bundle = new Bundle();
        // Same key that onCreate and onSaveInstanceState use; the three must match for restore to
        // work.
        bundle.putParcelable("LocationMapAdExtra", mapParcelable);

        LocationMapFragment fragment = new LocationMapFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_location_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the parcel comes from the state written in onSaveInstanceState rather
        // than from the arguments.
        if (savedInstanceState == null) {
            mapParcelable = (MapParcelable) getArguments().getParcelable("LocationMapAdExtra");
        } else {
            mapParcelable = savedInstanceState.getParcelable("LocationMapAdExtra");
        }
        // Initialises the Maps SDK before the MapView is created in onViewCreated.
        MapsInitializer.initialize(DeloreanApplication.getInstance().getApplicationContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getNavigationActivity().getToolbar().setTitle(mapParcelable.getTitle());
        adLatLng = new LatLng(mapParcelable.getLat(), mapParcelable.getLon());

        // Stays null on first creation, so the MapView starts without restored state.
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle("mapViewSaveState");
        }

        mapView.onCreate(mapViewBundle);

        if (mapView != null) {
            mapView.getMapAsync(this);
        }
    }

    @Override
    protected void initializeViews() {
        getNavigationActivity().getToolbar().setTitle(mapParcelable.getTitle());
        adLatLng = new LatLng(mapParcelable.getLat(), mapParcelable.getLon());
    }

    private void initializeMap() {
        // Needs both map and adLatLng, so it runs only from onMapReady, after onViewCreated has
        // set the coordinates.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(adLatLng, mapParcelable.getZoom()));
        // The radius comes from an integer resource and is in metres, as CircleOptions expects;
        // the fill reuses the stroke colour at alpha 138 of 255, about 54% opaque.
        map.addCircle(new CircleOptions().center(adLatLng)
                .radius(getResources().getInteger(R.integer.map_radious))
                .strokeWidth(getContext().getResources().getDimension(R.dimen.tiny_base))
                .strokeColor(ContextCompat.getColor(getContext(), R.color.google_map_radius_color))
                .fillColor(ColorUtils.setAlphaComponent(ContextCompat
                        .getColor(getContext(), R.color.google_map_radius_color), 138)));

        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies outState so the MapView writes into its own bundle, which onViewCreated reads
        // back from the mapViewSaveState key.
        Bundle mapViewBundle = new Bundle(outState);
        mapView.onSaveInstanceState(mapViewBundle);
        outState.putBundle("mapViewSaveState", mapViewBundle);
        outState.putParcelable("LocationMapAdExtra", mapParcelable);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        // The MapView is torn down before the fragment's own destroy.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        initializeMap();
    }
}
