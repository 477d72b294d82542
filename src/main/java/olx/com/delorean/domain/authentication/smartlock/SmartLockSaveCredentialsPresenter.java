/*
 * Asks the view to save credentials as soon as it starts, then tracks whichever of success,
 * dismissal or error the view reports. Each of the three outcomes moves on through
 * showNextActivity with the unchanged result code.
 */
package olx.com.delorean.domain.authentication.smartlock;

import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

public class SmartLockSaveCredentialsPresenter extends BasePresenter<SmartLockSaveCredentialsContract.View>
        implements SmartLockSaveCredentialsContract.Actions{

    private TrackingService trackingService;

    public SmartLockSaveCredentialsPresenter(TrackingService trackingService) {
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        view.saveCredentials();
    }

    @Override
    public void savedCredentials(int resultCode) {
        trackingService.smartlockSaveSuccess();
        view.showNextActivity(resultCode);
    }

    @Override
    public void saveCredentialsDismissed(int resultCode, String detail) {
        // Uses the same dismissal tracking event as the read-credentials presenter, with the
        // reason as detail.
        trackingService.smartlockDismiss(detail);
        view.showNextActivity(resultCode);
    }

    @Override
    public void savedCredentialsError(String detail, int resultCode) {
        trackingService.smartlockError(detail);
        view.showNextActivity(resultCode);
    }
}
