/*
 * Shows a map of an ad's location with a shaded circle that cannot be panned or zoomed, and opens
 * a full map screen when tapped. The host must forward its lifecycle: createMap with the saved
 * state first, then resumeMap, pauseMap, saveMapState, lowMemoryMap and destroyMap, each passed to
 * the bound inner MapView. setData must run before the map is ready, because onMapReady leads to
 * setupMap and drawMapArea, which read the item's latitude, longitude and zoom. A map tap tracks
 * the event and starts LocationMapActivity for result.
 */
package olx.com.delorean.view.ad.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;

import olx.com.delorean.activities.LocationMapActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.parcelables.MapParcelable;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.mapping.view.AdMapParcelableMapper;

public class MapLocationView extends MapView
    implements GoogleMap.OnMapClickListener, OnMapReadyCallback {
  /**
   * This is the constructor context cast to Activity; it is used for strings and to start the map
   * screen.
   */
  protected Activity activity;

  @BindView(R.id.item_details_ad_map_view) MapView mMapView;
  @BindView(R.id.map_label) TextView mapLabel;
  @BindView(R.id.item_details_ad_location) TextView txtAdLocation;
  @BindView(R.id.item_details_ad_location_icon) ImageView imgAdLocationIcon;
  @BindView(R.id.item_details_ad_location_layout) View locationLayout;

  /**
   * map stays null until onMapReady, and drawMapArea must not run before then.
   */
  private GoogleMap map;

  private AdItem item;

  public MapLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  private void initialize(Context context) {
    inflate(getContext(), getLayoutId(), this);
    ButterKnife.bind(this);
    activity = (Activity) context;
  }

  public void setData(AdItem adItem) {
    this.item = adItem;
    setMapLabel();
  }

  public void createMap(Bundle savedInstanceState) {
    // Each lifecycle forwarder does nothing while mMapView is null, for example after its binding
    // is unbound.
    if (mMapView != null) {
      mMapView.onCreate(savedInstanceState);
      // onCreate must be called on the MapView before the map is requested. getMapAsync later
      // calls onMapReady on this view.
      mMapView.getMapAsync(this);
    }
  }

  public void resumeMap() {
    if (mMapView != null) {
      mMapView.onResume();
    }
  }

  public void pauseMap() {
    if (mMapView != null) {
      mMapView.onPause();
    }
  }

  public void destroyMap() {
    if (mMapView != null) {
      mMapView.onDestroy();
    }
  }

  public void lowMemoryMap() {
    if (mMapView != null) {
      mMapView.onLowMemory();
    }
  }

  public void saveMapState(Bundle outState) {
    if (mMapView != null) {
      mMapView.onSaveInstanceState(outState);
    }
  }

  private void setMapLabel() {
    mapLabel.setText(activity.getString(R.string.item_detail_map_label));
  }

  private void drawMapArea() {
    LatLng latLng = new LatLng(item.getMapLat(), item.getMapLon());
    // The camera jumps to the ad's point without animation, at the zoom level stored on the item.
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, item.getMapZoom()));

    // The circle radius comes from an integer resource and is in metres. The stroke width is a
    // dimension in pixels. The fill uses the same colour as the stroke with alpha set to 138.
    map.addCircle(new CircleOptions().center(latLng)
        .radius(getResources().getInteger(R.integer.map_radious_posting))
        .strokeWidth(getContext().getResources().getDimension(R.dimen.tiny_base))
        .strokeColor(ContextCompat.getColor(getContext(), R.color.google_map_radius_color))
        .fillColor(ColorUtils.setAlphaComponent(
            ContextCompat.getColor(getContext(), R.color.google_map_radius_color), 138))); // 0.54 *
    // 255 Alpha
  }

  private void setupMap() {
    // With all gestures off, the preview cannot be panned or zoomed, and taps go to onMapClick
    // through the listener set next.
    map.getUiSettings().setAllGesturesEnabled(false);
    map.setOnMapClickListener(this);
    drawMapArea();
  }

  @Override public void onMapClick(LatLng latLng) {
    // The tap is tracked before the item is mapped into the parcelable sent to the map screen.
    DeloreanApplication.getInstance().getTrackingManager().itemTapMap(item);
    AdMapParcelableMapper mapper = new AdMapParcelableMapper();
    MapParcelable mapParcelable = mapper.toMapParcelable(item);
    // LOCATION_MAP is the request code the host's onActivityResult must match.
    LocationMapActivity.start(activity, mapParcelable, Constants.ActivityResultCode.LOCATION_MAP);
  }

  @Override public void onMapReady(GoogleMap googleMap) {
    map = googleMap;
    setupMap();
  }

  protected int getLayoutId() {
    return R.layout.view_item_details_ad_mapview;
  }
}
