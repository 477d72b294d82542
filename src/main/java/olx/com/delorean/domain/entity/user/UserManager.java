/*
 * Keeps process-wide static strings for the device token, the Android channel and the GCM
 * registration id, and each starts as an empty string. The getters and setters read and replace
 * these shared values directly, so a set value is the one later callers get, with no per-instance
 * copies.
 */
package olx.com.delorean.domain.entity.user;

public class UserManager {

  protected static String deviceToken = "";
  protected static String AndroidChannel = "";
  protected static String GcmRegistrationId = "";

  static public String getDeviceToken() {
    return deviceToken;
  }

  static public void setDeviceToken(String deviceToken) {
    UserManager.deviceToken = deviceToken;
  }

  static public String getAndroidChannel() {
    return AndroidChannel;
  }

  static public void setAndroidChannel(String androidChannel) {
    AndroidChannel = androidChannel;
  }

  static public String getGcmRegistrationId() {
    return GcmRegistrationId;
  }

  static public void setGcmRegistrationId(String gcmRegistrationId) {
    GcmRegistrationId = gcmRegistrationId;
  }
}
