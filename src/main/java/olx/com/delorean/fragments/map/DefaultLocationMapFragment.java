/*
 * Lets the user pick a location by moving the map under a fixed pin, and returns the camera's
 * centre as the activity result. The base fragment's view is wrapped in a TouchInterceptLayout.
 * When a touch is released, the search box text resets and a timer waits 500 ms, then switches to
 * the UI thread to play a pin animation. getLocation reads the current camera target, or the
 * country default map location when there is no usable target. getResultIntent packs that point,
 * plus whether it matches the last user location fix, into the result.
 */
package olx.com.delorean.fragments.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;

import java.util.Timer;
import java.util.TimerTask;

import olx.com.delorean.domain.entity.MapLocation;
import olx.com.delorean.listitem.LocationMapOptions;
import olx.com.delorean.util.DeeplinkConfig;
import olx.com.delorean.view.map.TouchInterceptLayout;

public class DefaultLocationMapFragment extends SelectLocationMapFragment implements TouchInterceptLayout.TouchListener {

    /**
     * Set on touch release and read by the timer task on a background thread before the pin is
     * animated.
     */
    private boolean needToShowAnimation = false;

    @BindView(R.id.map_pin)
    View mapPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because the base onCreate passes the injected
        // appContext to MapsInitializer.
        getNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The inflated layout becomes the only child of an interceptor layout that reports touches
        // back through onActionUp, and the wrapper is what the fragment returns.
        TouchInterceptLayout touchInterceptLayout = new TouchInterceptLayout(getActivity());
        touchInterceptLayout.setTouchableListeners(this);
        touchInterceptLayout.addView(view);
        return touchInterceptLayout;
    }

    @Override
    protected Intent getResultIntent() {
        final LatLng location = getLocation();
        final Intent intent = new Intent();
        // True only when the chosen point is within 0.1 m of the last location fix, and false
        // while no fix has arrived.
        intent.putExtra(EXTRA_LOCATION_CURRENT, isUserLocation(location));
        intent.putExtra(EXTRA_LOCATION, new LocationMapOptions.LocationMapOptionsBuilder(location).build());
        // The result is set on the activity here, and finishActivity sets it again with this same
        // intent.
        getNavigationActivity().setResult(Activity.RESULT_OK, intent);
        return intent;
    }

    @Override
    public void onActionUp() {
        needToShowAnimation = true;
        searchByNameView.showDefaultText();
        schedulePinAnimation();
    }

    /**
     * Each call creates a single-use Timer and each touch release schedules its own delayed check;
     * the task cancels its own timer so that timer's thread ends after firing once.
     */
    protected void schedulePinAnimation() {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (needToShowAnimation) {
                    animatePin();
                }
            }
        }, 500);
    }

    protected void animatePin() {
        // The task fires off the UI thread after the delay, so the fragment may have detached or
        // its activity may be finishing by then.
        if (getActivity() == null || getActivity().isFinishing()) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The pin may already be unbound or hidden when this runs, and then no animation
                // starts.
                if (mapPin == null || mapPin.getVisibility() != View.VISIBLE) return;
                mapPin.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.animation_map_pin));
            }
        });
    }

    /**
     * Example: a camera target of (10.5, 0.0) has longitude zero, so the country default point is
     * returned instead.
     */
    public LatLng getLocation() {
        final MapLocation defaultMap = getDefaultCountryMapLocation();
        final LatLng latLon = new LatLng(defaultMap.getLatitude(), defaultMap.getLongitude());
        // Falls back to the country's default location while the camera has no usable target
        return map != null && map.getCameraPosition() != null && map.getCameraPosition().target != null
                        && map.getCameraPosition().target.longitude != 0.0 ? map.getCameraPosition().target : latLon;
    }

    private MapLocation getDefaultCountryMapLocation() {
        return DeeplinkConfig.getCountry2().getMap();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_map;
    }

}
