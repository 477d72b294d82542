/*
 * Supplies the configuration that the Ninja tracking client asks for through ClientConfig: country
 * code, app version, environment, stream name and a map of default parameters. The values come
 * from app-wide sources such as ServerConfig, AppPreferences, the application instance and Plush.
 * Only the AppsFlyer id and the push device token are cached in fields. getDefaultParams builds a
 * new map with a fresh timestamp on each call.
 */
package olx.com.delorean.tracking;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.solrarel.clm.clm_android_ninja_appsflyer.AppsFlyerTracker;
import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.Env;
import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.plush.Plush;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.settings.AndroidVersions;
import olx.com.delorean.util.DeeplinkConfig;
import olx.com.delorean.util.LocationUtils;
import olx.com.delorean.util.ServerConfig;
import olx.com.delorean.auth.social.FacebookSessionHelper;

public class NinjaClientConfig implements ClientConfig {

    private String appsFlyerId;
    private String deviceToken;

    @Override
    public String getCountryCode() {
        // Falls back to NN both when no country is configured and when its ISO code is null.
        if (ServerConfig.hasCountry()) {
            String isoCode = ServerConfig.getCountry2().getIsoCode();
            return isoCode == null ? "NN" : isoCode;
        }

        return "NN";
    }

    @Override
    public String getAppVersionValue() {
        // Joins the Android version name for the running SDK level and the app version with a
        // hyphen.
        return AndroidVersions.getVersionName(Build.VERSION.SDK_INT) + "-" +
                DeloreanApplication.getInstance().getAppVersion();
    }

    @Override
    public Map getDefaultParams() {
        Map defaultParams = new HashMap();

        defaultParams.put("ts",System.currentTimeMillis());
        defaultParams.put("user_type", TrackingParams.getInstance().getSessionState());
        defaultParams.put("language", DeloreanApplication.getInstance().getConfigKey());
        defaultParams.put("platform_type","android");
        defaultParams.put("rE","p");
        defaultParams.put("brand", DeeplinkConfig.getBrand());
        defaultParams.put("business_region", DeeplinkConfig.getBusinessRegion());
        defaultParams.put("first_app_launch_date", AppPreferences.getInstallationDateValue());
        defaultParams.put("channel", Plush.getInstance().getPushToken());
        defaultParams.put("gaid", getGoogleAdvertisingId());

        String facebookUserId = FacebookSessionHelper.getFacebookUserId();
        // Optional keys such as facebook_id, lat, long and user_id are added only when a value is
        // present, so they can be absent from the map.
        if (!TextUtils.isEmpty(facebookUserId)) {
            defaultParams.put("facebook_id", facebookUserId);
        }

        LatLng lastLocation = AppPreferences.getLastLocation();
        if (LocationUtils.isLocationAvailable()) {
            defaultParams.put("lat", String.valueOf(lastLocation.latitude));
            defaultParams.put("long", String.valueOf(lastLocation.longitude));
        }

        String userId = AppPreferences.getUserIdLogged();
        if (!TextUtils.isEmpty(userId)) {
            defaultParams.put("user_id", userId);
        }

        // Read from the user session repository with an empty default, separately from the push
        // token that getDeviceToken caches.
        String deviceToken = DeloreanApplication.getInstance()
                .getAppComponent()
                .getUserSessionRepository()
                .getDeviceToken("");
        defaultParams.put("user_token",deviceToken);
        defaultParams.put("appsflyer_id", getAppsFlyerId());

        addLocationTree(defaultParams);

        return defaultParams;
    }

    private String getAppsFlyerId() {
        @SuppressWarnings("unchecked")
        Map<String, Tracker> apps = Ninja.getTrackers();
        // Searched only while the id is empty and trackers exist. The first search sets it to
        // unknown even if no AppsFlyerTracker is found, so later calls never search again. With no
        // trackers registered, it stays null.
        if(TextUtils.isEmpty(appsFlyerId) && !apps.isEmpty()) {
            appsFlyerId = "unknown";
            for (Tracker tracker : apps.values()) {
                if (tracker instanceof AppsFlyerTracker) {
                    appsFlyerId = tracker.getTrackerIdentifier();
                    break;
                }
            }
        }
        return appsFlyerId;
    }

    private void addLocationTree(Map params) {
        PlaceTree placeTree = AppPreferences.getLocationTree();
        // An empty location tree adds nothing; otherwise the tree writes its own keys into params.
        if (!placeTree.isEmpty()) {
            placeTree.addTree(params);
        }
    }

    @Override
    public Context getContext() {
        return DeloreanApplication.getAppContext();
    }

    @Override
    public String getGoogleAdvertisingId() {
        return AppPreferences.getAdvertisingId();
    }

    @Override
    public String getDeviceToken() {
        try {
            // A null token is fetched again on the next call; an exception from Plush makes this
            // return null without caching anything.
            if (deviceToken == null) {
                deviceToken = Plush.getInstance().getPushToken();
            }
            return deviceToken;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Env getEnvironment() {
        // Always reports the live environment, at the host the tracking_url setting names, if any.
        return Env.LIVE.setUrl(AppPreferences.getTrackingUrl(Env.LIVE.getUrl()));
    }

    @Override
    public String getStreamName() {
        return ServerConfig.getPlatformTag();
    }
}
