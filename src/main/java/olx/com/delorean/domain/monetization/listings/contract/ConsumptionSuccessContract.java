/*
 * Contract between the screen shown after a package is used on an ad and its presenter. loadData
 * brings the ad, the consumed package, feature code, origin, a PaymentContext and flags for
 * progress and for showing a proposition. From there the view shows text about remaining quota,
 * free ads or purchase success. It can also move on to a boost proposition, boost consumption, the
 * GST page or the user's ad.
 */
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

public interface ConsumptionSuccessContract {

    interface Actions {
        void onIncreaseViewsButtonClick(AdItem ad, MonetizationFeatureCodes featureCode);

        /**
         * All inputs arrive in one call, including the PaymentContext from the purchase flow;
         * showProgress and showProposition are boxed Booleans.
         */
        void loadData(AdItem ad, ConsumptionPackage consumptionPackage, MonetizationFeatureCodes featureCode, Boolean showProgress, FeatureOrigin featureOrigin, Boolean showProposition, PaymentContext paymentContext);

        void onGSTButtonClick();

        void onDontBoostButtonClick(AdItem ad);
    }

    interface View extends BaseView {
        void hideProgress();

        void showProgress();

        /**
         * showBoostProposition takes UserPackages while showBoostConsumption takes
         * ConsumptionPackages, so each path needs a different data set loaded first.
         */
        void showBoostProposition(AdItem ad, UserPackages userPackages, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        void showBoostConsumption(AdItem ad, ConsumptionPackages consumptionPackages, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        /**
         * The expiry date is passed as an ISO 8601 string.
         */
        void showConsumedAdInfoTextLimit(String packageName, int remainingCount, String expiryDate);

        /**
         * The arguments come in a different order from showConsumedAdInfoTextLimit: the count
         * comes before the package name here, and a feature code string is added.
         */
        void showConsumedAdInfoTextBoost(int remainingCount, String packageName, String expiryDate, String featureCode);

        /**
         * freeLimitDuration and totalFreeCount are shown together in one text.
         */
        void showFreeAdInfoText(String categoryLabel, int freeLimitDuration, int freeCountRemaining, int totalFreeCount);

        void showMyAd(AdItem ad);

        /**
         * Success texts give the expiry as a number of days, unlike the consumed-info methods,
         * which take an expiry date string. Here the remaining count comes first, while the limit
         * variant puts the package name first.
         */
        void showBoostPropositionSuccess(int remainingQuantity, String packageName, int daysToExpire, String productType);

        void showLimitPropositionSuccess(String packageName, int remainingQuantity, int daysToExpire);

        void showGSTPage();

        void showErrorSnackBar(MonetizationError error, String errorString);
    }
}
