/*
 * Extends the Facebook view with the steps FacebookLoginPresenter runs after a successful login:
 * Urban Airship binding, smart-lock credential saving, chat start and the reactivation notice.
 */
package olx.com.delorean.domain.authentication.facebook.contract;

public interface FacebookLoginContract {

    interface View extends FacebookContract.View {

        boolean cameFromSmartLock();

        String getSelectFrom();

        void bindUrbanAirship();

        void saveFacebookSmartLockCredentials();

        void initializeChat();

        void showReactivateMessage();
    }
}
