/*
 * Shows a confirmation dialog that asks whether to block the other participant of a conversation.
 * newInstance stores the Conversation in the arguments Bundle, and onCreateDialog reads it back
 * and builds the question around the profile name. Once the dialog is shown, the positive and
 * negative buttons get the two click-listener fields. Confirm calls the listener given through
 * setConfirmListener and then dismisses; cancel only dismisses.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

import olx.com.delorean.domain.chat.entity.Conversation;

public class BlockConversationDialog extends DialogFragment {

    public static final String TAG = "c";

    private Conversation conversation;

    public interface BlockConfirmListener {
        void onConfirmBlockUser();
    }

    /**
     * Cancel only closes the dialog and notifies no one.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While conversation is null the confirm tap does nothing at all: the listener is not
            // called and the dialog stays open.
            if (conversation != null) {

                if (confirmListener != null) {
                    confirmListener.onConfirmBlockUser();
                }

                dismiss();
            }
        }
    };

    /**
     * Callers should create the dialog through this method, because onCreateDialog reads the
     * conversation from the "conversationExtra" argument that it stores.
     */
    public static BlockConversationDialog newInstance(Conversation conversation) {
        Bundle args = new Bundle();
        args.putSerializable("conversationExtra", conversation);

        BlockConversationDialog blockDialog = new BlockConversationDialog();
        blockDialog.setArguments(args);

        return blockDialog;
    }

    /**
     * The listener lives only on this instance and is not put in the arguments, so a fragment that
     * the framework recreates has none until setConfirmListener is called again.
     */
    private BlockConfirmListener confirmListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The key must match the one written in newInstance, and the result must be non-null,
        // since the next statement dereferences its profile.
        conversation = (Conversation) getArguments().getSerializable("conversationExtra");

        // The message is part1 + " " + name + "? " + part2; for a profile named "Ana" it reads
        // "<part1> Ana? <part2>".
        String conversationText = getString(R.string.dialog_block_conversation_message_part1) + " "
                + conversation.getProfile().getName() + "? "
                + getString(R.string.dialog_block_conversation_message_part2);
        CharSequence cs = conversationText.subSequence(0, conversationText.length());

        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getActivity())
                .setPositiveButtonText(getString(R.string.dialog_block_conversation_ok))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .setMessage(cs.toString())
                .create();

        // Handlers are bound on show and set directly on the two buttons, so a tap runs
        // confirmClickListener or cancelClickListener rather than any default button handling.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CustomAlertDialog customAlertDialog = (CustomAlertDialog) dialog;
                customAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(confirmClickListener);
                customAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(cancelClickListener);
            }
        });

        return dialog;
    }

    public void setConfirmListener(BlockConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
