/*
 * Contract between a presenter that loads consumption packages for an OrderStatusType and origin,
 * and a view that shows them. The view covers progress, server or connection errors, the package
 * list, or an empty state for that type. The user can retry a failed load or repeat a purchase.
 */
package olx.com.delorean.domain.monetization.listings.contract;

import java.util.ArrayList;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;

public interface OrderStatusContract {

    interface Actions {

        void onTryAgainButtonClick();

        void loadData(OrderStatusType type, FeatureOrigin featureOrigin);

        /**
         * The position points into the list passed to populatePackages.
         */
        void onRepeatPurchaseClick(int position);
    }

    interface View extends BaseView {

        void showServerError();

        void showNoConnectionError();

        void hideProgress();

        void showProgress();

        void hideErrorView();

        void populatePackages(ArrayList<ConsumptionPackage> consumptionPackages);

        void setEmptyViewStatus(OrderStatusType type);
    }
}
