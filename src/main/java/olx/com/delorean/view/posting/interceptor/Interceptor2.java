package olx.com.delorean.view.posting.interceptor;

import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;

/**
 * One link of the posting interceptor chain: claims a step by returning true.
 */
public interface Interceptor2 {

    boolean intercept(PostingFlowStep step);
}
