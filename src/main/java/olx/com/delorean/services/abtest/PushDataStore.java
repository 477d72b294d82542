/*
 * Runs remote experiments and reads feature flags through the experiment library. It keeps the
 * chosen ad mode and carousel state in fields and mirrors each choice into the tracking context
 * repository. runExperiments registers three experiments whose callbacks rewrite that state. The
 * ad-mode and carousel getters only read the fields, so until a callback has run they report the
 * defaults. Flag-backed checks query the library on every call, and the legion login and contact
 * card checks also record the resulting variant for tracking.
 */
package olx.com.delorean.services.abtest;

import android.util.Log;

import java.util.Locale;

import com.syletia.laquesis.main.Laquesis;
import com.syletia.laquesis.main.Variation;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.repository.TrackingContextRepository;

public class PushDataStore {
    private final TrackingContextRepository trackingContextRepository;
    /**
     * Holds one of three ad-mode strings. It starts as the combined native-and-banner mode, so
     * that mode is reported before the advertising callback runs, and it stays unchanged when the
     * variation is none of a, b or c.
     */
    private String advertisingVariant = "native_and_banner_advertising";
    /**
     * False until the carousel experiment callback sets it.
     */
    private boolean carouselEnabled;

    public PushDataStore(TrackingContextRepository trackingContextRepository) {
        this.trackingContextRepository = trackingContextRepository;
    }

    /**
     * Starts the logging, advertising and carousel experiments in that order, passing each
     * experiment key with a callback that receives the assigned variation.
     */
    public void runExperiments() {
        runLoggingExperiment();
        runAdvertisingExperiment();
        runCarouselExperiment();
    }

    private void runLoggingExperiment() {
        Laquesis.runExperiment("PAN-12390", PushDataStore::logVariation);
    }

    private static void logVariation(Variation variation) {
        Log.d("laquesis", variation.toString());
    }

    private void runCarouselExperiment() {
        Laquesis.runExperiment("PAN-26654", this::applyCarouselVariation);
    }

    private void applyCarouselVariation(Variation variation) {
        // Only variation b turns the carousel on. Any other variation, for example a, leaves it
        // false and records non_carousel.
        carouselEnabled = variation.is("b");
        // Removing the opposite value before adding keeps only one of the carousel pair among the
        // contact flow variants. The contact card pair is written through the same repository
        // methods and is left alone.
        if (carouselEnabled) {
            trackingContextRepository.removeContactFlowExperimentVariant("non_carousel");
            trackingContextRepository.addContactFlowExperimentVariant("carousel");
        } else {
            trackingContextRepository.removeContactFlowExperimentVariant("carousel");
            trackingContextRepository.addContactFlowExperimentVariant("non_carousel");
        }
    }

    private void runAdvertisingExperiment() {
        Laquesis.runExperiment("PAN-20777", this::applyAdvertisingVariation);
    }

    private void applyAdvertisingVariation(Variation variation) {
        // Example: variation c sets the field to custom_native_advertising, so
        // isCustomNativeAdsOnly turns true and the other two ad checks turn false. Each branch
        // removes the other two mode names before adding its own.
        if (variation.is("a")) {
            advertisingVariant = "native_and_banner_advertising";
            trackingContextRepository.removeAdvertisingExperimentVariant("banner_advertising");
            trackingContextRepository.removeAdvertisingExperimentVariant("custom_native_advertising");
            trackingContextRepository.addAdvertisingExperimentVariant("native_and_banner_advertising");
        } else if (variation.is("b")) {
            advertisingVariant = "banner_advertising";
            trackingContextRepository.removeAdvertisingExperimentVariant("native_and_banner_advertising");
            trackingContextRepository.removeAdvertisingExperimentVariant("custom_native_advertising");
            trackingContextRepository.addAdvertisingExperimentVariant("banner_advertising");
        } else if (variation.is("c")) {
            advertisingVariant = "custom_native_advertising";
            trackingContextRepository.removeAdvertisingExperimentVariant("native_and_banner_advertising");
            trackingContextRepository.removeAdvertisingExperimentVariant("banner_advertising");
            trackingContextRepository.addAdvertisingExperimentVariant("custom_native_advertising");
        }
    }

    public boolean isCarouselEnabled() {
        return carouselEnabled;
    }

    public boolean isFlagEnabled(String flagName) {
        return Laquesis.isFlagEnabled(flagName);
    }

    public boolean isLegionLoginEnabled() {
        // Each call adds a variant without removing the opposite one first, unlike the contact
        // flow and advertising updates.
        boolean legionLoginEnabled = isFlagEnabled("legion_login");
        if (legionLoginEnabled) {
            // name() gives the enum constant's identifier, so LEGION_ON becomes legion_on.
            // Locale.ROOT keeps the lowercasing independent of the device locale.
            String variant = Constants.LegionLoginExperiment.LEGION_ON.name().toLowerCase(Locale.ROOT);
            trackingContextRepository.addLegionLoginExperimentVariant(variant);
        } else {
            String variant = Constants.LegionLoginExperiment.LEGION_OFF.name().toLowerCase(Locale.ROOT);
            trackingContextRepository.addLegionLoginExperimentVariant(variant);
        }
        return legionLoginEnabled;
    }

    public boolean isCustomNativeAdsOnly() {
        return "custom_native_advertising".equals(advertisingVariant);
    }

    public boolean isBannerAdsOnly() {
        return "banner_advertising".equals(advertisingVariant);
    }

    public boolean isCustomNativeAndBannerAds() {
        return "native_and_banner_advertising".equals(advertisingVariant);
    }

    public boolean isContactCardExtensionEnabled() {

        // Besides returning the flag, this swaps the tracked contact flow variant between control
        // and contact_form.
        boolean contactCardExtensionEnabled = isFlagEnabled("contact_card_extension");
        if (contactCardExtensionEnabled) {
            trackingContextRepository.removeContactFlowExperimentVariant("control");
            trackingContextRepository.addContactFlowExperimentVariant("contact_form");
        } else {
            trackingContextRepository.removeContactFlowExperimentVariant("contact_form");
            trackingContextRepository.addContactFlowExperimentVariant("control");
        }
        return contactCardExtensionEnabled;
    }

    public String getContactCardVariant() {
        // Reads the same flag as isContactCardExtensionEnabled but records nothing, so calling it
        // leaves tracking unchanged.
        boolean contactCardExtensionEnabled = isFlagEnabled("contact_card_extension");
        return contactCardExtensionEnabled ? "contact_form" : "control";
    }
}
