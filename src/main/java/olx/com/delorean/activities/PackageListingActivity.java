/*
 * Hosts one of three monetization screens, chosen from the intent. Each builder writes a screen
 * tag and its own extras under string keys. createFragment reads the tag and the matching extras
 * back to build the proposition, consumption or success fragment, and falls back to the
 * proposition when the tag is missing or unknown. createValuePropositionIntent and createIntent
 * only forward to createPropositionIntent and createConsumptionIntent, so they build the same
 * intents. onDestroy passes the destroy call to the presenter before the activity itself is
 * destroyed.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackage;
import olx.com.delorean.domain.monetization.listings.entity.ConsumptionPackages;
import olx.com.delorean.domain.monetization.listings.entity.UserPackages;
import olx.com.delorean.domain.monetization.listings.presenter.PackageListingActivityPresenter;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.fragments.limits.ConsumptionPackageFragment;
import olx.com.delorean.fragments.limits.ConsumptionSuccessFragment;
import olx.com.delorean.fragments.limits.PackagePropositionFragment;
import olx.com.delorean.view.base.BaseFragmentActivity;

/**
 * Hosts the limits and packages screens: the package proposition, the consumption of a bought
 * package and the success page. The "screen" extra picks the first one.
 */
public class PackageListingActivity extends BaseFragmentActivity {

    /**
     * Key of the extra that picks the screen; its value is one of the three constants below.
     */
    private static final String SCREEN = "screen";
    private static final String PROPOSITION = "proposition";
    private static final String CONSUMPTION = "consumption";
    private static final String SUCCESS = "success";

    PackageListingActivityPresenter presenter;

    /**
     * Builds the proposition intent. The Boolean arguments are read back in createFragment with a
     * default of false, so a missing or null flag counts as false.
     */
    public static Intent createPropositionIntent(AdItem adItem, UserPackages userPackages, FeatureOrigin origin,
                                                 Boolean isBusinessPackage, MonetizationFeatureCodes featureCode,
                                                 Boolean isFromConsumption) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), PackageListingActivity.class);
        // This is the tag createFragment checks last; the proposition is also its fallback.
        intent.putExtra(SCREEN, PROPOSITION);
        intent.putExtra("ad_item", adItem);
        intent.putExtra("user_packages", userPackages);
        intent.putExtra("origin", origin);
        intent.putExtra("is_business", isBusinessPackage);
        intent.putExtra("feature_code", featureCode);
        // The key's spelling, with a hyphen, must match the one read in createFragment.
        intent.putExtra("from-consumption", isFromConsumption);
        return intent;
    }

    public static Intent createValuePropositionIntent(AdItem adItem, UserPackages userPackages, FeatureOrigin origin,
                                                      Boolean isBusinessPackage, MonetizationFeatureCodes featureCode,
                                                      Boolean isFromConsumption) {
        return createPropositionIntent(adItem, userPackages, origin, isBusinessPackage, featureCode, isFromConsumption);
    }

    public static Intent createConsumptionIntent(AdItem adItem, ConsumptionPackages consumptionPackages,
                                                 FeatureOrigin origin, MonetizationFeatureCodes featureCode) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), PackageListingActivity.class);
        intent.putExtra(SCREEN, CONSUMPTION);
        intent.putExtra("ad_item", adItem);
        intent.putExtra("consumption_packages", consumptionPackages);
        intent.putExtra("origin", origin);
        intent.putExtra("feature_code", featureCode);
        return intent;
    }

    public static Intent createIntent(AdItem adItem, ConsumptionPackages consumptionPackages,
                                      FeatureOrigin origin, MonetizationFeatureCodes featureCode) {
        return createConsumptionIntent(adItem, consumptionPackages, origin, featureCode);
    }

    /**
     * Builds the success intent with the consumed package, whether it was paid, whether payment
     * was done and the payment context.
     */
    public static Intent createSuccessIntent(AdItem adItem, ConsumptionPackage consumptionPackage, Boolean isPaidConsumption,
                                             FeatureOrigin origin, MonetizationFeatureCodes featureCode,
                                             Boolean isPaymentDone, PaymentContext paymentContext) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), PackageListingActivity.class);
        intent.putExtra(SCREEN, SUCCESS);
        intent.putExtra("ad_item", adItem);
        intent.putExtra("consumed_package", consumptionPackage);
        // This key mixes an underscore and a hyphen and must match createFragment exactly.
        intent.putExtra("is_paid-consumption", isPaidConsumption);
        intent.putExtra("origin", origin);
        intent.putExtra("feature_code", featureCode);
        intent.putExtra("is_payment_done", isPaymentDone);
        intent.putExtra("payment_context", paymentContext);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        // On recreation the restored fragment is kept, so the screen is built only on a first
        // start.
        if (savedInstanceState == null) {
            showFragment(createFragment(getIntent()), true);
        }
    }

    /**
     * Reads the extras shared by all three screens first, then picks the fragment by the screen
     * tag. For example, an intent from createSuccessIntent carries SUCCESS, so the success branch
     * reads consumed_package and the two flags. An intent with no screen extra gives null, which
     * matches neither constant and yields the proposition.
     */
    private Fragment createFragment(Intent intent) {
        AdItem adItem = (AdItem) intent.getSerializableExtra("ad_item");
        FeatureOrigin origin = (FeatureOrigin) intent.getSerializableExtra("origin");
        MonetizationFeatureCodes featureCode = (MonetizationFeatureCodes) intent.getSerializableExtra("feature_code");
        String screen = intent.getStringExtra(SCREEN);
        // The constants call equals, so a null screen does not throw.
        if (CONSUMPTION.equals(screen)) {
            return ConsumptionPackageFragment.newInstance(adItem,
                    (ConsumptionPackages) intent.getSerializableExtra("consumption_packages"), featureCode, origin);
        } else if (SUCCESS.equals(screen)) {
            return ConsumptionSuccessFragment.newInstance(
                    (ConsumptionPackage) intent.getSerializableExtra("consumed_package"), adItem, featureCode,
                    intent.getBooleanExtra("is_paid-consumption", false), origin,
                    intent.getBooleanExtra("is_payment_done", false),
                    (PaymentContext) intent.getSerializableExtra("payment_context"));
        }
        // Proposition screen, also reached for a missing or unrecognized tag.
        return PackagePropositionFragment.newInstance(adItem, featureCode,
                (UserPackages) intent.getSerializableExtra("user_packages"), origin,
                intent.getBooleanExtra("is_business", false), intent.getBooleanExtra("from-consumption", false));
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the base class tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }
}
