/*
 * Drives the account settings screen by turning taps reported by the view into tracking events,
 * confirmation dialogs, navigation and session changes. Account deactivation runs asynchronously
 * through a use case, and its observer either logs the user out or clears the loading state.
 * start() fills the list and sets the notification preferences entry's visibility from the A/B
 * test service.
 */
package olx.com.delorean.domain.my.account.settings;

import olx.com.delorean.domain.interactor.DeactivateAccountUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.UserService;

public class SettingsPresenter extends BasePresenter<SettingsContract.View> implements SettingsContract.Actions {
  private final TrackingService trackingService;
  private final UserSessionRepository userSessionRepository;
  private final UserService userService;
  private final DeactivateAccountUseCase deactivateAccountUseCase;
  private final ABTestService abTestService;

  public SettingsPresenter(TrackingService trackingService,
                           UserSessionRepository userSessionRepository,
                           UserService userService,
                           DeactivateAccountUseCase deactivateAccountUseCase,
                           ABTestService abTestService) {
    this.trackingService = trackingService;
    this.userSessionRepository = userSessionRepository;
    this.userService = userService;
    this.deactivateAccountUseCase = deactivateAccountUseCase;
    this.abTestService = abTestService;
  }

  /**
   * The notification entry's visibility is read from the A/B test service on every start, not
   * cached.
   */
  @Override
  public void start() {
    view.setListItems();
    view.setNotificationPreferencesVisibility(abTestService.shouldShowNotificationPreferences());
    view.setActionBarTitle();
  }

  @Override
  public void logoutButtonClicked() {
    view.showLogoutConfirmDialog();
  }

  /**
   * Also reached after a successful deactivation, so both paths end in the same logout call.
   */
  @Override
  public void logoutConfirmClicked() {
    userService.logout(false);
  }

  /**
   * Shows the loading state before starting the request, and clears it here only on error, because
   * success leads straight to logout. The user ID is read from the session at tap time.
   */
  @Override
  public void deactivateConfirmClicked() {
    view.showLoading();
    trackingService.tapDeactivateConfirm();
    deactivateAccountUseCase.execute(getDeactivateAccountObserver(), new DeactivateAccountUseCase.Params(userSessionRepository.getUserIdLogged()));
  }

  @Override
  public void deactivateButtonClicked() {
    trackingService.tapDeactivateRequest();
    view.showDeactivateConfirmDialog();
  }

  @Override
  public void deactivateCancelClicked() {
    trackingService.tapDeactivateCancel();
  }

  @Override
  public void privacyButtonClicked() {
    trackingService.settingsTapPrivacy();
    view.openPrivacy();
  }

  @Override
  public void notificationsButtonClicked() {
    trackingService.openNotificationPreferences();
    view.openNotifications();
  }

  /**
   * Builds a fresh observer for each request. Any emitted result, true or false, triggers logout,
   * and an error only hides the loading indicator.
   */
  UseCaseObserver<Boolean> getDeactivateAccountObserver() {
    return new UseCaseObserver<Boolean>() {
      @Override
      public void onNext(Boolean result) {
        logoutConfirmClicked();
      }

      @Override
      public void onError(Throwable e) {
        view.hideLoading();
      }
    };
  }
}
