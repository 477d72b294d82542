/*
 * Shows a modal form for reporting either an ad or a user profile, built from fragment arguments:
 * the type picks which reason list becomes radio buttons, and each button is tagged with its type
 * and reason key. The send and cancel handlers are attached after the dialog shows, so a failed
 * check keeps it open. A valid send runs the matching injected use case with the comment, reason
 * key and target id, and the observer then logs a tracking event, shows a confirmation and
 * dismisses. The use cases are disposed whenever the fragment pauses.
 */
package olx.com.delorean.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.interactor.ReportAdUseCase;
import olx.com.delorean.domain.interactor.ReportUserUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.util.NetworkUtils2;

public class ReportDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Set by the injector in onCreateDialog; both must be present before any send or pause, since
     * disposeUseCases calls each of them.
     */
    protected ReportUserUseCase reportUserUseCase;
    protected ReportAdUseCase reportAdUseCase;

    /**
     * 0 selects the ad reasons and the ad use case, 1 the profile reasons and the user use case;
     * any other value leaves the reason group empty.
     */
    private int reportType;
    /**
     * Id of the ad or user being reported, passed into the use case params and, for user reports,
     * into tracking.
     */
    private String reportId;
    private String originSource;

    private TextView titleView;
    private EditText commentView;
    private RadioGroup reasonGroup;

    /**
     * Reason keys are passed to the use case unchanged; each needs a matching case in
     * getReasonText to get a label.
     */
    private final String[] adReasons = new String[] {"badContent","fraud","duplicated", "productAlreadySold","other"};
    /**
     * fraud and other also appear among the ad reasons, but they get separate profile labels
     * because getReasonText switches on type first.
     */
    private final String[] profileReasons = new String[] {"profilePicture", "threateningMe", "insultingMe", "spam", "fraud","other"};
    /**
     * Taken from the host activity in onCreateDialog and used by every toast and by the
     * connectivity check.
     */
    private Context context;

    /**
     * Packs the inputs into arguments so they survive fragment recreation, then shows the dialog
     * tagged with the class simple name.
     */
    public static void showReportDialog(androidx.fragment.app.FragmentManager fragmentManager, int dialogReportType, String reportId, String originSource) {

        ReportDialog reportDialog = new ReportDialog();
        Bundle extras = new Bundle();
        // The int is boxed into an Integer here, and getInt in onCreateDialog reads it back.
        extras.putSerializable("dialogReportType", dialogReportType);
        extras.putSerializable("dialogReportId", reportId);
        extras.putSerializable("origin_source", originSource);
        reportDialog.setArguments(extras);
        reportDialog.show(fragmentManager, reportDialog.getClass().getSimpleName());
    }

    /**
     * Closes the dialog directly; it replaces the default negative button handler in onShow.
     */
    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
    // Requires a selected reason, a comment and a connection before sending the report
    private View.OnClickListener sendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // -1 is what RadioGroup returns when no button is checked.
            if (reasonGroup.getCheckedRadioButtonId() != -1) {
                // The checked button's tag is the ReportOption set in addRadioButtons, so the
                // reason key and type come back without parsing the label text.
                ReportOption reason = (ReportOption) ((RadioButton) reasonGroup.findViewById(reasonGroup.getCheckedRadioButtonId())).getTag();
                if (!TextUtils.isEmpty(commentView.getText().toString())) {
                    // Each failed check only shows a toast and leaves the dialog open; only a
                    // successful observer result dismisses it.
                    if(NetworkUtils2.isConnected(context)){
                        sendReport(reason);
                    }else{
                        Toast.makeText(context, R.string.connection_error_title, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, R.string.report_error_no_comment, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.report_error_no_reason, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Dispatches on the option's type rather than on reportType; they agree because each button is
     * tagged with the type that built it, and any other type sends nothing.
     */
    private void sendReport(ReportOption reasonType) {

        switch (reasonType.getType()) {
            case 0:
                // The params take the comment, the reason key and the target id, in that order;
                // the observer gets the type and the reason key for tracking.
                reportAdUseCase.execute(createObserver(0,reasonType.getReason()), ReportAdUseCase.Params.with(commentView.getText().toString(), reasonType.getReason(), reportId));
                break;
            case 1:
                reportUserUseCase.execute(createObserver(1,reasonType.getReason()), ReportUserUseCase.Params.with(commentView.getText().toString(), reasonType.getReason(), reportId));
                break;
        }
    }

    /**
     * Builds a new observer for each send; type chooses the tracking call and id is the reason
     * key, not the report target.
     */
    private UseCaseObserver<Boolean> createObserver(int type,String id) {
        return new UseCaseObserver<Boolean>() {
            @Override public void onNext(Boolean response) {
                handleResult(response);
            }

            // Tracks the report, confirms with a long toast and closes the dialog.
            public void handleResult(Boolean result) {

                switch (type) {
                    case 0:
                        DeloreanApplication.getInstance().getTrackingManager().socialTapReportItem(id, originSource);
                        break;
                    case 1:
                        // User reports also pass reportId, so the tracked event carries the
                        // reported user as well as the reason.
                        DeloreanApplication.getInstance().getTrackingManager().socialTapReportUser(id, reportId, originSource);
                        break;
                }

                Toast.makeText(context , R.string.report_sent_message, Toast.LENGTH_LONG).show();
                dismiss();
            }

            // On failure the dialog stays open so the user can send again.
            @Override public void onError(Throwable e) {
                Toast.makeText(context, R.string.connection_error_title, Toast.LENGTH_SHORT).show();
            }

        };
    }

    /**
     * Called from onPause, so both injected use cases must exist by then.
     */
    private void disposeUseCases() {
        reportUserUseCase.dispose();
        reportAdUseCase.dispose();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if(getActivity() != null) {
            // Stored for the listeners and the observer, which run after this method has returned.
            context = getActivity();
        }

        // Must run before any click, because sendReport and onPause use the injected use cases.
        DeloreanApplication.getInstance().getSessionComponent().inject(this);

        // Read before createView, which switches on reportType to choose the reasons.
        reportType = getArguments().getInt("dialogReportType");
        reportId = getArguments().getString("dialogReportId");
        originSource = getArguments().getString("origin_source");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AlertDialog);
        View customView = createView();
        builder.setView(customView);

        // Null handlers only create the buttons; their click behaviour is set in onShow.
        builder.setPositiveButton(R.string.report_button_send, null);
        builder.setNegativeButton(R.string.report_button_cancel, null);

        AlertDialog dialog = builder.create();

        // Replaces the default button handlers so the dialog only closes when allowed
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                AlertDialog alertDialog = (AlertDialog) dialog;

                // The buttons can be looked up only once the dialog is shown, which is why this
                // runs in the show listener.
                Button sendBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button cancelBtn = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);


                sendBtn.setOnClickListener(sendListener);
                cancelBtn.setOnClickListener(cancelListener);
            }
        });

        // Keeps the keyboard hidden when the dialog opens, even though the dialog holds a text
        // field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return dialog;
    }

    /**
     * Inflates with a null parent because the builder attaches the view; the three field lookups
     * must come before the reason setup, which writes into titleView and reasonGroup.
     */
    private View createView(){
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_report,null);
        titleView = (TextView) view.findViewById(R.id.dialog_report_title);
        commentView = (EditText) view.findViewById(R.id.dialog_report_comment);
        reasonGroup = (RadioGroup) view.findViewById(R.id.dialog_report_radioGroup);

        switch (reportType){
            case 0:
                showAdReasons(); break;
            case 1:
                showProfileReasons(); break;
        }

        return view;
    }

    private void showAdReasons() {
        titleView.setText(R.string.report_ad_title);
        addRadioButtons(0, adReasons);
    }

    private void showProfileReasons() {
        titleView.setText(R.string.report_profile_title);
        addRadioButtons(1, profileReasons);
    }

    /**
     * Each reason becomes a full-width button tagged with a ReportOption; for example, type 1
     * yields six buttons, the last tagged with type 1 and reason other.
     */
    private void addRadioButtons(int type, String[] reasons){
        for (String reason : reasons) {
            RadioButton radioButton = (RadioButton) getActivity().getLayoutInflater().inflate(R.layout.view_custom_radio_button, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            radioButton.setText(getReasonText(type,reason));
            radioButton.setTag(new ReportOption(type, reason));
            reasonGroup.addView(radioButton, params);
        }
    }

    /**
     * Maps a type and a reason key to its localized label, returning null for a pair with no case.
     */
    private String getReasonText(int type,String reason){
        String text = null;
        switch(type){
            case 0:

                switch (reason){
                    case "badContent": text = getString(R.string.report_ad_reason_1); break;
                    case "fraud": text = getString(R.string.report_ad_reason_2); break;
                    case "duplicated": text = getString(R.string.report_ad_reason_3); break;
                    case "productAlreadySold": text = getString(R.string.report_ad_reason_4); break;
                    case "other": text = getString(R.string.report_ad_reason_5); break;
                }

                break;
            case 1:

                switch (reason){
                    case "profilePicture": text = getString(R.string.report_profile_reason_1); break;
                    case "threateningMe": text = getString(R.string.report_profile_reason_2); break;
                    case "insultingMe": text = getString(R.string.report_profile_reason_3); break;
                    case "spam": text = getString(R.string.report_profile_reason_4); break;
                    case "fraud": text = getString(R.string.report_profile_reason_5); break;
                    case "other": text = getString(R.string.report_profile_reason_6); break;
                }

                break;
        }

        return text;
    }

    /**
     * Tag stored on each radio button, pairing the report type with the reason key that is sent.
     */
    private class ReportOption{
        private String reason;
        private int type;

        public ReportOption(int type, String reason){
            this.reason = reason;
            this.type = type;
        }

        public String getReason(){
            return reason;
        }

        public int getType() {
            return type;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disposal runs on every pause, after the superclass call, not only when the fragment is
        // destroyed.
        disposeUseCases();
    }
}
