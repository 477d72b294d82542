/*
 * Adds the steps the login presenter runs once a Google login has succeeded or failed, on top of
 * the shared Google view.
 */
package olx.com.delorean.domain.authentication.google.contract;

public interface GoogleLoginContract {

    interface View extends GoogleContract.View{

        void initializeChat();

        void bindUrbanAirship();

        void saveGoogleSmartLockCredentials();

        void showReactivateMessage();

        void trackLoginError(String errorMessage);
    }
}
