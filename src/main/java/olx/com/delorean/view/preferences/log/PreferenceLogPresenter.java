/*
 * Keeps the log preference screen and the developer user repository in step. `start` reads every
 * stored flag and pushes it into the attached view. Each `update…` method writes one flag back
 * when its switch changes. A view must be attached through `setView` before `start` or
 * `updateShowLogs` is called, since both use `getView()` without a check.
 */
package olx.com.delorean.view.preferences.log;

import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.DevUserRepository;

public class PreferenceLogPresenter extends BasePresenter<PreferenceLogContract.PreferenceLogView> {

    private final DevUserRepository repository;

    public PreferenceLogPresenter(DevUserRepository repository) {
        this.repository = repository;
    }

    @Override
    public void start() {
        // `getView()` returns the view attached through `setView`, and the calls below use it
        // without a null check.
        PreferenceLogContract.PreferenceLogView view = getView();
        boolean isLoggable = repository.isShowLogsActive();
        // The title is set before the switches. The show-logs switch is restored first, so any
        // visibility change it triggers through its listener happens before the per-source and
        // per-level switches are set.
        view.showTitle();
        view.setShowLogsChecked(isLoggable);
        view.setRetrofitLogChecked(repository.isRetrofitLogActive());
        view.setNinjaLogChecked(repository.isNinjaLogActive());
        view.setLaquesisLogChecked(repository.isLaquesisLogActive());
        view.setPlushLogChecked(repository.isPlushLogActive());
        view.setJupiterLogChecked(repository.isJupiterLogActive());
        view.setErrorLevelChecked(repository.getLogLevelErrorStatus());
        view.setWarningLevelChecked(repository.getLogLevelWarningStatus());
        view.setInfoLevelChecked(repository.getLogLevelInfoStatus());
        view.setDebugLevelChecked(repository.getLogLevelDebugStatus());
        view.setVerboseLevelChecked(repository.getLogLevelVerboseStatus());
    }

    /**
     * Unlike the other update methods, this one also changes the view: turning show-logs off
     * stores false and hides the whole level group with `GONE`.
     */
    public void updateShowLogs(boolean active) {
        repository.setShowLog(active);
        getView().setLogLevelsVisible(active);
    }

    /**
     * The level and source updates below only persist the flag and change nothing on screen.
     */
    public void updateErrorLevel(boolean active) {
        repository.setLogErrorLevelStatus(active);
    }

    public void updateWarningLevel(boolean active) {
        repository.setLogWarningLevelStatus(active);
    }

    public void updateDebugLevel(boolean active) {
        repository.setLogDebugLevelStatus(active);
    }

    public void updateVerboseLevel(boolean active) {
        repository.setLogVerboseLevelStatus(active);
    }

    public void updateInfoLevel(boolean active) {
        repository.setLogInfoLevelStatus(active);
    }

    public void updateRetrofitLog(boolean active) {
        repository.setRetrofitLogStatus(active);
    }

    public void updateNinjaLog(boolean active) {
        repository.setNinjaLogStatus(active);
    }

    public void updateLaquesisLog(boolean active) {
        repository.setLaquesisLogStatus(active);
    }

    public void updatePlushLog(boolean active) {
        repository.setPlushLogStatus(active);
    }

    public void updateJupiterLog(boolean active) {
        repository.setJupiterLogStatus(active);
    }
}
