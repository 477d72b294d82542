/*
 * Stand-in for Google Maps' map engine (not rebuilt): the part of Google Play services that the maps library loads at
 * run time (the creator of map views and camera updates), which this host doesn't have. The maps library itself is the
 * real one (from the registry); this engine gives it maps with no tiles and no drawing: a blank grey view, a camera that
 * goes where the app's camera updates put it, the app's map-click listener, and the circles and markers the app adds,
 * kept as their options. Surface.tap() and Surface.drag() are the user's finger on a map.
 */
package olx.com.delorean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class MapsStandIn {

    /** Puts the engine where the maps library looks first for Play services' creator (its cache), once a process. */
    public static void install() {
        try {
            Field creator = Class.forName("com.google.android.gms.maps.internal.zzbz").getDeclaredField("zzcl");
            creator.setAccessible(true);
            if (creator.get(null) == null) {
                creator.set(null, proxy(zze.class, MapsStandIn::create));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The creator's calls: a map view for a context, the camera-update factory, bitmap descriptors. */
    private static Object create(Method method, Object[] args) {
        if (method.getReturnType() == IMapViewDelegate.class) {
            return new Surface((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0])).view;
        }
        if (method.getReturnType() == ICameraUpdateFactoryDelegate.class) {
            return proxy(ICameraUpdateFactoryDelegate.class, (update, values) -> {
                if (!update.getName().equals("newLatLngZoom")) {
                    throw new UnsupportedOperationException(update.getName() + " is not in the maps stand-in");
                }
                return ObjectWrapper.wrap(new CameraPosition((LatLng) values[0], (Float) values[1], 0, 0));
            });
        }
        if (method.getReturnType() == com.google.android.gms.internal.maps.zze.class) {
            return proxy(com.google.android.gms.internal.maps.zze.class, (icon, values) -> ObjectWrapper.wrap(values));
        }
        throw new UnsupportedOperationException(method.getName() + " is not in the maps stand-in");
    }

    /** The view of a MapView's map (its only child). */
    public static Surface of(View mapView) {
        return (Surface) ((ViewGroup) mapView).getChildAt(0);
    }

    /** One map: its blank view, its camera, the app's click listener and what the app drew on it. */
    public static final class Surface extends FrameLayout {
        public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        public final List<Object> drawn = new ArrayList<>();
        private zzaj clickListener;
        private final IGoogleMapDelegate map = proxy(IGoogleMapDelegate.class, this::onMap);
        final IMapViewDelegate view = proxy(IMapViewDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "getView":
                    return ObjectWrapper.wrap(this);
                case "getMap":
                    return map;
                case "getMapAsync":
                    new Handler(Looper.getMainLooper()).post(() -> call(() -> ((zzap) args[0]).zza(map)));
                    return null;
                default:
                    return none(method);
            }
        });

        Surface(Context context) {
            super(context);
            setBackgroundColor(0xFFE5E3DF);
        }

        private Object onMap(Method method, Object[] args) {
            switch (method.getName()) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                    camera = (CameraPosition) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "setOnMapClickListener":
                    clickListener = (zzaj) args[0];
                    return null;
                case "setOnMapLoadedCallback":
                    // Nothing to load: the map is loaded once the callback is set.
                    if (args[0] != null) {
                        new Handler(Looper.getMainLooper()).post(() -> call(((zzal) args[0])::onMapLoaded));
                    }
                    return null;
                case "addCircle":
                case "addMarker":
                    drawn.add(args[0]);
                    return proxy(method.getReturnType(), (shape, values) -> none(shape));
                case "clear":
                    drawn.clear();
                    return null;
                case "getUiSettings":
                    return proxy(method.getReturnType(), (setting, values) -> none(setting));
                default:
                    return none(method);
            }
        }

        /** The user taps the map at the point: the app's map-click listener gets it. */
        public void tap(LatLng point) {
            if (clickListener != null) {
                call(() -> clickListener.onMapClick(point));
            }
        }

        /** The user drags the map until the point is under the centre: a touch down, the camera there, a lift. */
        public void drag(LatLng to) {
            int[] at = new int[2];
            getLocationInWindow(at);
            touch(MotionEvent.ACTION_DOWN, at[0] + getWidth() / 2f, at[1] + getHeight() / 2f);
            camera = new CameraPosition(to, camera.zoom, camera.tilt, camera.bearing);
            touch(MotionEvent.ACTION_UP, at[0] + getWidth() / 2f, at[1] + getHeight() / 2f);
        }

        private void touch(int action, float x, float y) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            getRootView().dispatchTouchEvent(event);
            event.recycle();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    private interface Handling {
        Object handle(Method method, Object[] args) throws Exception;
    }

    private interface Remote {
        void run() throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handling handling) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(self);
                case "equals":
                    return self == args[0];
                case "toString":
                    return type.getSimpleName() + " of the maps stand-in";
                case "asBinder":
                    return null;
                default:
                    return handling.handle(method, args);
            }
        });
    }

    private static void call(Remote remote) {
        try {
            remote.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a call the engine takes no notice of answers: nothing, false or zero. */
    private static Object none(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        return null;
    }

    private MapsStandIn() {
    }
}
