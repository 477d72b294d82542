/*
 * Routes an ad to one of three outcomes based on its monetization limits. A free limit starts a
 * remote activation use case and reports its result through the listener. A paid limit reports
 * consumption, and no limit reports the value proposition. Set a listener with setListener before
 * calling validateLimits, or the call does nothing; dispose releases the activation use case.
 */
package olx.com.delorean.domain.monetization;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase;
import olx.com.delorean.domain.monetization.listings.entity.FreeLimitStatus;

/**
 * Executes the validation of Limits' validation
 */
public class LimitsValidatorManager {

    /**
     * Mutable and nullable; validateLimits and the activation observer both check it, so setting
     * it to null silences results that are still pending.
     */
    private LimitsValidatorListener listener;
    private final ActivateAdWithFreeLimitUseCase activateAdWithFreeLimitUseCase;

    public LimitsValidatorManager(ActivateAdWithFreeLimitUseCase activateAdWithFreeLimitUseCase) {
        this.activateAdWithFreeLimitUseCase = activateAdWithFreeLimitUseCase;
    }

    public void validateLimits(AdItem ad){
        if (listener != null && ad.getAdMonetizable() != null) {
            // The free limit is checked first, so an ad with both a free and a paid limit
            // available is activated for free rather than consumed.
            if (ad.getAdMonetizable().hasFreeLimitAvailable()) {
                //Calls API to activate the ad with the free limits
                activateAdWithFreeLimitUseCase.execute(getLimitStatusObserver(ad), ActivateAdWithFreeLimitUseCase.Params.with(ad.getId()));
            } else if (ad.getAdMonetizable().hasPaidLimitAvailable()) {
                listener.onConsumption(ad);
            } else {
                listener.onValueProposition(ad);
            }
        }
    }

    public void setListener(LimitsValidatorListener listener) {
        this.listener = listener;
    }

    public void dispose() {
        activateAdWithFreeLimitUseCase.dispose();
    }

    private UseCaseObserver<FreeLimitStatus> getLimitStatusObserver(AdItem ad) {
        return new UseCaseObserver<FreeLimitStatus>() {
            @Override
            public void onNext(FreeLimitStatus limitStatus) {
                if (listener != null) {
                    // Success needs both a status of 1 and an activated ad; any other combination,
                    // such as status 1 with activation false, goes to onError.
                    if (limitStatus.getStatus() == 1 && limitStatus.isAdActivated()) {
                        listener.onSuccess(ad);
                    } else {
                        listener.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        };
    }

    public interface LimitsValidatorListener {
        void onSuccess(AdItem ad);
        void onValueProposition(AdItem ad);
        void onConsumption(AdItem ad);
        void onError();
    }
}
