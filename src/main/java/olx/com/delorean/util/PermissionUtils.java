/*
 * Groups runtime permission checks and reports permission results to the app's tracking manager.
 * Each has* method passes a fixed set of permissions to the PermissionsDispatcher helper, which is
 * true only when every permission in the set is granted. The result methods walk the parallel
 * permissions and grantResults arrays of a permission callback by index. The
 * get*PermissionsToRequest lists collect permissions that are denied and need no rationale, and
 * notifyLocationNeverAskAgain checks such a list.
 */
package olx.com.delorean.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;

/**
 * Permission checks and tracking of permission dialog results.
 */
public class PermissionUtils {

    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String LOCATION_COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    private static final String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    private static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    /**
     * True only when both coarse and fine location are granted.
     */
    public static boolean hasLocationPermissions(Context context) {
        return permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, new String[]{LOCATION_COARSE, LOCATION});
    }

    /**
     * Requires read storage, write storage and camera all to be granted.
     */
    public static boolean hasMediaPermissions(Context context) {
        return permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA});
    }

    public static boolean hasReadStoragePermission(Context context) {
        return permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, new String[]{READ_EXTERNAL_STORAGE});
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, new String[]{READ_PHONE_STATE});
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, new String[]{WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Fires one tracking event for each granted ACCESS_COARSE_LOCATION entry; a grant of fine
     * location alone is not tracked. grantResults is read at the same index as permissions, so it
     * must be at least as long.
     */
    public static void notifyLocationPermissionGranted(String[] permissions, int[] grantResults, String source) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                DeloreanApplication.getInstance().getTrackingManager().onPermissionDialogTapOk("location", source);
            }
        }
    }

    /**
     * Returns true at the first granted coarse location entry. If only fine location is granted,
     * it returns false.
     */
    public static boolean isLocationPermissionGranted(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Collects the location permissions that are denied and need no rationale.
     *
     * @param activity the activity to check on
     * @return List of permissions that are denied and need no rationale
     */
    public static List<String> getLocationPermissionsToRequest(Activity activity) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();

        addPermissionIfNeeded(activity, permissionsToRequest, LOCATION_COARSE);
        addPermissionIfNeeded(activity, permissionsToRequest, LOCATION);

        return permissionsToRequest;
    }

    /**
     * Collects the account permissions that are denied and need no rationale.
     *
     * @param activity the activity to check on
     * @return List of permissions that are denied and need no rationale
     */
    public static List<String> getAccountPermissionsToRequest(Activity activity) {
        ArrayList<String> permissionsToRequest = new ArrayList<>();

        addPermissionIfNeeded(activity, permissionsToRequest, READ_CONTACTS);
        addPermissionIfNeeded(activity, permissionsToRequest, GET_ACCOUNTS);
        addPermissionIfNeeded(activity, permissionsToRequest, READ_PHONE_STATE);

        return permissionsToRequest;
    }

    /**
     * Adds the permission only when it is denied and the system would show no rationale for it. On
     * Android this covers both a permission that was never requested and one denied with "don't
     * ask again".
     */
    private static void addPermissionIfNeeded(Activity activity, List<String> permissionsToRequest, String permission) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED && !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            permissionsToRequest.add(permission);
        }
    }

    /**
     * Sends the never-ask-again event only when the list contains neither coarse nor fine
     * location.
     */
    public static void notifyLocationNeverAskAgain(List<String> permissionsToRequest, String source) {
        if (lacksBoth(permissionsToRequest, LOCATION_COARSE, LOCATION)) {
            DeloreanApplication.getInstance().getTrackingManager().onPermissionNeverAskAgain("location", source);
        }
    }

    /**
     * True only when neither permission is in the list, so an empty list gives true.
     */
    public static boolean lacksBoth(List<String> permissionsToRequest, String permission, String otherPermission) {
        return !permissionsToRequest.contains(permission) && !permissionsToRequest.contains(otherPermission);
    }

    /**
     * At each index it checks three grants separately: coarse location, read storage and camera,
     * each tracked with the source "posting". Grants of fine location and write storage are not
     * tracked.
     */
    public static void notifyPermissionsGranted(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                DeloreanApplication.getInstance().getTrackingManager().onPermissionDialogTapOk("location", "posting");
            }

            if ((permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                DeloreanApplication.getInstance().getTrackingManager().onPermissionDialogTapOk("gallery", "posting");
            }

            if ((permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                DeloreanApplication.getInstance().getTrackingManager().onPermissionDialogTapOk("camera", "posting");
            }
        }
    }

    public static void onLoginPermissionsResult(String[] permissions, int[] grantResults) {
        notifyAccountPermissionGranted(permissions, grantResults, "login");
    }

    public static void onEditProfilePermissionsResult(String[] permissions, int[] grantResults) {
        notifyAccountPermissionGranted(permissions, grantResults, "edit_profile");
    }

    /**
     * Only a granted READ_CONTACTS is tracked as "account". Grants of GET_ACCOUNTS and
     * READ_PHONE_STATE are ignored here.
     */
    private static void notifyAccountPermissionGranted(String[] permissions, int[] grantResults, String source) {
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.READ_CONTACTS) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                DeloreanApplication.getInstance().getTrackingManager().onPermissionDialogTapOk("account", source);
            }
        }
    }
}
