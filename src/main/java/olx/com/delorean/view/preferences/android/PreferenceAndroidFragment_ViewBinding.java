/*
 * Binds the eight TextViews of PreferenceAndroidFragment to their views in the given layout and
 * clears them again. The constructor keeps the target so that unbind can null the same fields, and
 * unbind may run only once.
 */
package olx.com.delorean.view.preferences.android;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class PreferenceAndroidFragment_ViewBinding implements Unbinder {
  private PreferenceAndroidFragment target;

  public PreferenceAndroidFragment_ViewBinding(PreferenceAndroidFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or is not a TextView, naming
    // the field in its message.
    target.packageValue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_package, "field 'packageValue'", TextView.class);
    target.versionName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_version_name, "field 'versionName'", TextView.class);
    target.versionCode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_version_code, "field 'versionCode'", TextView.class);
    target.uaChannelId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_channel_id, "field 'uaChannelId'", TextView.class);
    target.advertisingId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_advertising_id, "field 'advertisingId'", TextView.class);
    target.deviceToken = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_device_token, "field 'deviceToken'", TextView.class);
    target.panameraToken = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_panamera_token, "field 'panameraToken'", TextView.class);
    target.userId = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.preference_android_user_id, "field 'userId'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferenceAndroidFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment lives on, so the fragment
    // must not touch them after this.
    target.packageValue = null;
    target.versionName = null;
    target.versionCode = null;
    target.uaChannelId = null;
    target.advertisingId = null;
    target.deviceToken = null;
    target.panameraToken = null;
    target.userId = null;
  }
}
