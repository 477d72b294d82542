/*
 * Tracks which tab of the orders screen the user selects, sending the current origin together with
 * a tab label.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import olx.com.delorean.domain.monetization.listings.contract.MyOrdersContract;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public class MyOrdersPresenter extends BasePresenter<MyOrdersContract.View> implements
        MyOrdersContract.Actions {

    /**
     * Tab positions, in the order onPageSelected expects them.
     */
    public static final int ACTIVE = 0;
    public static final int SCHEDULED = 1;
    public static final int EXPIRED = 2;


    protected final TrackingService mTrackingService;
    protected final TrackingContextRepository mTrackingContextRepository;

    public MyOrdersPresenter(TrackingService trackingService,
                             TrackingContextRepository trackingContextRepository
    ) {
        mTrackingService = trackingService;
        mTrackingContextRepository = trackingContextRepository;
    }

    @Override
    public void start() {


    }

    /**
     * Maps positions 0, 1 and 2 to "active", "scheduled" and "expired"; any other position sends
     * no event.
     */
    @Override
    public void onPageSelected(int position) {

        switch (position) {
            case ACTIVE: {
                mTrackingService.myOrderView(mTrackingContextRepository.getMyOrderOrigin(), "active");
                break;
            }
            case SCHEDULED: {
                mTrackingService.myOrderView(mTrackingContextRepository.getMyOrderOrigin(), "scheduled");
                break;
            }
            case EXPIRED: {
                mTrackingService.myOrderView(mTrackingContextRepository.getMyOrderOrigin(), "expired");
                break;
            }
        }
    }

}
