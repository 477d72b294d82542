package olx.com.delorean.view.posting;

import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.ATTRIBUTES;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.CATEGORY;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.CODE_VERIFICATION;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.LOCATION;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.PHOTOS;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.POST;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.PRICE;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.SUCCESS;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.TRANSITION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;

import org.junit.Test;

/**
 * Job 39 (and 42's edit): the order of the posting steps that PostingActivity follows, and how an edit, a category
 * without price and an unverified user reshape it.
 */
public class PostingFlowManagerTest {

    private static PostingFlowManager newFlow() {
        return PostingFlowManagerFactory.create(() -> null).get();
    }

    /** Walks the flow from its current step to its end, returning the steps passed. */
    private static List<PostingFlowStep> walk(PostingFlowManager flow) {
        List<PostingFlowStep> steps = new ArrayList<>(List.of(flow.getCurrentStep()));
        while (flow.getCurrentStep() != SUCCESS) {
            steps.add(flow.goToNextStep(flow.getCurrentStep()));
        }
        return steps;
    }

    @Test
    public void stepsMoveOnlyFromTheCurrentStep() {
        PostingFlowManager flow = newFlow();
        assertTrue(flow.isFirstStep());
        assertEquals(ATTRIBUTES, flow.goToNextStep(CATEGORY));
        assertNull("a step left twice moves nothing", flow.goToNextStep(CATEGORY));
        assertEquals(PHOTOS, flow.goToNextStep(ATTRIBUTES));
        flow.goToNextStep(PHOTOS);
        flow.goToNextStep(PRICE);
        assertEquals(3, flow.getStepsToBack(ATTRIBUTES));
        flow.goBackOneStep();
        assertEquals(PRICE, flow.getCurrentStep());
        assertEquals(Arrays.asList(PRICE, LOCATION, POST, TRANSITION, SUCCESS), walk(flow));
    }

    @Test
    public void anEditAPricelessCategoryAndAVerificationReshapeTheFlow() {
        PostingFlowManager edit = newFlow();
        edit.removeCategoryStep();
        edit.removePriceStep();
        assertEquals(Arrays.asList(ATTRIBUTES, PHOTOS, LOCATION, POST, TRANSITION, SUCCESS), walk(edit));

        PostingFlowManager post = newFlow();
        post.removePriceStep();
        post.addPriceStep();
        post.addPriceStep();
        post.addVerificationSteps();
        assertEquals(Arrays.asList(CATEGORY, ATTRIBUTES, PHOTOS, PRICE, LOCATION, POST, CODE_VERIFICATION, TRANSITION,
                SUCCESS), walk(post));
    }
}
