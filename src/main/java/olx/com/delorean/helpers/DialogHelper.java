/*
 * Shows and dismisses the app's dialogs: one tagged progress dialog, the finish-ad dialog, a chat
 * disclaimer, and a prompt that sends the user to location settings when location is off. The
 * progress dialog is guarded twice, by the static progressDialogShown flag and by a lookup of the
 * "progress" tag in the activity's fragment manager, so repeated show calls add at most one
 * fragment. dismissProgressDialog clears the flag after a short delay, and only then can a later
 * show add a new one. Because the flag is static, it is shared across activities.
 */
package olx.com.delorean.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.letgo.ar.R;

import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.dialog.FinishAdDialog;
import olx.com.delorean.dialog.FinishAdDialog.NotNowListener;
import olx.com.delorean.fragments.CustomDialogFragment;
import olx.com.delorean.util.LocationUtils;

public class DialogHelper {

    /**
     * Shared by every activity. It is set only when a progress fragment is created, and cleared
     * only by the delayed runnable in dismissProgressDialog.
     */
    private static boolean progressDialogShown = false;

    public static void showProgressDialog(FragmentActivity activity, String title, String message) {
        showProgressDialog(activity, title, message, false);
    }

    /**
     * Synchronized on the class, so two threads cannot both see the flag unset and each add a
     * fragment. If a fragment tagged "progress" already exists, nothing is added and the flag is
     * left as it was.
     */
    public static synchronized void showProgressDialog(FragmentActivity activity, String title, String message, boolean cancelable) {
        if (!progressDialogShown) {
            String progressTag = "progress";
            CustomDialogFragment progressFragment =
                    (CustomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(progressTag);
            if (progressFragment == null) {
                // 3000 selects the progress dialog type
                progressFragment = CustomDialogFragment.newInstance(
                        3000, title, message, cancelable);
                addDialogFragment(progressFragment, activity, progressTag);
                progressDialogShown = true;
            }
        }
    }

    public static synchronized void dismissProgressDialog(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // The lookup and the flag reset run 20 ms later on the calling thread's Looper. new
        // Handler() with no argument needs that thread to have a Looper. The flag is reset even
        // when no progress fragment is found.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomDialogFragment progressFragment =
                        (CustomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("progress");
                if (progressFragment != null) {
                    // The state-loss variant does not throw when the activity has already saved
                    // its instance state.
                    progressFragment.dismissAllowingStateLoss();
                }
                progressDialogShown = false;
            }
        }, 20L);
    }

    /**
     * The fragment is added without show(), and commitAllowingStateLoss avoids an exception after
     * state is saved. The add is skipped for a null or finishing activity, or when a fragment with
     * this tag already exists.
     */
    private static void addDialogFragment(DialogFragment fragment, FragmentActivity activity, String tag) {
        if (activity != null && !activity.isFinishing() && activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            activity.getSupportFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * The dialog is tagged with its simple class name so that dismissDialog can find it with the
     * same tag.
     */
    public static void showDialog(FragmentManager woFm, NotNowListener listener) {
        FinishAdDialog.newInstance()
                .setListener(listener)
                .show(woFm, FinishAdDialog.class.getSimpleName());
    }

    /**
     * Does nothing when no FinishAdDialog with that tag is attached.
     */
    public static void dismissDialog(FragmentManager wtFm) {
        FinishAdDialog finishAdDialog = (FinishAdDialog) wtFm.findFragmentByTag(FinishAdDialog.class.getSimpleName());
        if (finishAdDialog != null) {
            finishAdDialog.dismiss();
        }
    }

    /**
     * Reminds the user of the chat safety rules before a chat is opened. Nothing is shown for a
     * null or finishing activity.
     */
    public static void showChatDisclaimer(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            new CustomAlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.chat_disclaimer_title))
                    .setMessage(activity.getString(R.string.chat_disclaimer_message))
                    .setPositiveButtonText(activity.getString(android.R.string.ok))
                    .show();
        }
    }

    /**
     * Checks only whether location is enabled. If it is, onPermitted runs immediately. If not, a
     * dialog opens whose positive button goes to system location settings and whose negative
     * button calls onDiscard. In that case onPermitted is not run, even if the user later enables
     * location.
     */
    public static void checkLocationPermission(Context context, Runnable onPermitted, DialogInterface.OnClickListener onDiscard) {
        if (LocationUtils.isLocationEnabled(context)) {
            if (onPermitted != null) {
                onPermitted.run();
            }
        } else {
            // The default OK label from buildLocationDialog is replaced with the shorter settings
            // text.
            DialogHelper.buildLocationDialog(context, R.string.permissions_dialog_gps_title,
                    R.string.permissions_dialog_gps_body)
                    .setPositiveButton((dialog, which) -> DialogHelper.openLocationSettings(context, dialog, which))
                    .setPositiveButtonText(context.getString(R.string.permissions_dialog_gps_settings_short))
                    .setNegativeButton(onDiscard)
                    .show();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen. The resolveActivity
     * check skips the launch when no app handles the settings action, which would otherwise throw
     * ActivityNotFoundException.
     */
    private static void openLocationSettings(Context context, DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * title and message are string resource ids. The dialog cannot be closed by back or by an
     * outside touch, so the user has to pick a button.
     */
    public static CustomAlertDialog.Builder buildLocationDialog(Context context, int title, int message) {
        return new CustomAlertDialog.Builder(context)
                .setTitle(context.getString(title))
                .setMessage(context.getString(message))
                .setPositiveButtonText(context.getString(android.R.string.ok))
                .setNegativeButtonText(context.getString(android.R.string.cancel))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
    }
}
