/*
 * Asks the user whether to turn on the data saver mode held by the shared Apollo instance.
 * DataSaverPromptListener is the NetworkMonitor whose startMonitoring records that the prompt was
 * shown and opens this dialog on Apollo's current activity. Each button sets the mode on or off,
 * records the choice with the tracking service, dismisses the dialog and shows a snackbar on the
 * activity's content view.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;
import com.syletia.apollo.Apollo;
import com.syletia.api.NetworkMonitor;

import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.util.SnackbarUtils;

public class DataSaverDialog extends DialogFragment {

    /**
     * This field is set only by newInstance and is not kept in the arguments, so it can be null;
     * both handlers check it.
     */
    TrackingService trackingService;

    public void onTurnOnClicked(View view) {
        Apollo.getSharedInstance().getDataSaverMode().setEnabled(true);
        if (trackingService != null) {
            trackingService.dataSaverPromptTurnOn();
        }
        // The dialog is dismissed before the snackbar is shown, and the snackbar is attached to
        // the activity's content view rather than the dialog. Any exception from that lookup, such
        // as getActivity() returning null, is printed and swallowed, so the mode change and
        // tracking still stand.
        dismiss();
        try {
            SnackbarUtils.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                    R.string.data_saver_on, Snackbar.LENGTH_LONG);
        } catch (Exception   e) {
            e.printStackTrace();
        }
    }

    public void onMaybeLaterClicked(View view) {
        // Choosing "maybe later" explicitly disables the mode and tells the user to check settings
        // instead.
        Apollo.getSharedInstance().getDataSaverMode().setEnabled(false);
        if (trackingService != null) {
            trackingService.dataSaverPromptLater();
        }
        dismiss();
        try {
            SnackbarUtils.showSnackbar(getActivity().getWindow().getDecorView().findViewById(android.R.id.content),
                    R.string.data_saver_check_settings, Snackbar.LENGTH_LONG);
        } catch (Exception   e) {
            e.printStackTrace();
        }

    }

    public static DataSaverDialog newInstance(TrackingService trackingService) {
        Bundle args = new Bundle();
        DataSaverDialog dataSaverDialog = new DataSaverDialog();
        dataSaverDialog.trackingService = trackingService;
        // The arguments Bundle is empty; all state travels in the trackingService field.
        dataSaverDialog.setArguments(args);
        return dataSaverDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The view is inflated with no parent because the AlertDialog hosts it through setView.
        View view = inflater.inflate(R.layout.dialog_data_saver, null);
        ((Button) view.findViewById(R.id.dialog_data_saver_btn_turn_on)).setOnClickListener(this::onTurnOnClicked);
        ((Button) view.findViewById(R.id.dialog_data_saver_btn_maybe_later)).setOnClickListener(this::onMaybeLaterClicked);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Implements NetworkMonitor only so that startMonitoring opens the prompt; the other three
     * methods do nothing, and isConnected returns false.
     */
    public static class DataSaverPromptListener implements NetworkMonitor {
        TrackingService trackingService;

        public DataSaverPromptListener(TrackingService trackingService) {
            this.trackingService = trackingService;
        }

        @Override
        public void startMonitoring() {
            // The prompt is recorded as shown even when there is no current activity and so no
            // dialog appears.
            trackingService.dataSaverPromptShown();
            // The cast requires the current activity to be an AppCompatActivity; any other
            // Activity raises ClassCastException.
            AppCompatActivity activity = (AppCompatActivity) Apollo.getSharedInstance().getDataSaverMode().getCurrentActivity();
            if (activity != null) {
                DataSaverDialog dataSaverDialog = DataSaverDialog.newInstance(trackingService);
                dataSaverDialog.show(activity.getSupportFragmentManager(), DataSaverDialog.class.getSimpleName());
            }
        }

        @Override
        public void stopMonitoring() {
            //do nothing
        }

        @Override
        public void refresh() {
            //do nothing
        }

        @Override
        public boolean isConnected() {
            return false;
        }
    }
}
