/*
 * Screen listing the options of one group, read from the launching intent, so the user can pick
 * one. The injected presenter drives it, and the view contract's setUp builds the list and
 * toolbar. A tap goes straight to presenter.chooseItem, except for the distance sort key, which
 * passes through LocationPermissionUtil first. setSelectionData returns the choice to the caller
 * as an OK result. System permission replies come in through onRequestPermissionsResult and are
 * handed on to LocationPermissionUtil.
 */
package olx.com.delorean.view.filter.sorting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorContract;
import olx.com.delorean.domain.sorting.filter.SingleOptionSelectorPresenter;
import olx.com.delorean.domain.viewmodel.OptionModel;
import olx.com.delorean.domain.viewmodel.OptionsModel;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.view.base.ToolbarActivity;

public class SingleOptionSelectorActivity extends ToolbarActivity implements SingleOptionSelectorContract.View, SingleOptionAdapter.OptionClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SingleOptionSelectorPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_option_selection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is used; presenter is null until injection.
        getApplicationComponent().inject(this);
        transitionFromBottom();
        // The view is set before start, so the presenter has its view when it starts.
        presenter.setView(this);
        presenter.start();
    }

    void setupCustomActionBar() {
        // Nothing to do when the location permission is denied.
    }

    @Override
    public void setUp(final List<OptionModel> optionModels) {
        SingleOptionAdapter adapter = new SingleOptionAdapter(optionModels, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The title is taken from the presenter's option group, the same source getToolbarTitle
        // uses.
        setToolbarTitle(presenter.getOptionModel().getGroupTitle());
        showCloseIcon();
    }

    @Override
    protected String getToolbarTitle() {
        // Guards the case where the title is asked for before injection in onCreate; an empty
        // title is shown then.
        return presenter == null ? "" : presenter.getOptionModel().getGroupTitle();
    }


    @Override
    public OptionsModel getOptionModel() {
        // The launching intent must carry extras holding a Serializable OptionsModel under the
        // option-group key; with no extras, getExtras() returns null and this line throws.
        return (OptionsModel) getIntent().getExtras().getSerializable("com.norravia.EXTRA_OPTION_GROUP");
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, close included, plays the slide-down transition that mirrors
        // transitionFromBottom in onCreate.
        transitionToBottom();
    }

    @Override
    public void setSelectionData(OptionModel optionModel, String key) {
        Intent intent = new Intent();
        intent.putExtra("com.norravia.EXTRA_OPTION_SELECTED", optionModel);
        intent.putExtra("com.norravia.EXTRA_OPTION_GROUP_KEY", key);
        // Only records the result; the screen stays open until finish runs.
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onItemClick(final OptionModel option) {
        // Only the ascending-distance key needs location. option.key must be non-null, or equals
        // throws.
        if (option.key.equals("asc-distance")) {
            LocationPermissionUtil.requestLocation(SingleOptionSelectorActivity.this, option);
        } else {
            presenter.chooseItem(option);
        }
    }


    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(
            final int requestCode,
            @NonNull final String[] permissions,
            @NonNull final int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every reply goes to both helpers; LocationPermissionUtil ignores request codes other
        // than its own.
        PermissionUtils.notifyLocationPermissionGranted(permissions, grantResults, "select_location");
        LocationPermissionUtil.handlePermissionResult(this, requestCode, grantResults);
    }

    public void selectOption(OptionModel optionModel) {
        presenter.chooseItem(optionModel);
    }

    /**
     * Shows the rationale dialog. Accepting calls proceed on the callback from
     * LocationPermissionUtil, which sends the system request; declining calls cancel.
     */
    public void requestLocationPermission(final permissions.dispatcher.PermissionRequest callback) {
        DialogHelper.buildLocationDialog(this, R.string.permissions_dialog_location_home_title, R.string.permissions_dialog_location_home_body)
                .setPositiveButton((dialog, which) -> onRationaleAccepted(callback, dialog, which))
                .setNegativeButton((dialog, which) -> onRationaleDeclined(callback, dialog, which))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Static, so the dialog lambdas capture only the callback and not this activity.
     */
    private static void onRationaleAccepted(permissions.dispatcher.PermissionRequest callback, DialogInterface dialog, int which) {
        callback.proceed();
    }

    private static void onRationaleDeclined(permissions.dispatcher.PermissionRequest callback, DialogInterface dialog, int which) {
        callback.cancel();
    }
}
