package olx.com.delorean.domain.monetization.listings.contract;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;

/**
 * Contract for the screen shown after a package was applied to an ad, which may go on to offer a
 * boost.
 */
public interface ConsumptionSuccessContract {

    interface Actions {
        void onIncreaseViewsButtonClick(AdItem ad, MonetizationFeatureCodes featureCode);

        /**
         * showProgress and showProposition are boxed Booleans, so callers can pass null.
         * paymentContext carries the purchase state when the success came from a payment.
         */
        void loadData(AdItem ad, ConsumptionPackage consumptionPackage, MonetizationFeatureCodes featureCode, Boolean showProgress, FeatureOrigin featureOrigin, Boolean showProposition, PaymentContext paymentContext);

        void onGSTButtonClick();

        void onDontBoostButtonClick(AdItem ad);
    }

    interface View extends BaseView {
        void hideProgress();

        void showProgress();

        /**
         * The boost proposition takes the user's packages; boost consumption takes the packages
         * that can be applied.
         */
        void showBoostProposition(AdItem ad, UserPackages userPackages, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        void showBoostConsumption(AdItem ad, ConsumptionPackages consumptionPackages, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        /**
         * The national status is passed both as a number and as an ISO string.
         */
        void showConsumedAdInfoTextLimit(String title, int nationalStatus, String nationalStatusISO);

        void showConsumedAdInfoTextBoost(int status, String title, String description, String configuration);

        /**
         * max, consumed and active are counts of free ads shown together in one text.
         */
        void showFreeAdInfoText(String title, int max, int consumed, int active);

        void showMyAd(AdItem ad);

        void showBoostPropositionSuccess(int status, String title, int quantity, String description);

        void showLimitPropositionSuccess(String description, int status, int quantity);

        void showGSTPage();

        void showErrorSnackBar(MonetizationError error, String errorString);
    }
}
