package olx.com.delorean.view.posting.interceptor;

import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;

/**
 * Interceptor bound to the one step it is meant to claim.
 */
public abstract class StepInterceptor implements Interceptor2 {

    protected final PostingFlowStep targetStep;

    public StepInterceptor(PostingFlowStep targetStep) {
        this.targetStep = targetStep;
    }
}
