/*
 * Builds the query parameters for a locale lookup once, in the constructor, and getParams hands
 * back that same map. Coordinates from the last stored location are added only when location is
 * reported available. The app's package name and a json flag are always added.
 */
package olx.com.delorean.network.requests.base;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.entity.ApiRequest;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.LocationUtils;

public class GetLocaleRequest extends ApiRequest {

    protected static final String LOG_TAG = "GetLocaleRequest";
    private static final long serialVersionUID = 139L;

    private static final String PARAMETER_LATITUDE = "lat";
    private static final String PARAMETER_LONGITUDE = "lng";
    private static final String PARAMETER_APP_ID = "appId";

    /**
     * Filled only in the constructor; getParams returns this map itself, not a copy.
     */
    private HashMap<String, String> params;

    public GetLocaleRequest() {
        super(null, GetLocaleRequest.class, true);
        params = new HashMap<>();

        //Add params for locale
        if (LocationUtils.isLocationAvailable()) {
            // Uses the stored last location instead of requesting a new fix, so the request
            // reflects wherever the app last saved a position.
            LatLng latLng = AppPreferences.getLastLocation();
            params.put(PARAMETER_LATITUDE, String.valueOf(latLng.latitude));
            params.put(PARAMETER_LONGITUDE, String.valueOf(latLng.longitude));
        }
        params.put(PARAMETER_APP_ID, DeloreanApplication.getAppContext().getPackageName());
        // Sent as the string "1".
        params.put("json", String.valueOf(1));
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
