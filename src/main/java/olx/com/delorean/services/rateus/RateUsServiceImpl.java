/*
 * Decides when to ask the user for an app review. It keeps a shown flag, the version it was shown
 * for and an app-open counter in private shared preferences. The prompt is allowed only if it has
 * not been shown for the hard-coded version and the A/B service enables asking for a review.
 */
package olx.com.delorean.services.rateus;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Lazy;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.RateUsService;

public class RateUsServiceImpl implements RateUsService {

    private final String preferencesName = "rate_us_preferences";
    private final int minAppOpens = 20;
    private final SharedPreferences preferences;
    private final Lazy<ABTestService> abTestService;

    public RateUsServiceImpl(Context context, Lazy<ABTestService> abTestService) {
        this.abTestService = abTestService;
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // A missing last_version reads as the empty string, which counts as changed, so a first
        // run or a new version clears the shown flag.
        if(isVersionChanged()) {
            resetShowed();
        }
    }

    @Override
    public void setAsShowed() {
        preferences.edit().putBoolean("set_as_showed", true).apply();
        preferences.edit().putString("last_version", "13.11.03").apply();
    }

    @Override
    public boolean canShow() {
        // The Lazy wrapper defers building the A/B service until it is needed, and the
        // short-circuit skips it entirely once the prompt has been shown.
        return !preferences.getBoolean("set_as_showed", false) && abTestService.get().shouldUseAskForReview();
    }

    @Override
    public void setAppOpen() {
        preferences.edit().putInt("app_opens", getAppOpens() + 1).apply();
    }

    @Override
    public boolean canShowAfterTwentyAppOpens() {
        // The open counter is reset once the threshold is reached, whether or not the prompt is shown
        boolean reset = false;
        // Example: at 20 stored opens the counter goes back to 0 and canShow decides the result.
        // At 19 the result is false and the counter stays at 19.
        if(getAppOpens() >= minAppOpens) {
            resetAppOpens();
            reset = true;
        }
        return reset && canShow();
    }

    private int getAppOpens() {
        return preferences.getInt("app_opens", 0);
    }

    private void resetAppOpens() {
        preferences.edit().putInt("app_opens", 0).apply();
    }

    private boolean isVersionChanged() {
        return !preferences.getString("last_version", "").equals("13.11.03");
    }
    private void resetShowed() {
        preferences.edit().putBoolean("set_as_showed", false).apply();
    }
}
