/*
 * Shows a confirmation dialog for unfollowing a user. onCreateDialog reads the user's name and id
 * from the arguments and puts the name into the title. On show, it binds confirm, which passes the
 * id to the listener and dismisses, and cancel, which only dismisses. The listener is the host
 * activity, cast in onAttach.
 */
package olx.com.delorean.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

public class UnfollowDialog extends DialogFragment {

    public interface UnfollowListener {
        void onUnfollow(String userId);
    }

    private UnfollowListener listener;
    /**
     * Set in onCreateDialog and passed to the listener when the user confirms.
     */
    private String unfollowingId;

    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                // listener is the host activity assigned in onAttach, so it is set before any tap
                // can happen.
                listener.onUnfollow(unfollowingId);
                dismiss();
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must hold the strings "un_following_name" and "un_following_id";
        // getArguments() must not be null.
        String unfollowingName = getArguments().getString("un_following_name");
        unfollowingId = getArguments().getString("un_following_id");

        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getActivity())
                .setPositiveButtonText(getString(R.string.dialog_unfollow_conversation_ok))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .setTitle(getString(R.string.dialog_unfollow_conversation_title, unfollowingName))
                .setMessage(getString(R.string.dialog_unfollow_conversation_message))
                .create();

        // Button handlers are set on show so the confirm tap runs confirmClickListener.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement UnfollowListener; any other activity raises
        // ClassCastException here.
        this.listener = (UnfollowListener)activity;
    }
}
