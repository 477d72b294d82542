package olx.com.delorean.network.requests;

import android.os.Build;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.helpers.AppPreferences;

/**
 * The device data sent when the push token is bound: {"data": {push token, platform, app and OS
 * version, device, language, advertising id}}.
 */
public class DeviceRegistrationRequest {

    private static final String DATA = "data";
    private static final String PLATFORM = "android";

    public Map<String, Object> getParams() {
        Map<String, Object> device = new HashMap<>();
        device.put("push_token", AppPreferences.getFcmToken());
        device.put("platform", PLATFORM);
        device.put("app_version", DeloreanApplication.getInstance().getAppVersion());
        device.put("os_version", Build.VERSION.RELEASE);
        device.put("device_model", Build.MODEL);
        device.put("language", Locale.getDefault().getLanguage());
        device.put("advertising_id", AppPreferences.getAdvertisingId());
        Map<String, Object> params = new HashMap<>();
        params.put(DATA, device);
        return params;
    }
}
