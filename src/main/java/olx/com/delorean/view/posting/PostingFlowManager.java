/*
 * Wraps a PostingFlow set up with the default posting order CATEGORY, ATTRIBUTES, PHOTOS, PRICE,
 * LOCATION, POST, TRANSITION, SUCCESS, and offers named operations that drop or insert the
 * optional steps. PRICE goes back in before LOCATION, and CODE_VERIFICATION and MERGE_ACCOUNT go
 * in before TRANSITION. It also owns the InterceptorChain that PostingActivity fills with
 * interceptors and a target. Navigation calls pass straight through to PostingFlow.
 */
package olx.com.delorean.view.posting;

import olx.com.delorean.domain.posting.entity.PostingFlow;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.view.posting.interceptor.ChainTarget;
import olx.com.delorean.view.posting.interceptor.InterceptorChain;
import olx.com.delorean.view.posting.interceptor.Interceptor2;

import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.ATTRIBUTES;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.CATEGORY;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.CODE_VERIFICATION;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.LOCATION;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.MERGE_ACCOUNT;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.PHOTOS;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.POST;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.PRICE;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.SUCCESS;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.TRANSITION;

public class PostingFlowManager {
    private PostingFlow postingFlow;
    public InterceptorChain interceptorChain;
    private ABTestService abTestService;

    protected PostingFlowManager(ABTestService abTestService) {
        this.abTestService = abTestService;
        // The chain exists from construction onward, so addInterceptor and setChainTarget succeed
        // unless the public field is later set to null.
        ensureInterceptorChain();
        postingFlow = new PostingFlow();
        postingFlow.addStep(CATEGORY);
        postingFlow.addStep(ATTRIBUTES);
        postingFlow.addStep(PHOTOS);
        postingFlow.addStep(PRICE);
        postingFlow.addStep(LOCATION);
        postingFlow.addStep(POST);
        postingFlow.addStep(TRANSITION);
        postingFlow.addStep(SUCCESS);
    }

    private void ensureInterceptorChain() {
        if (interceptorChain != null) {
            return;
        }
        interceptorChain = new InterceptorChain();
    }

    public void removeCategoryStep() {
        postingFlow.removeStep(CATEGORY);
    }

    public PostingFlowStep getCurrentStep() {
        return postingFlow.getCurrentStep();
    }

    public PostingFlow.PostingFlowStep goToNextStep(PostingFlow.PostingFlowStep step) {
        return postingFlow.goToNextStep(step);
    }

    /**
     * True only at index 0, whichever step sits there after removals.
     */
    public boolean isFirstStep() {
        return postingFlow.getCurrentStepIndex() == 0;
    }

    /**
     * Rewinds from whatever step is current at the moment of the call.
     */
    public void goBackOneStep() {
        postingFlow.goBackOneStep(getCurrentStep());
    }

    public int getStepsToBack(PostingFlowStep step) {
        return postingFlow.getStepsToBack(step);
    }

    public void addPriceStep() {
        // Puts PRICE back before LOCATION, where the default order holds it.
        postingFlow.addStep(PRICE, LOCATION);
    }

    public void removePriceStep() {
        postingFlow.removeStep(PRICE);
    }

    public void addInterceptor(Interceptor2 interceptor) {
        if (interceptorChain == null) {
            // The exception fires only when the public chain field has been set to null after
            // construction.
            throw new IllegalArgumentException("Interceptor Chain is null when adding a new Interceptor.");
        }
        interceptorChain.addInterceptor(interceptor);
    }

    public void setChainTarget(ChainTarget target) {
        if (interceptorChain == null) {
            throw new IllegalArgumentException("Interceptor Chain is null when adding a new ChainTarget.");
        }
        interceptorChain.setTarget(target);
    }
    public void addVerificationSteps() {
        // Inserts CODE_VERIFICATION before TRANSITION, so it runs after POST in the default order.
        postingFlow.addStep(CODE_VERIFICATION, TRANSITION);
    }

    public void addMergeAccountStep() {
        postingFlow.addStep(MERGE_ACCOUNT, TRANSITION);
    }

    public void removeMergeAccountStep() {
        postingFlow.removeStep(MERGE_ACCOUNT);
    }
}
