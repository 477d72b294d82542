/*
 * Shows one location shared in a chat on a Google map, with a button that opens directions to it.
 * Everything comes from the host navigation activity's intent: a serializable location under
 * "location", a Gson-encoded conversation under "conversationExtra", and an optional title string
 * resource under "activityMapTitle". onCreateView binds the MapView and requests the map
 * asynchronously. onMapReady then keeps the map, drops a tinted marker and animates the camera
 * onto it. The MapView gets no lifecycle events on its own, so each fragment callback forwards to
 * it.
 */
package olx.com.delorean.fragments.chat;

import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.letgo.ar.R;
import olx.com.delorean.util.LocationUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.ChatAdMapper;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.LocationMessage;
import olx.com.delorean.domain.entity.location.IMapLocation;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.view.base.BaseFragment;

@Instrumented
public class ChatLocationMapFragment extends BaseFragment implements View.OnClickListener,
    OnMapReadyCallback {

  private MapView mapView;
  private GoogleMap map;
  private Button getDirections;

  /**
   * Parses the conversation JSON again on every call. Only the directions click uses it, to report
   * the conversation's current ad to tracking.
   */
  private Conversation getConversation() {
    Gson gson = GsonFactory.getPlainGson();
    String intent = getNavigationActivity().getIntent().getStringExtra("conversationExtra");
    return gson.fromJson(intent, Conversation.class);
  }

  /**
   * Falls back to the app name resource when the intent carries no "activityMapTitle" int.
   */
  private int getTitle() {
    return getNavigationActivity().getIntent().getIntExtra("activityMapTitle", R.string.app_name);
  }

  /**
   * onMapReady casts this same "location" extra to IMapLocation, so the caller must supply an
   * object that satisfies both casts, or a ClassCastException follows.
   */
  private LocationMessage getLocationMessage() {
    return (LocationMessage) getNavigationActivity().getIntent().getSerializableExtra("location");
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_chat_location_map;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Initializes the Maps SDK with the application context so that BitmapDescriptorFactory and
    // CameraUpdateFactory can be used once onMapReady runs.
    MapsInitializer.initialize(DeloreanApplication.getInstance().getApplicationContext());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getNavigationActivity().getToolbar().setTitle(getTitle());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    mapView = (MapView) rootView.findViewById(R.id.chat_location_map);
    getDirections = (Button) rootView.findViewById(R.id.get_directions_button);
    // MapView needs the host's onCreate forwarded with the saved state before it can render.
    // getMapAsync later calls back onMapReady on this fragment.
    mapView.onCreate(savedInstanceState);

    if (mapView != null) {
      mapView.getMapAsync(this);
    }
    getDirections.setOnClickListener(this);
    return rootView;
  }

  @Override protected void initializeViews() {

  }

  /**
   * Until this assignment, map is null and centerMap does nothing.
   */
  @Override public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    IMapLocation mapLocation =
        (IMapLocation) getNavigationActivity().getIntent().getSerializableExtra("location");
    // The my-location layer needs a location permission, so it is enabled only when one is held.
    if(PermissionUtils.hasLocationPermissions(getNavigationActivity())){
      map.setMyLocationEnabled(true);
    }

    map.getUiSettings().setZoomControlsEnabled(true);
    map.getUiSettings().setMyLocationButtonEnabled(true);

    // Marker icons take bitmaps, not drawables. The tinted icon is therefore drawn onto an
    // ARGB_8888 bitmap of its intrinsic size, with its bounds stretched over the whole canvas.
    Drawable drawable = DrawableUtils.getTintedDrawable(getContext(), R.drawable.ic_location,
        R.color.primary);
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    Marker marker = map.addMarker(new MarkerOptions().position(
        new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude()))
        .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
    marker.showInfoWindow();

    map.getUiSettings().setMapToolbarEnabled(true);
    // Zoom 18 is a close, street-level view. Animating to it starts from the map's default camera.
    centerMap(new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude()), 18f);
    marker.showInfoWindow();
  }

  protected void centerMap(LatLng point, float zoomLevel) {
    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(point, zoomLevel);
    if (map != null) {
      map.animateCamera(cameraUpdate);
    }
  }

  @Override public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  /**
   * Mirrors onResume in reverse order: the map is paused before the fragment itself.
   */
  @Override public void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    // The null check covers a fragment destroyed before onCreateView assigned mapView.
    if (mapView != null) {
      mapView.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    mapView.onLowMemory();
  }

  @Override public void onClick(View v) {
    if(v.getId() == R.id.get_directions_button) {
      // If no app can handle the directions intent, startActivity throws
      // ActivityNotFoundException. The tracking call is then skipped and a toast is shown, so
      // tracking only records launches that succeeded.
      try {
        startActivity(LocationUtils.getDirectionsIntent(getLocationMessage().getLatitude(), getLocationMessage().getLongitude()));
        getTrackingUtils().openGetDirection(
            ChatAdMapper.toChatAdMap(getConversation().getCurrentAd()));
      } catch (ActivityNotFoundException ex) {
        Toast.makeText(getContext(), getString(R.string.txt_no_activity_found), Toast.LENGTH_SHORT)
            .show();
      }
    }
  }
}
