/*
 * Presenter for the help screen. Most tap handlers record a tracking event and ask the view to
 * open something, and the legal links open only when the current country supplies them. Developer
 * options are gated by a testing preference status of 2 in the user session. That status is set by
 * a debug build on start or by a matching password, while ten quick version taps only call
 * showDeveloperOptions. Tap counting keeps count and timer, which are shared between the caller
 * and timer threads and guarded by the presenter's monitor.
 */
package olx.com.delorean.domain.my.account.help;

import java.util.Timer;
import java.util.TimerTask;

import olx.com.delorean.domain.entity.PrivacyLinks;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.RateUsService;

public class HelpPresenter extends BasePresenter<HelpContract.View> implements HelpContract.Actions {

    /**
     * Fixed value that passwordChanged compares against exactly, including case.
     */
    private static final String PASSWORD = "olx2015";
    private final CountryRepository countryRepository;
    private final RateUsService rateUsService;
    private final TrackingService trackingService;
    private final TrackingContextRepository trackingContextRepository;
    private final UserSessionRepository userSessionRepository;
    private final boolean isDebug;
    /**
     * Latest pending reset timer. It is null before the first tap and after an unlock.
     */
    private Timer timer;
    /**
     * Number of version taps in the current burst, where each tap arrives within one second of the
     * previous one.
     */
    private int count;

    public HelpPresenter(CountryRepository countryRepository, RateUsService rateUsService,
                         TrackingService trackingService, TrackingContextRepository trackingContextRepository,
                         UserSessionRepository userSessionRepository,
                         boolean isDebug) {
        this.countryRepository = countryRepository;
        this.rateUsService = rateUsService;
        this.trackingService = trackingService;
        this.trackingContextRepository = trackingContextRepository;
        this.userSessionRepository = userSessionRepository;
        this.isDebug = isDebug;
    }

    @Override
    public void start() {
        view.setListItems();
        view.setActionBarTitle();

        PrivacyLinks privacyLinks = countryRepository.getCountry().getPrivacyLinks();
        // Only the presence of the links object decides visibility; the individual URLs are
        // checked later, at tap time.
        boolean hasPrivacyLinks = privacyLinks != null;
        view.setPrivacyItemsVisibility(hasPrivacyLinks);

        // testing preference status 2 means the developer options are unlocked
        if (isDebug) {
            userSessionRepository.setTestingPreferenceStatus(2);
        }
        // Read back from the session, so a status unlocked earlier keeps the options visible on
        // non-debug builds as well.
        view.setDeveloperOptionsVisibility(userSessionRepository.getTestingPreferenceStatus() == 2);
    }

    @Override
    public void helpAndSupportButtonClicked() {
        trackingService.helpTapHelpAndSupport();
        view.openHelpAndSupport();
    }

    @Override
    public void rateButtonClicked() {
        trackingService.helpTapRate();
        rateUsService.setAsShowed();
        view.openRate();
    }

    @Override
    public void referFriendsButtonClicked() {
        trackingService.helpTapInvite();
        trackingContextRepository.setOriginSocialFollowing("my_account");
        view.openReferFriends();
    }

    @Override
    public void termsAndCondButtonClicked() {
        PrivacyLinks privacyLinks = countryRepository.getCountry().getPrivacyLinks();
        // Without links or a terms URL, the tap does nothing, not even tracking; the two handlers
        // below behave the same way.
        if (privacyLinks != null && privacyLinks.getTermsUrl() != null) {
            trackingService.helpTapTerms();
            view.openWebView(privacyLinks.getTermsUrl());
        }
    }

    @Override
    public void privacyPolicyButtonClicked() {
        PrivacyLinks privacyLinks = countryRepository.getCountry().getPrivacyLinks();
        if (privacyLinks != null && privacyLinks.getPrivacyUrl() != null) {
            trackingService.helpTapPrivacyPolicy();
            view.openWebView(privacyLinks.getPrivacyUrl());
        }
    }

    @Override
    public void cookiesPolicyButtonClicked() {
        PrivacyLinks privacyLinks = countryRepository.getCountry().getPrivacyLinks();
        if (privacyLinks != null && privacyLinks.getCookiesUrl() != null) {
            trackingService.helpTapCookiesPolicy();
            view.openWebView(privacyLinks.getCookiesUrl());
        }
    }

    @Override
    public void betaTesterButtonClicked() {
        trackingService.helpTapBetaTester();
        view.openBetaTester();
    }

    @Override
    public synchronized void versionButtonClicked() {
        // the tap count resets when no further tap comes within a second
        if (timer != null) {
            // Cancelling stops the earlier reset so that it cannot zero the count of this burst.
            timer.cancel();
        }
        final Timer current = new Timer();
        timer = current;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (HelpPresenter.this) {
                    // A task can still run after its timer has been replaced; the identity check
                    // keeps a stale task from resetting a newer burst, and cancel ends this
                    // timer's thread either way.
                    if (timer == current) {
                        count = 0;
                    }
                    current.cancel();
                }
            }
        }, 1000);
        count++;
        // Example: ten taps, each under a second apart, raise count from 1 to 10 and fire here. A
        // one-second pause after tap 5 resets the count to 0, so five more taps reach only 5. Once
        // the status is 2, this never fires.
        if (count == 10 && userSessionRepository.getTestingPreferenceStatus() != 2) {
            count = 0;
            // The timer is cancelled and cleared so the pending reset does nothing, and the next
            // tap starts a fresh burst.
            timer.cancel();
            this.timer = null;
            view.showDeveloperOptions();
        }
    }

    @Override
    public void developerButtonClicked() {
        view.openDeveloperOptions();
    }

    @Override
    public void passwordChanged(String password) {
        // Called with each change of the input. The password must be non-null because equals is
        // called on it, and only an exact match stores status 2, shows the options and hides the
        // password input.
        if (password.equals(PASSWORD)){
            userSessionRepository.setTestingPreferenceStatus(2);
            view.setDeveloperOptionsVisibility(true);
            view.hidePassword();
        }
    }
}
