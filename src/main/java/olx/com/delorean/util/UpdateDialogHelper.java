/*
 * Shows an app-update dialog chosen by a status string. A soft update appears at most once per
 * process and only while the app is in the foreground. A hard update appears on every call and
 * cannot be dismissed. The two static fields carry state between calls: one records whether the
 * soft dialog was shown, the other the last requested type, which the Update button sends to
 * tracking before opening the app store.
 */
package olx.com.delorean.util;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.dialog.CustomAlertDialog;

public class UpdateDialogHelper {

    /**
     * Set only when the soft dialog is actually built, so a soft request made while in the
     * background can still show later.
     */
    private static boolean softUpdateShown;
    /**
     * Read when the button is clicked, so it reports the most recently requested type.
     */
    private static String updateType = "";


    public static void showUpdateDialog(AppCompatActivity activity, String status) {
        // status must not be null. Values other than soft or hard show nothing.
        if (status.equals("soft") && !softUpdateShown) {
            updateType = "soft";
            showSoftUpdate(activity);
        } else if (status.equals("hard")) {
            updateType = "hard";
            showHardUpdate(activity);
        }
    }

    private static void showSoftUpdate(AppCompatActivity activity) {
        if (DeloreanApplication.getInstance().getLifecycleRepository().isInForeground()) {
            softUpdateShown = true;
            buildUpdateDialog(activity, false);
        }
    }

    private static void showHardUpdate(AppCompatActivity activity) {
        buildUpdateDialog(activity, true);
    }

    private static void buildUpdateDialog(AppCompatActivity activity, boolean isHardUpdate) {

        DeloreanApplication application = DeloreanApplication.getInstance();

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setTitle(application.getString((isHardUpdate) ? R.string.force_update_dialog_title_hard :
                        R.string.force_update_dialog_title_soft))
                .setMessage(application.getString((isHardUpdate) ? R.string.force_update_dialog_description_hard :
                        R.string.force_update_dialog_description_soft, "Marketplace"))
                .setPositiveButtonText(application.getString(R.string.force_update_dialog_button_update))
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DeloreanApplication.getInstance().getTrackingManager().updateTap(DeeplinkConfig.getSiteCode2(), updateType);
                        AppHelper.openAppStore();
                    }
                })
                .setCancelable(!isHardUpdate)
                .setCanceledOnTouchOutside(!isHardUpdate);

        // Only the soft dialog gets a not-now button to leave without updating.
        if (!isHardUpdate) {
            builder.setNeutralButtonText(application.getString(R.string.force_update_dialog_button_not_now_button))
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    });
        }
        builder.show();
    }

}
