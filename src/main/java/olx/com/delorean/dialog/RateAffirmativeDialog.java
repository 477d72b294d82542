/*
 * Shows a titled CustomAlertDialog whose positive and negative buttons each call one
 * SearchActionListener method and then dismiss. The buttons are captured when the dialog shows.
 * They stay disabled until a listener exists, whether it was set before that moment or supplied
 * later through setListener, which enables them.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

import olx.com.delorean.listeners.SearchActionListener;

public class RateAffirmativeDialog extends DialogFragment {

    SearchActionListener listener;

    /**
     * Null until the dialog is shown; setListener checks for that before enabling.
     */
    Button affirmativeButton;
    Button negativeButton;

    private OnClickListener negativeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onShow();
            dismiss();
        }
    };

    /**
     * The positive button calls onDismiss and the negative button calls onShow on the listener.
     */
    private OnClickListener affirmativeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onDismiss();
            dismiss();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The message resource is formatted with a fixed string argument.
        CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder(getActivity())
                .setPositiveButtonText(getString(R.string.dialog_rate_positive))
                .setNegativeButtonText(getString(R.string.dialog_rate_negative))
                .setMessage(getString(R.string.dialog_rate_affirmative_description, "Tradely"))
                .setTitle(getString(R.string.dialog_rate_affirmative_title));

        CustomAlertDialog dialog = dialogBuilder.create();

        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        // This becomes CustomAlertDialog's stored forwarding target, replacing any show listener
        // that came from the builder.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CustomAlertDialog dialog = (CustomAlertDialog) dialogInterface;

                affirmativeButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                affirmativeButton.setOnClickListener(affirmativeClickListener);
                // The handlers call the listener directly, so the buttons stay off until one
                // exists.
                affirmativeButton.setEnabled(listener != null);

                negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setOnClickListener(negativeClickListener);
                negativeButton.setEnabled(listener != null);
            }
        });

        return dialog;
    }

    /**
     * Enables only buttons that were already captured; if the dialog has not shown yet, the check
     * in onShow enables them from the stored listener.
     */
    public void setListener(SearchActionListener listener) {
        this.listener = listener;
        if (affirmativeButton != null) {
            affirmativeButton.setEnabled(true);
        }
        if (negativeButton != null) {
            negativeButton.setEnabled(true);
        }
    }
}
