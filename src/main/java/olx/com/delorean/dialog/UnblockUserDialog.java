/*
 * Asks the user to confirm unblocking someone in a conversation, with a message built from two
 * string resources around the profile name taken from the serialized conversation. Confirm and
 * cancel handlers replace the default button handlers once the dialog shows. Confirm notifies the
 * registered listener and dismisses, but only when a profile id was supplied. The listener is held
 * in a field rather than in the arguments, so it has to be set again on a recreated fragment.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.letgo.ar.R;

import olx.com.delorean.domain.chat.entity.Conversation;

public class UnblockUserDialog extends androidx.fragment.app.DialogFragment {
    public static final String TAG = "q";

    private String profileId;
    private Conversation conversation;
    /**
     * Optional; when it is null, confirming just dismisses the dialog.
     */
    private UnblockUserDialog.UnblockListener unblockListener;

    public interface UnblockListener {
        void onConfirmUnblockUser();
    }

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With a null profile id the confirm click does nothing and the dialog stays open.
            if (profileId != null) {
                if (unblockListener != null) {
                    unblockListener.onConfirmUnblockUser();
                }

                dismiss();
            }
        }
    };

    /**
     * Both values go into the arguments bundle, so Conversation must be Serializable.
     */
    public static UnblockUserDialog newInstance(Conversation conversation, String profileId) {
        Bundle extras = new Bundle();
        extras.putSerializable("profile_id", profileId);
        extras.putSerializable("conversationExtra", conversation);
        UnblockUserDialog unblockUserDialog = new UnblockUserDialog();
        unblockUserDialog.setArguments(extras);

        return unblockUserDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read here rather than kept from newInstance, so the values are restored after
        // recreation.
        profileId = (String) getArguments().getSerializable("profile_id");
        conversation = (Conversation) getArguments().getSerializable("conversationExtra");

        // The message is part1, a space, the profile name, a space, then part2.
        String message = getString(R.string.dialog_unblock_conversation_message_part1) + " " +
                conversation.getProfile().getName() + " " +
                getString(R.string.dialog_unblock_conversation_message_part2);
        // Spans the whole message, so title holds the same text.
        CharSequence title = message.subSequence(0, message.length());

        CustomAlertDialog blockDialog = new CustomAlertDialog.Builder(getActivity())
                .setPositiveButtonText(getString(R.string.unblock))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .setMessage(title.toString())
                .create();

        // Handlers are attached after show because the buttons are taken from the shown dialog.
        blockDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CustomAlertDialog alertDialog = (CustomAlertDialog) dialog;

                Button confirmBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button cancelBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                confirmBtn.setOnClickListener(confirmListener);
                cancelBtn.setOnClickListener(cancelListener);
            }
        });

        return blockDialog;
    }

    public void setUnblockListener(UnblockListener unblockListener) {
        this.unblockListener = unblockListener;
    }
}
