/*
 * Drives the notification preferences screen by loading the saved preferences when started and
 * saving a new pair whenever either push switch is tapped. Each request runs on the io scheduler,
 * delivers results on the post-execution scheduler, shows loading on subscribe and ends in either
 * setNotificationStates or showError, both of which hide loading. Both kinds of request go into
 * one CompositeDisposable that stop disposes. A tap always sends both values: the tapped switch
 * negated and the other read unchanged from the view.
 */
package olx.com.delorean.domain.notificationpreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

public class NotificationPreferencesPresenter extends BasePresenter<NotificationPreferencesContract.View> implements NotificationPreferencesContract.Actions {

    private final FetchNotificationPreferences fetchNotificationPreferences;
    private final UpdateNotificationPreferences updateNotificationPreferences;
    private final PostExecutionThread postExecutionThread;
    private final TrackingService trackingService;
    /**
     * Type tags sent to the tracking service together with the new state of the switch that was
     * tapped.
     */
    private static final String CLM_TYPE = "clm";
    private static final String MARKETING_TYPE = "marketing";

    private CompositeDisposable subscriptions = new CompositeDisposable();

    public NotificationPreferencesPresenter(FetchNotificationPreferences fetchNotificationPreferences, UpdateNotificationPreferences updateNotificationPreferences, PostExecutionThread postExecutionThread, TrackingService trackingService) {
        this.fetchNotificationPreferences = fetchNotificationPreferences;
        this.updateNotificationPreferences = updateNotificationPreferences;
        this.postExecutionThread = postExecutionThread;
        this.trackingService = trackingService;
    }

    @Override
    public void start() {

        view.setActionBarTitle();

        subscriptions.add(
                fetchNotificationPreferences.fetch()
                        .subscribeOn(Schedulers.io())
                        .observeOn(postExecutionThread.getScheduler())
                        .doOnSubscribe(disposable -> NotificationPreferencesPresenter.this.view.showLoading())
                        .subscribe(notificationPreferences -> NotificationPreferencesPresenter.this.setNotificationStates(notificationPreferences.isToggleRecommendations(),
                                notificationPreferences.isToggleSpecialCommunications()),
                                throwable -> NotificationPreferencesPresenter.this.showError()));
    }

    @Override
    public void stop() {
        // Disposing before super.stop cancels any pending fetch or update, so their callbacks stop
        // firing once the screen stops.
        subscriptions.dispose();
        super.stop();
    }

    @Override
    public void switchMarketingPushStateClicked() {
        // The view still shows the old value, so negation gives the requested one: a marketing
        // switch showing true sends false, while clm is sent exactly as currently shown.
        boolean newMarketingPushState = !view.marketingState();
        trackingService.notificationPreferencesSet(MARKETING_TYPE, newMarketingPushState);
        updatePreferences(view.clmState(), newMarketingPushState);
    }

    @Override
    public void switchClmPushStateClicked() {
        boolean newClmPushState = !view.clmState();
        trackingService.notificationPreferencesSet(CLM_TYPE, newClmPushState);
        updatePreferences(newClmPushState, view.marketingState());
    }

    /**
     * Note the order: this method takes clm first, but update receives the marketing value first
     * and the clm value second.
     */
    private void updatePreferences(boolean newClmPushState, boolean newMarketingPushState) {
        subscriptions.add(updateNotificationPreferences.update(newMarketingPushState, newClmPushState)
                .subscribeOn(Schedulers.io())
                .observeOn(postExecutionThread.getScheduler())
                .doOnSubscribe(disposable -> NotificationPreferencesPresenter.this.view.showLoading())
                .subscribe(() -> NotificationPreferencesPresenter.this.setNotificationStates(newClmPushState,
                        newMarketingPushState),
                        throwable -> NotificationPreferencesPresenter.this.showError()));
    }

    private void showError() {
        view.hideLoading();
        view.showDefaultError();
    }

    /**
     * Runs only after a successful fetch or update, so a failed update leaves the switches as the
     * view last set them.
     */
    private void setNotificationStates(boolean clmPushEnabled, boolean marketingPushEnabled) {
        view.hideLoading();
        view.setClmPushes(clmPushEnabled);
        view.setMarketingPushes(marketingPushEnabled);
    }
}
