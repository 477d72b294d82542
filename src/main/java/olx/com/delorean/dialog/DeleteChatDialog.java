/*
 * Asks the user to confirm deleting a chat, using a CustomAlertDialog with a message and positive
 * and negative buttons taken from resources. When the dialog shows, each button gets its own click
 * listener. Each handler reports the choice to the registered DeleteChatListener, if there is one,
 * and then dismisses the fragment.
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

public class DeleteChatDialog extends DialogFragment {
    public static final String TAG = "h";

    /**
     * Tells the listener, when one is set, that the deletion was declined, then dismisses.
     */
    private OnClickListener cancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    };

    private OnClickListener confirmClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    };

    /**
     * Held only in this field and not in the arguments, so a recreated fragment needs setListener
     * called again.
     */
    private DeleteChatListener listener;

    public DeleteChatDialog() {
    }

    public static DeleteChatDialog newInstance() {
        Bundle args = new Bundle();

        DeleteChatDialog fragment = new DeleteChatDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String dialogMsg = getString(R.string.delete_chat_dialog_msg);

        // The buttons are created here with no click listeners; the real handlers are attached in
        // onShow.
        CustomAlertDialog dialog = createLinkAccountDialog(dialogMsg);

        // Buttons exist only once the dialog is shown, so getButton is called here. Setting the
        // view click listener replaces the dialog's default button handling, which is why each
        // handler calls dismiss itself.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                CustomAlertDialog dialog = (CustomAlertDialog) dialogInterface;

                Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positive.setOnClickListener(confirmClickListener);

                Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                negative.setOnClickListener(cancelClickListener);
            }
        });

        return dialog;
    }

    private CustomAlertDialog createLinkAccountDialog(String dialogMsg) {

        return new CustomAlertDialog.Builder(getActivity())
                .setPositiveButtonText(getString(R.string.delect_chat_action_positive))
                .setNegativeButtonText(getString(R.string.delect_chat_action_negative))
                .setMessage(dialogMsg)
                .create();
    }

    /**
     * May be left null, in which case both handlers only dismiss.
     */
    public void setListener(DeleteChatListener listener) {
        this.listener = listener;
    }

    public interface DeleteChatListener {
        void onConfirm();

        void onCancel();
    }
}
