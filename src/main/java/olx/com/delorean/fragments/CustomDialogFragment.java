/*
 * newInstance stores the type, title and message in the fragment's arguments, and onCreateDialog
 * reads them back each time the dialog is built, so a fragment that the system recreates shows the
 * same dialog.
 */
package olx.com.delorean.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment built from a type, a title and a message. Type 3000 is an indeterminate
 * progress dialog; any other type is a plain message dialog with an OK button.
 */
public class CustomDialogFragment extends DialogFragment {

    private static final int TYPE_PROGRESS = 3000;
    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /**
     * Cancelable is set on the fragment, which applies it to the dialog it creates; false keeps
     * back presses and outside taps from dismissing either kind of dialog.
     */
    public static CustomDialogFragment newInstance(int type, String title, String message, boolean cancelable) {
        CustomDialogFragment fragment = new CustomDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString(ARG_TITLE);
        String message = args.getString(ARG_MESSAGE);
        // A missing type reads as 0, which falls through to the message dialog.
        if (args.getInt(ARG_TYPE) == TYPE_PROGRESS) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setIndeterminate(true);
            dialog.setTitle(title);
            dialog.setMessage(message);
            return dialog;
        }
        // The OK button has no listener, so pressing it only dismisses the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
