/*
 * Paging state for one ad list. It keeps the ads and widgets loaded so far, and it supports two
 * paging styles: a next-page string, or a numeric cursor with a total. The expected order is
 * reset() before a fresh load, then handleAdResponse for each page, then notInProgressList once
 * loading stops. Lookups, removal and the sold update find ads by id, checking only widgets of
 * type platformAd.
 */
package olx.com.delorean.domain.entity.listing;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.myads.MyAdsFilter;
import olx.com.delorean.domain.utils.TextUtils;

public class AdListState {

  /**
   * Final and created in the constructor, so the null check in getAdById never fails. reset()
   * clears this list rather than replacing it.
   */
  private final List<ListingWidget> currentAdsList;

  private String nextPage;

  private Long cursor;

  private Map<String, String> links;
  private Long total;

  private boolean inProgressList;
  /**
   * Starts true so that the first page is requested.
   */
  private boolean keepLoading = true;
  private boolean hadAtLeastARequest = false;
  private AdsEmptyViewStatus emptyViewStatus = new AdsEmptyViewStatus();
  private MyAdsFilter filters;

  public AdListState(AdRequestType type) {
    emptyViewStatus.setStatus(type);
    currentAdsList = new ArrayList<>();
  }

  public void setEmptyViewForOthers(String othersEmptyMessage) {
    emptyViewStatus.setUserName(othersEmptyMessage);
  }

  public AdsEmptyViewStatus getEmptyViewStatus() {
    return emptyViewStatus;
  }

  public boolean isKeepLoading() {
    return keepLoading;
  }

  private void setInProgressList(boolean inProgressList) {
    this.inProgressList = inProgressList;
  }

  public String getNextPage() {
    return nextPage;
  }

  public List<ListingWidget> getCurrentAdsList() {
    return currentAdsList;
  }

  /**
   * Appends the page and stores its next-page token. Loading continues only when the token is
   * non-empty.
   */
  public boolean handleAdResponse(List<AdItem> ads, String nextPage) {
    hadAtLeastARequest = true;
    currentAdsList.addAll(ads);
    this.nextPage = nextPage;
    this.keepLoading = !TextUtils.isEmpty(nextPage);
    return keepLoading;
  }

  public boolean handleAdResponse(List<AdItem> ads, String cursor,
      Long total, Map<String, String> links) {
    hadAtLeastARequest = true;
    currentAdsList.addAll(ads);
    this.total = total;
    // A missing cursor becomes 0, which always stops paging.
    if (cursor == null) {
      this.cursor = 0L;
    } else {
      // Throws NumberFormatException when the cursor is not a decimal number.
      this.cursor = Long.valueOf(cursor);
    }
    this.links = links;
    // Example: cursor "20" with total 45 keeps loading, but cursor "45" with total 45 stops. Total
    // must be non-null whenever the cursor is positive, because the comparison unboxes it.
    keepLoading = this.cursor > 0 && this.total > this.cursor;

    return keepLoading;
  }

  /**
   * Leaves total, links, filters and hadAtLeastARequest as they were. It marks a load as in
   * progress, so hasContent stays true while the list is empty.
   */
  public void reset() {
    keepLoading = true;
    nextPage = null;
    cursor = null;
    currentAdsList.clear();
    setInProgressList(true);
  }

  /**
   * A running load counts as content even while no ads have arrived yet.
   */
  public boolean hasContent() {
    return !currentAdsList.isEmpty() || inProgressList;
  }

  public void notInProgressList() {
    setInProgressList(false);
  }

  public void deleteAd(String adId) {
    AdItem ad = getAdById(adId);
    if (ad != null) {
      currentAdsList.remove(ad);
    }
  }

  /**
   * Position must be between 0 and the list size, or List.add throws.
   */
  public void addAd(int position, AdItem adItem) {
    currentAdsList.add(position, adItem);
  }

  /**
   * Returns -1 when no platform ad has this id.
   */
  public int getAdPosition(String adId) {
    AdItem ad = getAdById(adId);
    return currentAdsList.indexOf(ad);
  }

  private AdItem getAdById(String adId) {
    AdItem adItem = null;
    if (currentAdsList != null && !currentAdsList.isEmpty()) {
      for (ListingWidget items : currentAdsList) {
        // Only platformAd widgets are cast to AdItem, and the first one whose id matches wins.
        if (items.getAdType() == AdType.platformAd) {
          AdItem testAd = (AdItem) items;
          if (adId.equals(testAd.getId())) {
            adItem = testAd;
            break;
          }
        }
      }
    }
    return adItem;
  }

  public void updateSoldStatus(String adId) {
    AdItem ad = getAdById(adId);
    if (ad != null) {
      ad.setSold();
    }
  }

  public boolean hadAtLeastARequest() {
    return hadAtLeastARequest;
  }

  public Long getCursor() {
    return cursor;
  }

  public void setCursor(Long cursor) {
    this.cursor = cursor;
  }

  public Map<String, String> getLinks() {
    return links;
  }

  public MyAdsFilter getFilters() {
    return filters;
  }

  public void setFilters(MyAdsFilter filters) {
    this.filters = filters;
  }
}
