/*
 * View contract for the Android info preference screen: showTitle sets the toolbar title and
 * loadDeviceInfo fills in the device details.
 */
package olx.com.delorean.view.preferences.android;

import olx.com.delorean.domain.contract.BaseView;

public interface PreferenceAndroidContract {

    interface PreferenceAndroidView extends BaseView {

        void showTitle();

        void loadDeviceInfo();

    }

}
