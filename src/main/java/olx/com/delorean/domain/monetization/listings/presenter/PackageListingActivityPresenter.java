/*
 * Activity-level presenter whose only work happens on destroy: it asks the
 * TrackingContextRepository to reset its copy of the ad index id, then runs BasePresenter's own
 * teardown.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import olx.com.delorean.domain.monetization.listings.contract.PackageListingActivityContract;
import olx.com.delorean.domain.monetization.listings.contract.PackagePropositionContract;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingContextRepository;

public class PackageListingActivityPresenter extends
        BasePresenter<PackagePropositionContract.View> implements PackageListingActivityContract.Actions {

    private final TrackingContextRepository mTrackingContextRepository;

    public PackageListingActivityPresenter(TrackingContextRepository trackingContextRepository) {
        mTrackingContextRepository = trackingContextRepository;
    }

    @Override
    public void start() {}

    @Override
    public void onDestroy() {
        // The reset comes before the base teardown in super.onDestroy.
        mTrackingContextRepository.resetCopyOfAdIndexId();
        super.onDestroy();
    }
}
