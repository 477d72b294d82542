/*
 * Shared state and tap handling for lists of the user's own ads. Paging uses a cursor that
 * updateCursor sets from the server's next value; updateAds and trackOnAdClicked are left to
 * subclasses. Positions coming from the view index straight into ads, and ids are looked up in it
 * too. The ads list must therefore stay in the same order the view shows.
 */
package olx.com.delorean.domain.myads.presenter;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.myads.contract.MyAdsListBaseContract;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

/**
 * Paging, taps and the loaded ads shared by the user's ad lists. A null cursor means there is no
 * further page.
 */
public abstract class MyAdsListBasePresenter<V extends MyAdsListBaseContract.View> extends BasePresenter<V>
        implements MyAdsListBaseContract.Actions {

    protected final UserSessionRepository userSessionRepository;
    protected final TrackingService trackingService;

    protected List<AdItem> ads = new ArrayList<>();
    /**
     * Starts at 0, the same value resetAdsList restores.
     */
    protected Long cursor = 0L;
    protected boolean isLoading;
    protected boolean shouldReload;

    public MyAdsListBasePresenter(UserSessionRepository userSessionRepository, TrackingService trackingService) {
        this.userSessionRepository = userSessionRepository;
        this.trackingService = trackingService;
    }

    protected abstract void updateAds(List<AdItem> ads);

    protected abstract void trackOnAdClicked(AdItem item);

    @Override
    public void start() {
        fetchAds();
    }

    @Override
    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void resetAdsList() {
        // The cursor goes back to 0, not null, because null marks the end of paging; shouldReload
        // is left as it is.
        ads.clear();
        cursor = 0L;
        isLoading = false;
    }

    @Override
    public void onAdClicked(int position) {
        AdItem ad = getSelectedAd(position);
        if (ad != null) {
            trackOnAdClicked(ad);
            view.openItemDetailsPage(ad);
        }
    }

    @Override
    public void onAdLongClicked(int position) {
        AdItem ad = getSelectedAd(position);
        if (ad != null) {
            view.showAdIdToast(ad.getId());
        }
    }

    protected void updateCursor(String nextCursor) {
        // For example, "42" gives 42L, and a value TextUtils.isEmpty treats as empty gives null. A
        // non-numeric string throws NumberFormatException.
        cursor = TextUtils.isEmpty(nextCursor) ? null : Long.valueOf(nextCursor);
    }

    protected AdItem getSelectedAd(int position) {
        // Out-of-range positions give null, which both tap handlers treat as a no-op, so a tap on
        // a stale row does nothing.
        return position >= 0 && position < ads.size() ? ads.get(position) : null;
    }

    /**
     * A linear scan that returns the first index whose id equals adId; ads with a null id never
     * match.
     */
    protected Integer getAdIndexById(String adId) {
        for (int i = 0; i < ads.size(); i++) {
            if (ads.get(i).getId() != null && ads.get(i).getId().equals(adId)) {
                return i;
            }
        }
        // The result is boxed so null can mean not found; unboxing it without a check throws
        // NullPointerException.
        return null;
    }
}
