/*
 * Drives a three-dialog rating flow. setup records the view event and shows the prompt dialog; all
 * three dialogs report back to this presenter through the SearchActionListener callbacks. Each
 * callback logs a tracking event with the ad id and then either opens the next dialog or marks the
 * rating flow as shown through RateUsService.
 */
package olx.com.delorean.util;

import androidx.appcompat.app.AppCompatActivity;

import olx.com.delorean.dialog.RateAffirmativeDialog;
import olx.com.delorean.dialog.RateFeedbackDialog;
import olx.com.delorean.dialog.RatePromptDialog;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.listeners.SearchActionListener;

public class RateUsPresenter implements SearchActionListener {

  private AppCompatActivity activity;
  private RateUsService rateUsService;
  private TrackingService trackingService;
  private String adId;

  /**
   * Must be called before any callback, because the callbacks use the fields it sets.
   * runOnUiThread runs the dialog code at once when already on the UI thread and otherwise posts
   * it there.
   */
  public void setup(AppCompatActivity activity, RateUsService rateUsService, TrackingService trackingService, String adId) {
    this.activity = activity;
    this.rateUsService = rateUsService;
    this.trackingService = trackingService;
    this.adId = adId;
    this.trackingService.viewReviewLoveOlx(adId);
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        RatePromptDialog ratePromptDialog = new RatePromptDialog();
        ratePromptDialog.setListener(RateUsPresenter.this);
        ratePromptDialog.show(activity.getSupportFragmentManager(), ratePromptDialog.getClass().getSimpleName());
      }
    });
  }

  private void showFeedbackDialog() {
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        RateAffirmativeDialog rateAffirmativeDialog = new RateAffirmativeDialog();
        rateAffirmativeDialog.setListener(RateUsPresenter.this);
        rateAffirmativeDialog.show(activity.getSupportFragmentManager(), rateAffirmativeDialog.getClass().getSimpleName());
      }
    });
  }

  private void showRateUsDialog() {
    this.activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        RateFeedbackDialog rateFeedbackDialog = new RateFeedbackDialog();
        rateFeedbackDialog.setListener(RateUsPresenter.this);
        rateFeedbackDialog.show(activity.getSupportFragmentManager(), rateFeedbackDialog.getClass().getSimpleName());
      }
    });
  }

  /**
   * onClear and onOpen are the only callbacks that do not call setAsShowed, so the flow is
   * recorded as shown only by one of the four later callbacks.
   */
  @Override
  public void onClear() {
    trackingService.trackReviewLoveOlxAccept(adId);
    showFeedbackDialog();
  }

  @Override
  public void onOpen() {
    trackingService.trackReviewLoveOlxDeny(adId);
    showRateUsDialog();
  }

  @Override
  public void onSearch(String search) {
    trackingService.trackReviewFeedbackAccept(adId, search);
    rateUsService.setAsShowed();
  }

  @Override
  public void onClose() {
    trackingService.trackReviewFeedbackDeny(adId);
    rateUsService.setAsShowed();
  }

  @Override
  public void onShow() {
    trackingService.trackReviewRateUsDeny(adId);
    rateUsService.setAsShowed();
  }

  /**
   * Marks the flow as shown before opening the app store.
   */
  @Override
  public void onDismiss() {
    trackingService.trackReviewRateUsAccept(adId);
    rateUsService.setAsShowed();
    AppHelper.openAppStore();
  }
}
