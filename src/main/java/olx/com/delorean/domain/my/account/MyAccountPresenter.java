/*
 * Presenter for the account screen. start reads the session and the monetization toggle to set up
 * the view, and each tap handler records a tracking event before asking the view to navigate. It
 * keeps no state of its own beyond the four collaborators and the view inherited from
 * BasePresenter.
 */
package olx.com.delorean.domain.my.account;

import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class MyAccountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Actions {
    private final TrackingService trackingService;
    private final FeatureToggleService featureToggleService;
    private final TrackingContextRepository trackingContextRepository;
    private final UserSessionRepository userSessionRepository;

    public MyAccountPresenter(TrackingService trackingService, FeatureToggleService featureToggleService,
                              TrackingContextRepository trackingContextRepository,
                              UserSessionRepository userSessionRepository) {
        this.trackingService = trackingService;
        this.featureToggleService = featureToggleService;
        this.trackingContextRepository = trackingContextRepository;
        this.userSessionRepository = userSessionRepository;
    }

    @Override
    public void start() {
        // Session state is read once here, and the same flag drives the profile header, the extra
        // items and the login button, so all three agree for this start.
        boolean userLogged = userSessionRepository.isUserLogged();
        if (userLogged) {
            view.setMyProfileEntryPoint(userSessionRepository.getLoggedUser());
        } else {
            view.setUnLoggedProfileView();
        }
        view.setListItems();
        // The credits entry follows the monetization toggle as it stands now, and is re-evaluated
        // only when start runs again.
        view.setCreditsItemVisibility(featureToggleService.isMonetizationEnabled());
        view.setItemsVisibility(userLogged);
        view.setLoginButtonVisibility(userLogged);
    }

    @Override
    public void creditsAndBillingButtonClicked() {
        trackingService.myAccountTapCreditsAndBilling();
        view.openCreditsAndBilling();
    }

    @Override
    public void settingsButtonClicked() {
        trackingService.myAccountTapSettings();
        view.openSettings();
    }

    @Override
    public void helpButtonClicked() {
        trackingService.myAccountTapHelp();
        view.openHelp();
    }

    @Override
    public void creditsOrdersAndBillingButtonClicked() {
        // Unlike creditsAndBillingButtonClicked, this tags both the tracking event and the stored
        // order origin with "myaccounts" before opening the same credits screen.
        trackingService.myAccountTapOrderCreditsAndBilling("myaccounts");
        trackingContextRepository.setMyOrderOrigin("myaccounts");
        view.openCreditsAndBilling();
    }

    @Override
    public void myProfileButtonClicked() {
        // The tap is tracked before the branch, so it counts for logged and logged-out users
        // alike; the session is checked again now rather than reusing the value read in start.
        trackingService.myAccountTapProfile();
        if (userSessionRepository.isUserLogged()) {
            view.openMyProfile(userSessionRepository.getUserIdLogged());
        } else {
            // Logged-out users go to login instead, with "my_account" stored as the origin of the
            // login flow.
            trackingContextRepository.setOriginLoginFlow("my_account");
            view.openLogin();
        }
    }
}
