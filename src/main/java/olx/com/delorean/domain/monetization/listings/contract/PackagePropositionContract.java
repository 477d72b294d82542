/*
 * Contract between the package-proposition screen, where the user picks a VAS package for an ad,
 * and its presenter. loadData brings the ad, feature code, the user's packages, origin, and flags
 * for progress and the business proposition. Purchase, business, help, back and my-ads clicks come
 * back as actions. onPaymentSuccess receives the finished PaymentContext. The view shows the
 * package list, button text, applicability and savings info and the business layout. It then moves
 * to payments, success, help or the previous screen.
 */
package olx.com.delorean.domain.monetization.listings.contract;

import java.util.ArrayList;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.listings.presenter.PackagePropositionPresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationError;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;

public interface PackagePropositionContract {

    interface Actions {

        void onTryAgainButtonClick();

        void onGoToMyAdsClick();

        void setButtonText(String text);

        /**
         * The position points into the VASPackage list given to populatePackages.
         */
        void onPurchaseButtonClick(int position);

        void onGoBack();

        void loadData(AdItem adItem, MonetizationFeatureCodes featureCode, UserPackages userPackages, FeatureOrigin featureOrigin, Boolean showProgress, Boolean showBusinessProposition);

        void onBusinessButtonClick();

        /**
         * Receives the same PaymentContext type that showSuccess later hands back to the view.
         */
        void onPaymentSuccess(PaymentContext paymentContext);

        void onHelpButtonClick();
    }

    interface View extends BaseView {

        void showAppBarLayout();

        void hideAppBarLayout();

        void showProgress();

        void hideProgress();

        void showMyAds(AdItem adItem);

        void showNetworkError();

        void showServerError();

        void hideErrorView();

        void populatePackages(ArrayList<VASPackage> packages);

        void changeButtonText(String text);

        void hidePackageApplicabilityView();

        /**
         * The boolean picks the savings form of the applicability text.
         */
        void showPackageApplicabilityView(String text, boolean savings);

        void showPrimaryButton();

        void hidePrimaryButton();

        void showBusinessProposition(AdItem adItem, MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin);

        void showBusinessLayout(boolean business);

        /**
         * The title and description come as ints and the button label as a String; the selected
         * flag travels with the feature code.
         */
        void setInformationView(int indicatorTitle, int indicatorDescription, String button, MonetizationFeatureCodes featureCode, boolean selected);

        void showSuccess(MonetizationFeatureCodes featureCode, FeatureOrigin featureOrigin, AdItem adItem, PaymentContext paymentContext);

        /**
         * Hands off to payment with the chosen package, the ad and the VASPurchaseOrigin, which
         * are the inputs that PaymentContext's constructors and setSelectedVASPackage take.
         */
        void showPayments(VASPackage vasPackage, AdItem ad, VASPurchaseOrigin vasOrigin);

        void showPrevious();

        void showHelp();

        /**
         * Gives holders of the view the concrete PackagePropositionPresenter rather than only the
         * Actions interface.
         */
        PackagePropositionPresenter getPresenter();

        void showEmptyScreen();

        void showErrorSnackBar(MonetizationError error, String errorString);
    }

}
