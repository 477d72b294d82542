/*
 * Declares the two sides of the notification preferences screen: the view shows two push switches,
 * reports their current states and shows loading or an error, while the actions react to switch
 * taps.
 */
package olx.com.delorean.domain.notificationpreferences;

import olx.com.delorean.domain.contract.BaseView;

public interface NotificationPreferencesContract {

    interface View extends BaseView {

        void setMarketingPushes(boolean enabled);

        void setClmPushes(boolean enabled);

        boolean marketingState();

        boolean clmState();

        void showDefaultError();

        void showLoading();

        void hideLoading();

        void setActionBarTitle();
    }

    interface Actions {

        void switchMarketingPushStateClicked();

        void switchClmPushStateClicked();
    }
}
