package olx.com.delorean.view.posting.interceptor;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;

/**
 * Offers a step to each interceptor in the order they were added; the first that claims it stops
 * the chain, and an unclaimed step goes to the target.
 */
public class InterceptorChain {

    private final List<Interceptor2> interceptors = new ArrayList<>();
    private ChainTarget target;

    public void addInterceptor(Interceptor2 interceptor) {
        interceptors.add(interceptor);
    }

    public void setTarget(ChainTarget target) {
        this.target = target;
    }

    public void execute(PostingFlowStep step) {
        for (Interceptor2 interceptor : interceptors) {
            if (interceptor.intercept(step)) {
                return;
            }
        }
        if (target != null) {
            target.proceed(step);
        }
    }
}
