/*
 * Reads the device's own phone number from TelephonyManager and returns an empty string whenever
 * it cannot.
 */
package olx.com.delorean.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtils {

  @SuppressLint("HardwareIds")
  public static String getPhoneNumber(Context context) {
    if (context != null) {
      TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (PermissionUtils.hasPhoneStatePermission(context)) {
        String number = null;
        if (telephonyManager != null) {
          // A SecurityException from getLine1Number is swallowed and leaves number null, which
          // falls through to the empty result.
          try {
            number = telephonyManager.getLine1Number();
          } catch (SecurityException ignored) {
            //Ignored exception
          }
        }
        // A null number from the telephony service also yields "", so this method never returns
        // null.
        if (number != null) {
          return number;
        }
      }
    }
    return "";
  }
}
