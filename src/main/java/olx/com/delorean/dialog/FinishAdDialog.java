/*
 * Shows a custom layout with no dialog buttons. Once the dialog is shown, it wires the layout's
 * "not now" view so that a tap notifies the optional NotNowListener and dismisses the fragment.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.letgo.ar.R;

public class FinishAdDialog extends DialogFragment {

    protected NotNowListener listener;

    public static FinishAdDialog newInstance() {
        return new FinishAdDialog();
    }

    public FinishAdDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        final View contentView = layoutInflater.inflate(R.layout.dialog_finish_ad, null);
        builder.setView(contentView);

        AlertDialog dialog = builder.create();

        // The click handler is bound at show time, on the same content view that was inflated
        // above.
        dialog.setOnShowListener(di -> {
            bindButtons(contentView, di);
        });

        return dialog;
    }

    private void bindButtons(View contentView, DialogInterface dialog) {
        contentView.findViewById(R.id.dialog_feature_ad_btn_not_now).setOnClickListener(this::onNotNowClicked);
    }

    /**
     * With no listener set, the tap only dismisses the dialog.
     */
    private void onNotNowClicked(View view) {
        if (this.listener != null) {
            listener.onNotNow();
        }
        dismiss();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public FinishAdDialog setListener(NotNowListener listener) {
        this.listener = listener;
        return this;
    }

    public interface NotNowListener {
        void onNotNow();
    }

}
