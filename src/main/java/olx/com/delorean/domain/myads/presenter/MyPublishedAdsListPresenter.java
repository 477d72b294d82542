/*
 * Drives the screen listing the logged-in user's published ads, one page at a time. start()
 * registers this presenter as the limits listener, subscribes to posting status updates, shows
 * loading and then calls the base start. fetchAds() sends the current cursor and selected filter.
 * getAdsObserver() stores the response's links, cursor, filters and unfiltered total, then appends
 * the ads through updateAds(). Edits, boosts, filter changes, limit callbacks and a successful
 * posting only set shouldReload. reloadListIfNeeded() then clears the list and fetches again, and
 * stop() disposes the fetch, delete and limits work.
 */
package olx.com.delorean.domain.myads.presenter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.myads.MyAdsFilter;
import olx.com.delorean.domain.interactor.DeleteAdUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetPublishedAdsUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.monetization.LimitsValidatorManager;
import olx.com.delorean.domain.myads.contract.MyPublishedAdsListContract;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

/**
 * Implements the limits listener as well as the screen actions, so once start() calls
 * setListener(this), the manager's answers to solveLimit() come back through onValueProposition,
 * onConsumption, onSuccess or onError.
 */
public class MyPublishedAdsListPresenter extends MyAdsListBasePresenter<MyPublishedAdsListContract.View>
    implements LimitsValidatorManager.LimitsValidatorListener, MyPublishedAdsListContract.Actions {

  /**
   * Key looked up in the links map of the most recent listing response.
   */
  private static final String POSTING_GUIDELINES_KEY = "postingGuidelines";
  private final GetPublishedAdsUseCase getPublishedAdsUseCase;
  private final DeleteAdUseCase deleteAdUseCase;
  private final LimitsValidatorManager limitsValidatorManager;
  private final TrackingContextRepository trackingContextRepository;
  private final EventListenerUseCase<PostingStatusUpdate> postingStatusUpdateUseCase;
  /**
   * Holds the last non-null filters from a response; a page that carries no filters leaves the
   * earlier ones in place.
   */
  private MyAdsFilter filters;
  /**
   * Null or empty means no filter. That case hides the filters on an empty list and lets each page
   * update the ads total in the view.
   */
  private String selectedFilter;
  /**
   * Overwritten by every page response, whatever the selected filter.
   */
  private int adsUnfilteredTotal;
  /**
   * Replaced by every page response, so it may become null again after a page with no links.
   */
  protected Map<String, String> links;

  public MyPublishedAdsListPresenter(final UserSessionRepository userSessionRepository,
      final DeleteAdUseCase deleteAdUseCase, final GetPublishedAdsUseCase getPublishedAdsUseCase,
      final LimitsValidatorManager limitsValidatorManager,
      final TrackingContextRepository trackingContextRepository,
      final TrackingService trackingService,
      final EventListenerUseCase<PostingStatusUpdate> postingStatusUpdateUseCase) {
    super(userSessionRepository, trackingService);

    this.getPublishedAdsUseCase = getPublishedAdsUseCase;
    this.deleteAdUseCase = deleteAdUseCase;
    this.limitsValidatorManager = limitsValidatorManager;
    this.trackingContextRepository = trackingContextRepository;
    this.postingStatusUpdateUseCase = postingStatusUpdateUseCase;
  }

  /**
   * Appends rather than replaces, so successive pages add up; only reloadList() clears the list
   * first. The empty-state check runs before updateList so the view state matches the list it
   * receives.
   */
  @Override protected void updateAds(List<AdItem> items) {
    shouldReload = false;
    ads.addAll(items);
    showEmptyStateIfNeeded();
    view.updateList(ads);
    view.hideLoading();
  }

  @Override protected void trackOnAdClicked(AdItem item) {
    trackingService.myAdsViewAd(item);
  }

  /**
   * Filters are shown first on every call and hidden only when the list is empty with no filter
   * selected. With a filter selected, an empty result keeps the filters visible and shows the
   * filtered empty view instead.
   */
  protected void showEmptyStateIfNeeded() {
    view.showFilters();
    if (ads.isEmpty()) {
      if (TextUtils.isEmpty(selectedFilter)) {
        view.showEmptyView();
        view.hideFilters();
      } else {
        view.showEmptyViewForFilters();
      }
    }
  }

  /**
   * Filters stay hidden until the first page reaches updateAds(), which shows them again through
   * showEmptyStateIfNeeded().
   */
  @Override public void start() {
    trackingContextRepository.setOriginAdActionsMyAds();
    limitsValidatorManager.setListener(this);
    view.hideFilters();
    view.showLoading();
    checkForNewPosts();
    super.start();
  }

  /**
   * Clears shouldReload before fetching, so a later reloadListIfNeeded() does not start a second
   * reload.
   */
  private void reloadList() {
    resetAdsList();
    shouldReload = false;
    view.hideFilters();
    view.showLoading();
    fetchAds();
  }

  /**
   * The posting status subscription is not disposed here; stopListeningForNewPosts() does that
   * separately.
   */
  @Override public void stop() {
    getPublishedAdsUseCase.dispose();
    deleteAdUseCase.dispose();
    limitsValidatorManager.dispose();
    super.stop();
  }

  @Override public void fetchAds() {
    // A null cursor stops any further request. The cursor is replaced from each response through
    // updateCursor().
    if (cursor == null) return;

    // Cleared again in the success callback of getAdsObserver() and by onFilterSelected().
    isLoading = true;

    // Asks for pages of PAGE_SIZE ads. The cursor is sent as text, and the selected filter is passed as
    // is, even when null.
    GetPublishedAdsUseCase.Params params =
        new GetPublishedAdsUseCase.Params(userSessionRepository.getLoggedUser().getId(),
            Constants.PAGE_SIZE, String.valueOf(cursor), getSelectedFilter());

    getPublishedAdsUseCase.execute(getAdsObserver(), params);
  }

  @Override public void trackDeleteAd(AdItem ad) {
    trackingService.adTapOnRemove(ad);
  }

  @Override public void trackConfirmDeleteAd(AdItem ad, String flowType) {
    trackingContextRepository.setMarkAsSoldFlowType(flowType);
    trackingService.adTapOnRemoveComplete(ad);
  }

  @Override public void trackLearnMoreClick(AdItem ad) {
    trackingService.adTapOnLearnMore(ad);
  }

  /**
   * Sends the ad id with the fixed "close" value and null as the third argument. The ad leaves the
   * local list only when the observer receives onNext.
   */
  @Override public void deleteAd(AdItem ad) {
    DeleteAdUseCase.Params params = new DeleteAdUseCase.Params(ad.getId(), "close", null);

    deleteAdUseCase.execute(getDeleteAdObserver(ad), params);
  }

  /**
   * An id not found in the list is ignored. Otherwise the ad is removed and the empty state is
   * rechecked, since the list may now be empty.
   */
  @Override public void updateDeletedAd(String adID) {
    Integer adIndex = getAdIndexById(adID);
    if (adIndex != null) {
      // The cast selects List.remove(int index); passing the Integer would call remove(Object) and
      // look for an element equal to it.
      ads.remove((int) adIndex);
      view.updateList(ads);
      showEmptyStateIfNeeded();
    }
  }

  @Override public void onAdFavClicked(int position) {
  }

  /**
   * Marks the ad sold in place and keeps it in the list, so the item count and empty state do not
   * change.
   */
  @Override public void updateSoldAd(String adID) {
    Integer adIndex = getAdIndexById(adID);
    if (adIndex != null) {
      ads.get(adIndex).setSold();
      view.updateList(ads);
    }
  }

  @Override public void solveLimit(AdItem item) {
    limitsValidatorManager.validateLimits(item);
    trackingService.adTapOnPostNow(item);
  }

  @Override public String getSelectedFilter() {
    return selectedFilter;
  }

  @Override public MyAdsFilter getPossibleFilters() {
    return filters;
  }

  @Override public int getAdsUnfilteredTotal() {
    return adsUnfilteredTotal;
  }

  /**
   * Never returns null: gives "" before any page has loaded or when the response has no posting
   * guidelines entry.
   */
  @Override public String getPostingGuidelinesLink() {
    if (links == null) return "";

    String link = links.get(POSTING_GUIDELINES_KEY);

    if (link == null) return "";

    return link;
  }

  @Override public void onBoostAd(AdItem adItem) {
    shouldReload = true;
    trackingService.adTapOnUpgrade(adItem);
    setTrackingOrigin();
  }

  @Override public void onEditAd(AdItem adItem) {
    trackingService.adTapOnEdit(adItem);
    shouldReload = true;
  }

  /**
   * Cancels the in-flight page request and resets isLoading, but does not fetch. The new filter
   * takes effect on the next reloadListIfNeeded().
   */
  @Override public void onFilterSelected(String selectedFilter) {
    this.selectedFilter = selectedFilter;
    isLoading = false;
    getPublishedAdsUseCase.dispose();
    shouldReload = true;
  }

  @Override public void reloadListIfNeeded() {
    if (shouldReload) reloadList();
  }

  @Override public void stopListeningForNewPosts() {
    postingStatusUpdateUseCase.dispose();
  }

  //////////////////////
  // MONETIZATION
  //////////////////////

  @Override public void onValueProposition(AdItem item) {
    // Marks the list for reload so the next reloadListIfNeeded() refetches it, then hands the ad
    // to the view.
    setTrackingOrigin();
    setPostingTrackingParams();
    shouldReload = true;
    view.openLimitsValueProposition(item);
  }

  /**
   * Shared by the three limit callbacks. It resets the copied ad index and tags the posting flow
   * as "limit_unblocking".
   */
  protected void setPostingTrackingParams() {
    trackingContextRepository.resetCopyOfAdIndexId();
    trackingContextRepository.setPostingFlowType("limit_unblocking");
  }

  @Override public void onConsumption(AdItem item) {
    setPostingTrackingParams();
    setTrackingOrigin();
    shouldReload = true;
    view.openLimitsConsumption(item);
  }

  @Override public void onSuccess(AdItem item) {
    setPostingTrackingParams();
    setTrackingOrigin();
    shouldReload = true;
    view.openLimitsSuccess(item);
  }

  @Override public void onError() {
    view.showLimitError();
  }

  /**
   * Subscribes for the whole visible lifetime; only stopListeningForNewPosts() ends it.
   */
  private void checkForNewPosts() {
    postingStatusUpdateUseCase.execute(postingStatusUpdateObserver(), PostingStatusUpdate.class);
  }

  private void setTrackingOrigin() {
    trackingContextRepository.setOriginLimitFlow("myads");
  }

  /**
   * Handles one page. Links, cursor, filters and totals are stored before updateAds(), so the view
   * refresh reads the new state. The total is pushed to the view only without a filter; with a
   * filter selected, the shown total keeps its earlier value.
   */
  UseCaseObserver<AdItemListing> getAdsObserver() {
    return new UseCaseObserver<AdItemListing>() {
      @Override public void onNext(AdItemListing adItemListing) {
        links = adItemListing.getLinks();

        updateCursor(adItemListing.getCursor());
        // Local copy that shadows the field; the field is only overwritten when this value is
        // non-null.
        MyAdsFilter filters = adItemListing.getFilters();
        if (filters != null) {
          MyPublishedAdsListPresenter.this.filters = filters;
        }
        adsUnfilteredTotal = adItemListing.getUnfilteredTotal();

        if (TextUtils.isEmpty(selectedFilter)) {
          view.updateAdsTotal(adsUnfilteredTotal);
        }

        isLoading = false;

        updateAds(adItemListing.getAds());
      }

      // Both error paths leave the loaded ads untouched and only hide loading and show the
      // matching error.
      @Override public void onNetworkException(IOException e) {
        trackingService.myAdsOnErrorPage();
        view.hideLoading();
        view.showNoConnectionError();
      }

      @Override public void onUnknownException(Throwable throwable) {
        trackingService.myAdsOnErrorPage();
        view.hideLoading();
        view.showServerError();
      }
    };
  }

  /**
   * Captures the ad so a success can remove it by id. The view receives finishDelete(false) on
   * success and finishDelete(true) on error.
   */
  UseCaseObserver<Boolean> getDeleteAdObserver(final AdItem ad) {
    return new UseCaseObserver<Boolean>() {
      @Override public void onNext(Boolean aBoolean) {
        updateDeletedAd(ad.getId());
        view.finishDelete(false);
      }

      @Override public void onError(Throwable throwable) {
        view.finishDelete(true);
      }
    };
  }

  UseCaseObserver<PostingStatusUpdate> postingStatusUpdateObserver() {
    return new UseCaseObserver<PostingStatusUpdate>() {
      @Override public void onNext(PostingStatusUpdate postingStatusUpdate) {
        // Only POSTED_SUCCESSFULLY marks the list for reload; any other update type is ignored.
        if (postingStatusUpdate.getType() == PostingStatusUpdate.Type.POSTED_SUCCESSFULLY) {
          shouldReload = true;
        }
      }
    };
  }
}
