/*
 * The SMS switch is fixed at false, so && short-circuits and shouldShowSmsButton returns false
 * without calling the A/B test service.
 */
package olx.com.delorean.helpers;

import olx.com.delorean.domain.service.ABTestService;

public class SmsButtonHelper {
    public static boolean shouldShowSmsButton(ABTestService abTestService) {
        return isSmsFeatureEnabled() && abTestService.shouldShowSmsButtonOnAdDetail();
    }

    public static boolean isSmsFeatureEnabled() {
        return false;
    }
}
