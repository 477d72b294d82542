/*
 * Defines the two sides of the account settings screen: View lists what the presenter may ask the
 * screen to show or open, and Actions lists the user taps that the screen reports back to the
 * presenter.
 */
package olx.com.delorean.domain.my.account.settings;

import olx.com.delorean.domain.contract.BaseView;

public interface SettingsContract {
  interface View extends BaseView {
    void openHome();

    void setListItems();

    void setActionBarTitle();

    void setNotificationPreferencesVisibility(boolean visibility);

    void showLoading();

    void hideLoading();

    void showLogoutConfirmDialog();

    void showDeactivateConfirmDialog();

    void openPrivacy();

    void openNotifications();
  }

  interface Actions {
    void logoutButtonClicked();

    void logoutConfirmClicked();

    void deactivateConfirmClicked();

    void deactivateButtonClicked();

    void deactivateCancelClicked();

    void privacyButtonClicked();

    void notificationsButtonClicked();
  }
}
