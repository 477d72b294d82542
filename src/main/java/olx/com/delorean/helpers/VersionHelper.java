package olx.com.delorean.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionHelper {

    /**
     * The installed version code, or 0 when the package can't be read.
     */
    public static Integer getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
