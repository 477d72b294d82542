/*
 * Abstract Google Maps fragment for choosing a location by tapping the map, searching by name in
 * another activity, or auto-locating. The confirm button finishes the host activity with a result
 * intent that the subclass builds. Setup spans several lifecycle calls. onCreate initialises the
 * maps library, and onViewCreated forwards to the MapView and requests the map asynchronously.
 * onActivityCreated sets the title and starts location updates through the permission dispatcher,
 * and onMapReady centres on the location passed in the activity intent. Fixes from
 * GetLocationUseCase are stored and recentre the camera, and map, userLocation and place are
 * shared state across these callbacks.
 */
package olx.com.delorean.fragments.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.data.database.CategoriesProvider;
import olx.com.delorean.domain.entity.MapLocation;
import olx.com.delorean.domain.entity.listing.Place;
import olx.com.delorean.domain.entity.location.IMapLocation;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.interactor.GetLocationUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.util.DeeplinkConfig;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.map.SearchByNameDefaultView;

public abstract class SelectLocationMapFragment extends BaseFragment implements View.OnClickListener,
        GoogleMap.OnMapClickListener, OnMapReadyCallback, SearchByNameDefaultView.SearchListener {

    /**
     * Request code for the search-by-name activity; onActivityResult handles only results that
     * carry it.
     */
    protected static final int POSTING_MAP_REQUEST_CODE = 11001;
    /**
     * Result extra keys that subclasses fill in getResultIntent.
     */
    public static final String EXTRA_LOCATION_CURRENT = "location_current";
    public static final String EXTRA_LOCATION = "location";

    /**
     * Set true by autoLocate and by onMapReady when the intent flag is present, and reset to false
     * by every onSelectLocation call.
     */
    protected boolean useUserCurrentLocation = false;
    /**
     * Null until onMapReady runs, and centerMap and onDestroy check for null, so earlier calls do
     * not touch the map.
     */
    protected GoogleMap map;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.posting_map_button)
    Button confirmation;
    @BindView(R.id.search_map_location_container)
    SearchByNameDefaultView searchByNameView;
    /**
     * These three fields are filled by the members injector, not by view binding.
     */
    GetLocationUseCase getLocationUseCase;
    FilterRepository filterRepository;
    Context appContext;
    /**
     * Computed in onCreate and reported when the user has chosen never to be asked again.
     */
    private List<String> permissionsNeverAskAgain;
    /**
     * The latest fix from the location use case, null until the first onNext; while null,
     * auto-locate falls back to the country default and isUserLocation returns false.
     */
    private Location userLocation;
    private Place place;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView gets onCreate before getMapAsync, which later calls back onMapReady with the
        // map.
        mapView.onCreate(savedInstanceState);
        if (mapView != null) mapView.getMapAsync(this);
    }

    @Override
    protected void initializeViews() {
        searchByNameView.setSearchByNameListener(this);
        confirmation.setOnClickListener(this);
        // The button label is an optional string resource id from the intent, defaulting to
        // btn_post_map.
        confirmation.setText(getString(getNavigationActivity().getIntent().getIntExtra("btn_title", R.string.btn_post_map)));
    }

    protected int getTitle() {
        // String resource id used for the toolbar title and the search screen, defaulting to
        // publish.
        return getNavigationActivity().getIntent().getIntExtra("activityMapTitle", R.string.publish);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionsNeverAskAgain = PermissionUtils.getLocationPermissionsToRequest(getNavigationActivity());
        MapsInitializer.initialize(appContext);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getNavigationActivity().getToolbar().setTitle(getTitle());
        // Starts location updates at once if both location permissions are held, otherwise
        // requests them and continues in onRequestPermissionsResult.
        SelectLocationMapFragmentPermissionsDispatcher.startLocationServiceWithPermissionCheck(SelectLocationMapFragment.this);
    }

    public void startLocationService() {
        // Each emitted location goes to the observer below, and onDestroy disposes this use case.
        getLocationUseCase.execute(getLocationObserver(), GetLocationUseCase.Params.with(true));
    }

    private UseCaseObserver<Location> getLocationObserver() {
        return new UseCaseObserver<Location>() {
            @Override
            public void onNext(Location location) {
                userLocation = location;
                // Every new fix recentres the camera at getZoomLevel, moving it from wherever the
                // user had panned.
                centerMap(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The outcome is reported for tracking first, then the dispatcher either starts location
        // updates or reports the denial.
        PermissionUtils.notifyLocationPermissionGranted(permissions, grantResults, "select_map_location");
        SelectLocationMapFragmentPermissionsDispatcher.onRequestPermissionsResult(SelectLocationMapFragment.this, requestCode, grantResults);
    }

    void showDeniedForLocation() {
        getTrackingUtils().onPermissionDeny("location", "select_map_location");
    }

    void showNeverAskForLocation() {
        PermissionUtils.notifyLocationNeverAskAgain(permissionsNeverAskAgain, "select_map_location");
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The starting point comes from a serializable intent extra, and setMapLocationInfo
        // centres on it and resets the search text.
        IMapLocation defaultLocation = (IMapLocation)getNavigationActivity().getIntent().getSerializableExtra("LocationMapAdExtra");
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        // The my-location dot is shown only when location permission is held, while the built-in
        // button to jump to it stays off.
        if (showDefaultLocationDot()) {
            this.map.setMyLocationEnabled(true);
        }
        this.map.setOnMapClickListener(this);
        LatLng location = new LatLng(defaultLocation.getLatitude(), defaultLocation.getLongitude());
        setMapLocationInfo(location);
        // Applied after setMapLocationInfo, because the onSelectLocation call inside it resets
        // this flag to false.
        if (getNavigationActivity().getIntent().getBooleanExtra("user_last_known_location", false)) useUserCurrentLocation = true;
    }

    protected boolean showDefaultLocationDot() {
        return PermissionUtils.hasLocationPermissions(getNavigationActivity());
    }

    protected void setMapLocationInfo(LatLng location) {
        centerMap(location);
        onSelectLocation(location);
    }

    private MapLocation getDefaultCountryMapLocation() {
        return DeeplinkConfig.getCountry2().getMap();
    }

    protected void centerMap(LatLng latLng) {
        if (map != null) {
            // Example: a tap at (-34.6, -58.4) animates the camera there at zoom 14 from
            // getZoomLevel.
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(latLng, getZoomLevel());
            map.animateCamera(center);
        }
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The location dot is switched off and the map cleared before the location use case is
        // disposed.
        if (mapView != null) mapView.onDestroy();
        if (map != null) {
            map.setMyLocationEnabled(false);
            map.clear();
        }
        getLocationUseCase.dispose();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapClick(LatLng point) {
        centerMap(point);
    }

    @Override
    public void onClick(View v) {
        // Only the confirmation button is registered with this listener.
        if (v.getId() == R.id.posting_map_button) {
            trackingLocationApplied();
            finishActivity();
        }
    }

    private void finishActivity() {
        // getResultIntent runs before finish, so subclasses read the final camera position here.
        getNavigationActivity().setResult(Activity.RESULT_OK, getResultIntent());
        getNavigationActivity().finish();
    }

    protected abstract Intent getResultIntent();

    protected void trackingLocationApplied() {
        getTrackingUtils().onLocationComplete("map", getEntryPoint());
    }

    @Override
    public void autoLocate() {
        final LatLng countryLocation = getCountryLatLng();
        final LatLng userLocation = getUserLocation();
        // Example: with no fix yet, getUserLocation returns null and the camera moves to the
        // country default point.
        onSelectLocation(userLocation != null ? userLocation : countryLocation);
        // Set after onSelectLocation, which would otherwise leave it false.
        useUserCurrentLocation = true;
    }

    protected LatLng getCountryLatLng() {
        final MapLocation defaultMap = getDefaultCountryMapLocation();
        return new LatLng(defaultMap.getLatitude(), defaultMap.getLongitude());
    }

    private LatLng getUserLocation() {
        return userLocation != null ? new LatLng(userLocation.getLatitude(), userLocation.getLongitude()) : null;
    }

    @Override
    public void onSearch() {
        // place is null until the first search result arrives.
        final Intent intent = IntentFactory2.getSearchLocationByNameIntent(getTitle(), place);
        intent.putExtra("origin_source", getEntryPoint());
        startActivityForResult(intent, POSTING_MAP_REQUEST_CODE);
        getNavigationActivity().transitionFromRight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, cancelled searches and data without a place are ignored, and
        // data is touched only after the first two checks pass.
        if (resultCode == Activity.RESULT_OK && requestCode == POSTING_MAP_REQUEST_CODE && data.hasExtra("place")) {
            place = (Place) data.getSerializableExtra("place");
            // The chosen place is stored through CategoriesProvider before the map moves to it.
            CategoriesProvider.getInstance(getContext()).saveOrUpdate(place);
            onSelectLocationByName(new LatLng(place.getLatitude(), place.getLongitude()));
            searchByNameView.setPlace(place);
        }
    }


    /**
     * Subclasses can override this to treat searched locations differently; by default it behaves
     * like any other selection.
     */
    protected void onSelectLocationByName(LatLng location) {
        onSelectLocation(location);
    }

    protected void onSelectLocation(LatLng location) {
        useUserCurrentLocation = false;
        centerMap(location);
        searchByNameView.showDefaultText();
    }

    /**
     * Example: a point 5 cm from the last fix gives results[0] of 0.05, under 0.1, so this returns
     * true.
     */
    public boolean isUserLocation(LatLng location) {
        boolean equalUserLocation = false;
        final LatLng userLocation = getUserLocation();
        if (userLocation != null) {
            final float[] results = new float[1];
            android.location.Location.distanceBetween(location.latitude, location.longitude, userLocation.latitude, userLocation.longitude, results);
            // Distance in meters below which the point counts as the user's own location
            if (results[0] < 0.1) equalUserLocation = true;
        }
        return equalUserLocation;
    }

    protected String getEntryPoint() {
        // Passed with the tracking event and the search intent, and falls back to "other" when the
        // launching intent has no origin_source.
        return getNavigationActivity().getIntent().hasExtra("origin_source")
                ? getNavigationActivity().getIntent().getStringExtra("origin_source") : "other";
    }

    protected int getZoomLevel() {
        return 14;
    }

}
