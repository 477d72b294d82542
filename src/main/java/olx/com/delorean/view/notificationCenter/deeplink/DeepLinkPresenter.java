/*
 * Turns an incoming deep link string, read from the view, into one screen transition. start() asks
 * DeepLinkUrlParser for the action, checks it against the parser's supported list, and switches on
 * it. Most cases call a view method directly, while ad and profile cases first fetch data through
 * GetAdUseCase or GetProfileUseCase and choose the screen in the observer callbacks. Login state
 * from UserSessionRepository gates several cases. A failed fetch, an unmatched action or an
 * unsupported action ends in view.closeScreen(), and the view must already be set because start()
 * reads it at once.
 */
package olx.com.delorean.view.notificationCenter.deeplink;

import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.util.FollowManager;
import olx.com.delorean.util.ServerConfig;

public class DeepLinkPresenter extends BasePresenter<DeepLinkContract.DeepLinkView> {

    /**
     * Extracts the action, ad id and last path segment from the raw link; start() and every fetch
     * helper share it.
     */
    private final DeepLinkUrlParser parser;
    private final UserSessionRepository userSessionRepository;
    private final GetAdUseCase getAdUseCase;
    private final GetProfileUseCase getProfileUseCase;
    /**
     * Only the "search" case uses it, to store filters taken from the whole link.
     */
    private final SearchExperienceContextRepository searchExperienceContextRepository;

    public DeepLinkPresenter(DeepLinkUrlParser parser, UserSessionRepository userSessionRepository, GetAdUseCase getAdUseCase, GetProfileUseCase getProfileUseCase, SearchExperienceContextRepository searchExperienceContextRepository) {
        this.parser = parser;
        this.userSessionRepository = userSessionRepository;
        this.getAdUseCase = getAdUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.searchExperienceContextRepository = searchExperienceContextRepository;
    }

    @Override
    public void start() {
        // The full link is kept because the helpers re-parse it for ids and query parameters, not
        // just for the action.
        String deepLink = view.getDeepLinkAction();
        String action = parser.parseAction(view.getDeepLinkAction());

        // Actions the parser lists but that have no case below ("conversations/user_id",
        // "conversations/make_offer", "projects/listing", "project") pass this check and still
        // reach default, which closes the screen.
        if (parser.isSupportedAction(action)) {
            switch (action) {
                case "ad":
                    showAd(deepLink);
                    break;
                case "edit":
                    showEditableAd(deepLink);
                    break;
                case "ad/republish":
                    showRepublishAd(deepLink);
                    break;
                // "item" and "ad" share showAd, so both open the ad detail for the parsed id.
                case "item":
                    showAd(deepLink);
                    break;
                case "profile":
                    loadProfile(deepLink);
                    break;
                case "post_item":
                    view.openHome();
                    break;
                case "home":
                    view.openHomeFeed();
                    break;
                case "search":
                    // The repository receives the whole link, not a parsed id, and is updated
                    // before view.openMyAds() runs.
                    searchExperienceContextRepository.setFiltersByDeepLink(deepLink);
                    view.openMyAds();
                    break;
                case "profile/edit":
                    openEditProfile();
                    break;
                case "ad/delete":
                    openOwnAdForDelete(deepLink);
                    break;
                case "ad/sold":
                    openOwnAdForSold(deepLink);
                    break;
                case "help_center": {
                    // Reads the link's "url" query parameter, with ServerConfig.getZendeskUrl2()
                    // passed as the default, and hands the result to openSearchResults.
                    String url = ActionUtils.getParameter(deepLink, "url", ServerConfig.getZendeskUrl2());
                    view.openSearchResults(url);
                    break;
                }
                case "chat":
                    view.openDefaultScreen();
                    break;
                case "share":
                    view.openSettings();
                    break;
                case "my_network": {
                    // The "list" parameter, with "following" as its default, is passed on as the
                    // list to show.
                    String list = ActionUtils.getParameter(deepLink, "list", "following");
                    view.openSellerAds(list);
                  break;
                }
                case "conversation":
                   showActiveAd(deepLink);
                   break;
                case "profile/follow":
                    // Only a logged-in user triggers follows; the break inside the if skips
                    // closeScreen, while a guest falls through to it.
                    if (userSessionRepository.isUserLogged()) {
                        // The ids come from the "list" parameter as a comma-separated string; with
                        // the empty default, toggleFlags gets a single empty id, because
                        // "".split(",") yields one empty element.
                        String userId = ActionUtils.getParameter(deepLink, "list", "");
                        toggleFlags(userId,"push");
                        view.openMyProfile();
                        break;
                    }
                    view.closeScreen();
                    break;
                case "account/reset":
                    // A guest gets the login flow with the link's email and token, each defaulting
                    // to empty; a logged-in user goes to the home feed instead.
                    if (!userSessionRepository.isUserLogged()) {
                        String email = ActionUtils.getParameter(deepLink, "email", "");
                        String token = ActionUtils.getParameter(deepLink, "token", "");
                        view.openLoginAndProfile(email, token);
                    } else {
                        view.openHomeFeed();
                    }
                    break;
                case "external_url/":
                    // The whole link, not a parameter, is passed to openUrl.
                    view.openUrl(deepLink);
                    break;
                case "orders":
                    view.openMyOrders(OrderStatusType.ACTIVE);
                    break;
                case "orders/expired":
                    view.openMyOrders(OrderStatusType.EXPIRED);
                    break;
                default:
                    view.closeScreen();
            }
        } else {
            view.closeScreen();
        }
    }

    // Follows every user of the comma-separated list that is not followed yet.
    private void toggleFlags(String userId, String target) {
        // Example: "12,34" splits into "12" and "34", each checked on its own. Inside the if,
        // isFollowing is false, so toggleFollow always receives true; target is passed through
        // unchanged.
        for (String id : userId.split(",")) {
            Boolean isFollowing = FollowManager.isFollowing(id);
            if (!isFollowing) {
                FollowManager.toggleFollow(id, !isFollowing,target);
            }
        }
    }

    /**
     * Opens a chat with back stack only when the fetched ad is valid, active and not owned by the
     * logged-in user; any other ad, or a fetch error, closes the screen.
     */
    private void showActiveAd(String deepLink) {
        String adId = parser.parseAdId(deepLink);
        // handleItem is a plain method of the anonymous observer, not an override; onNext only
        // forwards to it, and the same shape repeats in every fetch helper below.
        getAdUseCase.execute(new UseCaseObserver<AdItem>() {
            @Override
            public void onNext(AdItem adItem) {
                handleItem(adItem);
            }

            public void handleItem(AdItem adItem) {
                if (adItem.isValid() && adItem.statusIs("active")
                        && !adItem.isMyAd(userSessionRepository.getUserIdLogged())) {
                    view.openChatWithBackStack(adItem);
                } else {
                    view.closeScreen();
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.closeScreen();
            }
        }, GetAdUseCase.Params.forFullAd(adId));
    }

    /**
     * For "ad/sold": a valid ad owned by the logged-in user opens ad promotion; any other ad, or a
     * fetch error, closes the screen.
     */
    private void openOwnAdForSold(String deepLink) {
        String adId = parser.parseAdId(deepLink);
        getAdUseCase.execute(new UseCaseObserver<AdItem>() {

            @Override
            public void onNext(AdItem adItem) {
                handleItem(adItem);
            }

            public void handleItem(AdItem adItem) {
                if (adItem.isValid() && adItem.isMyAd(userSessionRepository.getUserIdLogged())) {
                    view.openAdPromotion(adItem);
                } else {
                    view.closeScreen();
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.closeScreen();
            }
        }, GetAdUseCase.Params.forFullAd(adId));
    }

    /**
     * For "ad/delete": the same validity and ownership check as openOwnAdForSold, but success
     * opens the ad preview instead.
     */
    private void openOwnAdForDelete(String deepLink) {
        String adId = parser.parseAdId(deepLink);
        getAdUseCase.execute(new UseCaseObserver<AdItem>() {

            @Override
            public void onNext(AdItem adItem) {
                handleItem(adItem);
            }

            public void handleItem(AdItem adItem) {
                if (adItem.isValid() && adItem.isMyAd(userSessionRepository.getUserIdLogged())) {
                    view.openAdPreview(adItem);
                } else {
                    view.closeScreen();
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.closeScreen();
            }
        }, GetAdUseCase.Params.forFullAd(adId));
    }

    /**
     * Reached from "profile/edit"; a logged-in user gets view.openFavorites() and a guest gets the
     * screen closed.
     */
    private void openEditProfile() {
        if (userSessionRepository.isUserLogged()) {
            view.openFavorites();
        } else {
            view.closeScreen();
        }
    }

    /**
     * The profile id is the raw last path segment, unlike ad ids, which go through parseAdId's
     * digit and "ID...html" rules. Any fetched user is shown; only an error closes the screen.
     */
    private void loadProfile(String deepLink) {
        String userId = parser.parseLastSegment(deepLink);
        getProfileUseCase.execute(new UseCaseObserver<User>() {
            @Override
            public void onNext(User user) {
                handleUser(user);
            }

            public void handleUser(User user) {
                view.openUserProfile(user);
            }

            @Override
            public void onError(Throwable exception) {
                view.closeScreen();
            }
        }, new GetProfileUseCase.Params(userId));
    }

    /**
     * No ownership or status check: any fetched ad opens its detail, and only a fetch error closes
     * the screen.
     */
    private void showAd(String deepLink) {
        String adId = parser.parseAdId(deepLink);
        getAdUseCase.execute(new UseCaseObserver<AdItem>() {

            @Override
            public void onNext(AdItem adItem) {
                handleItem(adItem);
            }

            public void handleItem(AdItem adItem) {
                view.openAdDetail(adItem);
            }

            @Override
            public void onError(Throwable exception) {
                view.closeScreen();
            }
        }, GetAdUseCase.Params.forFullAd(adId));
    }

    /**
     * Editing requires a login, ownership by the logged-in user and a status other than "sold";
     * failing any of these closes the screen.
     */
    private void showEditableAd(String deepLink) {
        String adId = parser.parseAdId(deepLink);
        getAdUseCase.execute(new UseCaseObserver<AdItem>() {

            @Override
            public void onNext(AdItem adItem) {
                handleItem(adItem);
            }

            public void handleItem(AdItem adItem) {
                if (userSessionRepository.isUserLogged()
                        && adItem.isMyAd(userSessionRepository.getUserIdLogged())
                        && !adItem.statusIs("sold")) {
                    view.openAdEdit(adItem);
                } else {
                    view.closeScreen();
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.closeScreen();
            }
        }, GetAdUseCase.Params.forFullAd(adId));
    }

    /**
     * For "ad/republish": an own, valid, unsold ad opens openChatForAd. Every other fetched ad
     * falls back to its detail rather than closing, so only a fetch error closes the screen.
     */
    private void showRepublishAd(String deepLink) {
        String adId = parser.parseAdId(deepLink);
        getAdUseCase.execute(new UseCaseObserver<AdItem>() {

            @Override
            public void onNext(AdItem adItem) {
                handleItem(adItem);
            }

            public void handleItem(AdItem adItem) {
                if (adItem.isMyAd(userSessionRepository.getUserIdLogged())
                        && adItem.isValid()
                        && !adItem.statusIs("sold")) {
                    view.openChatForAd(adItem);
                } else {
                    view.openAdDetail(adItem);
                }
            }

            @Override
            public void onError(Throwable exception) {
                view.closeScreen();
            }
        }, GetAdUseCase.Params.forFullAd(adId));
    }

}
