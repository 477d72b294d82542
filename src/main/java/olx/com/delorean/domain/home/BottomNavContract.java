/*
 * Declares the bottom navigation screen: View draws badges, the force-update and rate-us prompts,
 * and opens each tab or the login screen, while Actions holds the taps and events that the
 * presenter handles.
 */
package olx.com.delorean.domain.home;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.utils.ForceUpdate;

public interface BottomNavContract {

  interface View extends BaseView {

    void showForceUpdate(ForceUpdate forceUpdate);

    void updateChatBadge(int value);

    void updateHubBadge(int value);

    void openHome();

    void openMyAds();

    void openPosting();

    void openMyAccount();

    void openChat();

    void openLogin();

    void showRateUs();
  }

  interface Actions {

    void startSearchExperienceFlow();

    void startMyAdsFlow();

    void startPostingFlow();

    void startChatFlow();

    void startMyAccountFlow();

    /**
     * Called when control returns from the login screen, so the presenter can open the tab that
     * asked for login.
     */
    void authenticatedScreenUpdated();
  }
}
