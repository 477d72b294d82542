/*
 * Drives the merge-account screen: start() reads the link context, sets two tracking labels, asks
 * for the verified user owning the context's phone, and picks one of three layouts. The found user
 * is kept and later supplies the id sent when a merge is confirmed; confirming a switch instead
 * logs out and opens login. Each user action is reported to the tracking service with the origin
 * and flow type set in start(), so start() must run before any click handler. stop() disposes both
 * use cases before the base stop.
 */
package olx.com.delorean.domain.mergeaccount;

import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.FindVerifiedUserUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.UserService;

public class MergeAccountPresenter extends BasePresenter<MergeAccountContract.View>
        implements MergeAccountContract.Actions {

    /**
     * Link type sent with every merge request.
     */
    private static final String MERGE_ACCOUNT_TYPE = "merge_account";

    private final LinkAccountContext linkAccountContext;
    private final TrackingService trackingService;
    private final UserSessionRepository userSessionRepository;
    private final LinkAccountUseCase linkAccountUseCase;
    private final TrackingContextRepository trackingContextRepository;
    private final UserService userService;
    private final FindVerifiedUserUseCase findVerifiedUserUseCase;

    /**
     * Set only when the verified-user lookup succeeds; it stays null until then.
     */
    private User userInUse;
    /**
     * Tracking labels filled by setTrackingProperties during start(); they are null before that.
     */
    private String origin;
    private String flowType;

    public MergeAccountPresenter(LinkAccountContext linkAccountContext,
                                 TrackingService trackingService,
                                 UserSessionRepository userSessionRepository,
                                 FindVerifiedUserUseCase findVerifiedUserUseCase,
                                 LinkAccountUseCase linkAccountUseCase,
                                 TrackingContextRepository trackingContextRepository,
                                 UserService userService) {
        this.linkAccountContext = linkAccountContext;
        this.trackingService = trackingService;
        this.userSessionRepository = userSessionRepository;
        this.findVerifiedUserUseCase = findVerifiedUserUseCase;
        this.linkAccountUseCase = linkAccountUseCase;
        this.trackingContextRepository = trackingContextRepository;
        this.userService = userService;
    }

    @Override
    public void start() {
        boolean isValidToMergeAccount = linkAccountContext.isValidToMergeAccount();
        boolean cameFromPostingFlow = linkAccountContext.cameFromPostingFlow();

        setTrackingProperties(isValidToMergeAccount, cameFromPostingFlow);

        trackingService.accountMergingShow(origin, flowType);
        view.setUpActionBar();
        view.showLoading();
        // The lookup's observer sets the title or leaves the screen; the layout below is chosen
        // regardless of its outcome.
        findVerifiedUserUseCase.execute(
                getFindFriendObserver(),
                new FindVerifiedUserUseCase.Params(linkAccountContext.getPhone(),
                        null)
        );

        // Merge takes priority: a context that is both mergeable and from posting shows only the
        // merge subtitle and button.
        if (isValidToMergeAccount) {
            view.showMergeAccountSubTitle();
            view.showMergeAccountButton();
        } else if (cameFromPostingFlow) {
            view.showPostingSubTitle();
            view.showSwitchAccountsButton();
        } else {
            view.showLinkAccountImage();
            view.hidePostingImage();
            view.showLinkAccountSubTitle();
        }
    }

    private void setTrackingProperties(boolean isValidToMergeAccount, boolean cameFromPostingFlow) {
        // Example: a posting flow without merge eligibility gives origin "posting" and flowType
        // "non_mergeable".
        origin = cameFromPostingFlow ? "posting" : "link";
        flowType = isValidToMergeAccount ? "mergeable" : "non_mergeable";
    }

    @Override
    public void stop() {
        // Both use cases are disposed, whichever of them actually ran, before the base class
        // stops.
        findVerifiedUserUseCase.dispose();
        linkAccountUseCase.dispose();
        super.stop();
    }

    @Override
    public void mergeAccountButtonClicked() {
        trackingService.accountMergingAction("post", origin, flowType);
        view.openMergeAccountDialog();
    }

    @Override
    public void switchAccountButtonClicked() {
        trackingService.accountMergingAction("switch", origin, flowType);
        view.openSwitchAccountDialog();
    }

    @Override
    public void anotherPhoneButtonClicked() {
        trackingService.accountMergingAction("use_another", origin, flowType);
        view.goToEnterPhoneScreen();
    }

    @Override
    public void confirmMergeAccountButtonClicked() {
        trackingService.accountMergingAction("dialog_yes", origin, flowType);
        view.showLoading();
        // If the lookup has not produced a user yet, getOtherUserId() yields null, and that null
        // is sent as the other user's id.
        linkAccountUseCase.execute(getLinkAccountObserver(), LinkAccountUseCase.Params.with(
                getOtherUserId(),
                MERGE_ACCOUNT_TYPE,
                linkAccountContext.getChallengerToken()));
    }

    @Override
    public void confirmSwitchAccountButtonClicked() {
        trackingService.accountMergingAction("dialog_yes", origin, flowType);
        // The login-flow origin is stored before logging out and navigating to the login screen.
        trackingContextRepository.setOriginLoginFlow("phone_already_in_use");
        userService.logout(false);
        view.goToLoginScreen();
    }

    @Override
    public void trackBackButtonClicked() {
        trackingService.accountMergingAction("back", origin, flowType);
    }

    @Override
    public void trackCancelDialogButtonClicked() {
        trackingService.accountMergingAction("dialog_no", origin, flowType);
    }

    /**
     * On success, stores the found user for a later merge and titles the screen with its name; on
     * failure, reports a find_user error and closes the screen via goBack().
     */
    UseCaseObserver<User> getFindFriendObserver() {
        return new UseCaseObserver<User>() {
            @Override
            public void onNext(User user) {
                userInUse = user;
                view.setTitle(userInUse.getName());
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                trackingService.accountMergingError(origin, flowType, "find_user");
                view.hideLoading();
                view.goBack();
            }
        };
    }

    /**
     * On success, the returned user replaces the session user before the screen finishes; on
     * failure, the error is shown, loading is cleared and a link_account error is tracked.
     */
    UseCaseObserver<User> getLinkAccountObserver() {
        return new UseCaseObserver<User>() {
            @Override
            public void onNext(User user) {
                userSessionRepository.setUser(user);
                view.finishMergeAccount();
            }

            @Override
            public void onError(Throwable e) {
                view.showError();
                view.hideLoading();
                trackingService.accountMergingError(origin, flowType, "link_account");
            }
        };
    }

    /**
     * Null-safe accessor for the found user's id, used as the merge target.
     */
    private String getOtherUserId() {
        return userInUse != null ? userInUse.getId() : null;
    }

}
