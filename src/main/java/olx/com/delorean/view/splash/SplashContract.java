/*
 * Declares what SplashPresenter can ask of the splash screen: queries about the launch intent, and
 * commands that route to one of the next screens or show an error.
 */
package olx.com.delorean.view.splash;

import olx.com.delorean.domain.contract.BaseView;

/**
 * Contract between SplashPresenter and the splash screen.
 */
public interface SplashContract {

    interface View extends BaseView {

        void showErrorFragment();

        void openHomeScreen();

        void openOnBoarding();

        void openCountrySelection();

        void openMigration();

        String getAction();

        boolean hasNotificationExtra();

        boolean hasUriData();

        void handleNotificationIntent();

        void handleDeeplinkData();

        void openReSkinningOnBoarding();
    }
}
