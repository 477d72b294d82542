/*
 * Android screen of switches that turn log output on or off, both overall and per level and per
 * source. The injector fills `presenter` during `initializeViews`, and the view is then attached
 * to it. On each resume the presenter reads the stored flags and pushes them back through the
 * `set…Checked` methods. Each switch's checked-change callback, wired by the binding class,
 * forwards the new state to one `update…` method on the presenter, which writes it to the
 * repository.
 */
package olx.com.delorean.view.preferences.log;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.letgo.ar.R;

import olx.com.delorean.view.base.BaseFragment;

public class PreferenceLogFragment extends BaseFragment implements PreferenceLogContract.PreferenceLogView {

    @BindView(R.id.preference_log_show_logs)
    Switch showLogs;
    @BindView(R.id.preference_log_error_level)
    Switch errorLevel;
    @BindView(R.id.preference_log_warning_level)
    Switch warningLevel;
    @BindView(R.id.preference_log_info_level)
    Switch infoLevel;
    @BindView(R.id.preference_log_debug_level)
    Switch debugLevel;
    @BindView(R.id.preference_log_verbose_level)
    Switch verboseLevel;
    @BindView(R.id.preference_log_levels)
    View logLevels;
    @BindView(R.id.preference_log_retrofit)
    Switch retrofit;
    @BindView(R.id.preference_log_ninja) Switch ninjaLogSwitchView;
    @BindView(R.id.preference_log_laquesis) Switch laquesisLogSwitchView;
    @BindView(R.id.preference_log_plush) Switch plushLogSwitchView;
    @BindView(R.id.preference_log_jupiter) Switch jupiterLogSwitchView;

    /**
     * Not set here; `PreferenceLogFragment_MembersInjector` assigns it during `inject(this)`, so
     * it stays null until `initializeViews` runs.
     */
    PreferenceLogPresenter presenter;

    @Override
    protected void initializeViews() {
        // Injection must come before `setView`, otherwise `presenter` would still be null on the
        // next line.
        getApplicationComponent().inject(this);
        presenter.setView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the switches are read again from the
        // repository whenever the screen returns to the foreground. `CompoundButton.setChecked`
        // fires the checked-change listener when the state actually changes, so restoring a value
        // can call the matching `on…Changed` handler and write that same value back.
        presenter.start();
    }

    @OnCheckedChanged(R.id.preference_log_show_logs)
    public void onShowLogsChanged(boolean isChecked) {
        // The only handler whose presenter method also updates the view, by showing or hiding the
        // level group.
        presenter.updateShowLogs(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_error_level)
    public void onShowLogErrorLevelChanged(boolean isChecked) {
        presenter.updateErrorLevel(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_info_level)
    public void onShowLogInfoLevelChanged(boolean isChecked) {
        presenter.updateInfoLevel(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_verbose_level)
    public void onShowLogVerboseLevelChanged(boolean isChecked) {
        presenter.updateVerboseLevel(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_warning_level)
    public void onShowLogWarningLevelChanged(boolean isChecked) {
        presenter.updateWarningLevel(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_debug_level)
    public void onShowLogDebugLevelChanged(boolean isChecked) {
        presenter.updateDebugLevel(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_retrofit)
    public void onShowLogRetrofitChanged(boolean isChecked) {
        presenter.updateRetrofitLog(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_plush)
    public void onShowLogPlushChanged(boolean isChecked) {
        presenter.updatePlushLog(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_ninja)
    public void onShowLogNinjaChanged(boolean isChecked) {
        presenter.updateNinjaLog(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_laquesis)
    public void onShowLogLaquesisChanged(boolean isChecked) {
        presenter.updateLaquesisLog(isChecked);
    }

    @OnCheckedChanged(R.id.preference_log_jupiter)
    public void onShowLogJupiterChanged(boolean isChecked) {
        presenter.updateJupiterLog(isChecked);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_preference_log;
    }

    @Override
    public void onDestroy() {
        // The presenter is told to clean up before the base fragment's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setLogLevelsVisible(boolean active) {
        // `GONE` removes the group from layout, so the switches below it move up, rather than
        // leaving blank space as `INVISIBLE` would.
        logLevels.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTitle() {
        // Depends on the hosting activity exposing a toolbar through `getNavigationActivity()`;
        // the text comes from `getTitleResId`.
        getNavigationActivity().getToolbar().setTitle(this.getTitleResId());
    }

    @Override
    public void setRetrofitLogChecked(boolean active) {
        retrofit.setChecked(active);
    }

    @Override
    public void setNinjaLogChecked(boolean active) {
        ninjaLogSwitchView.setChecked(active);
    }

    @Override
    public void setLaquesisLogChecked(boolean active) {
        laquesisLogSwitchView.setChecked(active);
    }

    @Override
    public void setPlushLogChecked(boolean active) {
        plushLogSwitchView.setChecked(active);
    }

    @Override
    public void setJupiterLogChecked(boolean active) {
        jupiterLogSwitchView.setChecked(active);
    }

    @Override
    public void setShowLogsChecked(boolean active) {
        showLogs.setChecked(active);
    }

    @Override
    public void setDebugLevelChecked(boolean active) {
        debugLevel.setChecked(active);
    }

    @Override
    public void setVerboseLevelChecked(boolean active) {
        verboseLevel.setChecked(active);
    }

    @Override
    public void setInfoLevelChecked(boolean active) {
        infoLevel.setChecked(active);
    }

    @Override
    public void setWarningLevelChecked(boolean active) {
        warningLevel.setChecked(active);
    }

    @Override
    public void setErrorLevelChecked(boolean active) {
        errorLevel.setChecked(active);
    }

    /**
     * Kept public so the title resource can be read apart from `showTitle`.
     */
    public int getTitleResId() {
        return R.string.preference_log;
    }
}
