/*
 * Collects a free-text comment after a negative rating, in an AlertDialog with send and cancel
 * buttons. Send passes the comment text to the listener's onSearch and cancel calls onClose, and
 * each then dismisses. Both buttons are captured when the dialog shows. They are enabled only once
 * a SearchActionListener is present, whether it was set before showing or later through
 * setListener.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

import olx.com.delorean.listeners.SearchActionListener;

public class RateFeedbackDialog extends DialogFragment {

    SearchActionListener listener;

    Button sendButton;
    Button cancelButton;

    EditText commentField;

    private OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onClose();
            dismiss();
        }
    };

    private OnClickListener sendClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sends the comment exactly as typed, which may be empty.
            listener.onSearch(commentField.getText().toString());
            dismiss();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);

        builder.setView(createContentView());

        builder.setPositiveButton(R.string.dialog_rate_send, null);
        // Cancel uses the neutral slot, so onShow looks it up as BUTTON_NEUTRAL.
        builder.setNeutralButton(R.string.dialog_rate_cancel, null);
        builder.setTitle(R.string.dialog_rate_negative_title);

        AlertDialog dialog = builder.create();

        // Taps outside the dialog do not close it, so the user must press one of the buttons.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) dialogInterface;

                sendButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                sendButton.setOnClickListener(sendClickListener);
                // The handlers call the listener directly, so the buttons stay disabled until one
                // exists.
                sendButton.setEnabled(listener != null);

                cancelButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                cancelButton.setOnClickListener(cancelClickListener);
                cancelButton.setEnabled(listener != null);
            }
        });

        return dialog;
    }

    /**
     * Enables only buttons that were already captured; if the dialog has not shown yet, the check
     * in onShow uses the stored listener instead.
     */
    public void setListener(SearchActionListener listener) {
        this.listener = listener;
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }
        if (cancelButton != null) {
            cancelButton.setEnabled(true);
        }
    }

    private View createContentView() {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        View contentView = layoutInflater.inflate(R.layout.dialog_rate_us_negative, null);

        // Kept in a field so the send handler can read the typed text.
        commentField = contentView.findViewById(R.id.rate_us_negative_comment);

        return contentView;
    }
}
