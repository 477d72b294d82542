package olx.com.delorean.view.posting.interceptor;

import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;

/**
 * Receives the steps that no interceptor of the chain claimed.
 */
public interface ChainTarget {

    void proceed(PostingFlowStep step);
}
