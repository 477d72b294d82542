/*
 * Contract between the consumption-package screen's presenter and its view. loadData gives the
 * presenter an ad, the user's ConsumptionPackages, a feature code and an origin. The presenter
 * then handles retry, apply, see-more and my-ads clicks. It drives the view through progress,
 * error, package-list and navigation calls. The view can move on to purchase propositions
 * (regular, business upgrade, business limit) or to the success screen once a package is applied.
 */
package olx.com.delorean.domain.monetization.listings.contract;

import java.util.ArrayList;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.presenter.ConsumptionPackagePresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;

public interface ConsumptionPackageContract {

    interface Actions {

        void onTryAgainButtonClick();

        /**
         * Takes packages that were already fetched; the feature code and origin given here are the
         * ones showProposition and showConsumptionSuccess take later.
         */
        void loadData(AdItem ad, ConsumptionPackages consumptionPackages, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        void onApplyListingClick(int position);

        void onSeeMoreButtonClick();

        void onGoToMyAdsClick();
    }

    interface View extends BaseView {
        /**
         * Receives both an error kind and a text, so the view can show each MonetizationError with
         * its own message.
         */
        void showErrorSnackBar(MonetizationError error, String errorString);

        void hideProgress();

        void showProgress();

        void showServerError();

        void showNetworkError();

        void hideErrorView();

        void showMyAds(AdItem ad);

        void hideAppBarLayout();

        void showAppBarLayout();

        void showButton();

        void hideButton();

        /**
         * The regular proposition takes a feature code, while the two business variants take only
         * the ad and origin.
         */
        void showProposition(AdItem ad, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        void showBusinessUpgradeProposition(AdItem ad, FeatureOrigin featureOrigin);

        void showBusinessLimitProposition(AdItem ad, FeatureOrigin featureOrigin);

        void showConsumptionSuccess(ConsumptionPackage consumptionPackage, AdItem ad, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        void populatePackages(ArrayList<ConsumptionPackage> consumptionPackages);

        void showButtonText(MonetizationFeatureCodes featureCode);

        void setInformation(MonetizationFeatureCodes featureCode);

        void showSeeMoreButton(MonetizationFeatureCodes featureCode);

        /**
         * Gives whoever holds the view the concrete ConsumptionPackagePresenter, not just the
         * Actions interface.
         */
        ConsumptionPackagePresenter getPresenter();
    }
}
