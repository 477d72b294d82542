/*
 * start asks the view returned by getView() to show its title and then load the device details,
 * with no null check on that view.
 */
package olx.com.delorean.view.preferences.android;

import olx.com.delorean.domain.presenter.BasePresenter;

public class PreferenceAndroidPresenter extends BasePresenter<PreferenceAndroidContract.PreferenceAndroidView> {

    @Override
    public void start() {
        PreferenceAndroidContract.PreferenceAndroidView view = getView();
        view.showTitle();
        view.loadDeviceInfo();
    }

}
