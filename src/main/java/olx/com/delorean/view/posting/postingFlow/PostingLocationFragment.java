/*
 * One posting-flow screen that shows the ad's location and moves the flow on once a location is
 * present. The fragment is injected in onCreate, registers with the presenter in initializeViews,
 * starts it in loadData and stops it in onDestroy. The presenter holds the location and calls back
 * through setLocation, showChangeLocationDialog and showLocationsScreen. Picker results arrive in
 * onActivityResult, where a parsed location goes to the presenter and the draft is then saved.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.posting.contract.PostingBaseContract;
import olx.com.delorean.domain.posting.contract.PostingLocationContract;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.posting.presenter.PostingLocationPresenter;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.fragments.PostingFlowBaseFragment;

/**
 * Location step. The location comes from the draft or the last saved place; tapping it opens the
 * location picker, whose answer is a UserLocation as JSON under "location".
 */
public class PostingLocationFragment extends PostingFlowBaseFragment
        implements PostingLocationContract.View, PostingBaseContract.View {

    /**
     * Links the picker launch in showLocationsScreen to the check in onActivityResult.
     */
    private static final int LOCATION_REQUEST_CODE = 4520;

    PostingLocationPresenter presenter;
    Gson gson;
    ABTestService abTestService;

    @BindView(R.id.location_text)
    TextView locationText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view code, so presenter and gson are set by the time
        // initializeViews and onActivityResult use them.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_location;
    }

    @Override
    protected int getActionBarTitleRes() {
        return R.string.posting_location_title;
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
    }

    @Override
    protected void loadData() {
        presenter.start();
    }

    @Override
    public void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.location_text)
    void onLocationClicked() {
        // Defers to the presenter; no picker is opened here directly.
        presenter.checkVASLocation();
    }

    @OnClick(R.id.next_button)
    void onNextClicked() {
        // Tracking happens before the branch and records whether a location was already set.
        // Without a location, the picker opens instead of the flow advancing.
        presenter.trackTapNextStep("location", presenter.getLocation() != null);
        if (presenter.getLocation() == null) {
            showLocationsScreen();
            return;
        }
        goToNextStep();
    }

    @Override
    public void goToNextStep() {
        goToNextStep(PostingFlowStep.LOCATION);
    }

    @Override
    public void setLocation(UserLocation location) {
        // Needs a non-null location, a non-null place description and a non-empty name; anything
        // less, null included, shows the select prompt. For example, a location with a name but no
        // place description still shows the prompt.
        if (location != null && location.getPlaceDescription() != null
                && !TextUtils.isEmpty(location.getLocationName())) {
            locationText.setText(location.getLocationName());
        } else {
            locationText.setText(R.string.posting_location_select);
        }
    }

    @Override
    public PostingDraft getPostingDraft() {
        return super.getPostingDraft();
    }

    @Override
    public void showChangeLocationDialog() {
        new CustomAlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.posting_change_location_dialog_title))
                .setMessage(getString(R.string.posting_change_location_dialog_message))
                .setPositiveButtonText(getString(R.string.posting_change_location_dialog_ok))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .setPositiveButton((dialog, which) -> showLocationsScreen())
                .show();
    }

    @Override
    public void updateDraft() {
    }

    @Override
    public void showLocationsScreen() {
        presenter.trackLocationSelectStart(presenter.getLocation() != null);
        // Reuses this screen's title for the picker; the result comes back under
        // LOCATION_REQUEST_CODE.
        startActivityForResult(IntentFactory2.getLocationPickerIntent(R.string.posting_location_title, true,
                "posting"), LOCATION_REQUEST_CODE);
    }

    @Override
    public void savePostingDraft() {
        super.savePostingDraft();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled pickers and missing data.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Gson returns null for a null extra, and the check below covers that case.
            UserLocation location = gson.fromJson(data.getStringExtra("location"), UserLocation.class);
            // Only a parsed, non-null location reaches the presenter and triggers a draft save.
            if (location != null) {
                presenter.updateLocation(location);
                savePostingDraft();
            }
        }
    }
}
