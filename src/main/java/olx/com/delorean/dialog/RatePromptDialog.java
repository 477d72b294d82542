/*
 * Shows a rating prompt as a CustomAlertDialog with a title, a positive button and a neutral
 * button. Positive calls the listener's onClear and neutral calls onOpen, and each then dismisses.
 * The buttons are captured when the dialog shows and are enabled only once a SearchActionListener
 * is present, either from the start or through a later setListener call.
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

public class RatePromptDialog extends DialogFragment {

    SearchActionListener listener;

    Button affirmativeButton;
    Button neutralButton;

    private OnClickListener neutralClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onOpen();
            dismiss();
        }
    };

    private OnClickListener affirmativeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onClear();
            dismiss();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is formatted with a fixed string argument, and no message is set, so the
        // message view keeps what the layout defines.
        CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder(getActivity())
                .setPositiveButtonText(getString(R.string.dialog_rate_affirmative))
                .setNeutralButtonText(getString(R.string.dialog_rate_negative_soft))
                .setTitle(getString(R.string.dialog_rate_title, "Tradely"));

        CustomAlertDialog dialog = dialogBuilder.create();

        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);

        // This becomes CustomAlertDialog's stored forwarding target for the show event.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CustomAlertDialog dialog = (CustomAlertDialog) dialogInterface;

                affirmativeButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                affirmativeButton.setOnClickListener(affirmativeClickListener);
                // The handlers call the listener directly, so both buttons stay disabled until one
                // is set.
                affirmativeButton.setEnabled(listener != null);

                neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                neutralButton.setOnClickListener(neutralClickListener);
                neutralButton.setEnabled(listener != null);
            }
        });

        return dialog;
    }

    /**
     * Enables only buttons that were already captured; if the dialog has not shown yet, onShow
     * enables them from the stored listener.
     */
    public void setListener(SearchActionListener listener) {
        this.listener = listener;
        if (affirmativeButton != null) {
            affirmativeButton.setEnabled(true);
        }
        if (neutralButton != null) {
            neutralButton.setEnabled(true);
        }
    }
}
