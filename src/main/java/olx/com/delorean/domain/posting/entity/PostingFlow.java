/*
 * Keeps an ordered list of posting steps and a cursor into it, and moves the cursor one step at a
 * time. Each step is listed at most once. Navigation calls name the step the caller thinks is
 * current; on a mismatch they return null and leave the cursor alone.
 */
package olx.com.delorean.domain.posting.entity;

import java.util.ArrayList;
import java.util.List;

public class PostingFlow {

    public enum PostingFlowStep {
        CATEGORY,
        PHOTOS,
        PRICE, ATTRIBUTES,
        POST,
        LOCATION,
        CODE_VERIFICATION,
        MERGE_ACCOUNT,
        TRANSITION,
        SUCCESS,
    }

    private List<PostingFlowStep> steps = new ArrayList<>();

    private int currentStepIndex = 0;

    public PostingFlow() {

    }

    public void addStep(PostingFlowStep step) {
        addStep(step, null);
    }

    /**
     * With after set, step takes after's index and pushes after one place later. after must
     * already be listed; otherwise indexOf gives -1 and add throws IndexOutOfBoundsException.
     */
    public void addStep(PostingFlowStep step, PostingFlowStep after) {
        if (!steps.contains(step)) {
            if (after != null)
                steps.add(steps.indexOf(after), step);
            else
                steps.add(step);
        }
    }

    /**
     * With steps CATEGORY, PHOTOS and the cursor at 0, passing CATEGORY moves to 1 and returns
     * PHOTOS. Passing PHOTOS, the last step, returns POST without moving.
     */
    public PostingFlowStep goToNextStep(PostingFlowStep from) {
        if (steps.get(currentStepIndex) == from) {
            if (currentStepIndex < (steps.size() - 1)) {
                currentStepIndex ++;
                return steps.get(currentStepIndex);
            } else {
                return PostingFlowStep.POST;
            }
        }
        return null;
    }

    public PostingFlowStep goBackOneStep(PostingFlowStep from) {
        if ((steps.get(currentStepIndex) == from) && (currentStepIndex > 0)) {
            currentStepIndex--;
            return steps.get(currentStepIndex);
        }
        return null;
    }

    /**
     * An absent step gives 0, the same as the first step.
     */
    private int getStepPosition(PostingFlowStep stepInTheFlow) {
        int stepPosition = 0;
        if (steps.contains(stepInTheFlow)) {
            for (PostingFlowStep step : steps) {
                if (step.equals(stepInTheFlow)) {
                    break;
                }
                stepPosition++;
            }
        }

        return stepPosition;
    }

    public int getStepsToBack(PostingFlowStep toTheStep) {
        int stepFromPosition = getStepPosition(toTheStep);

        // With the cursor at 3 and the target at 1, this gives 2. When the target is not behind
        // the cursor, its own position is returned.
        return currentStepIndex > stepFromPosition ? currentStepIndex - stepFromPosition : stepFromPosition;
    }

    public void removeStep(PostingFlowStep step) {
        steps.remove(step);
    }

    public int getCurrentStepIndex() {
        return currentStepIndex;
    }

    public PostingFlowStep getCurrentStep() {
        return steps.get(currentStepIndex);
    }

    /**
     * The sublist is a view of steps, so structural changes to steps invalidate it.
     */
    public List<PostingFlowStep> getCurrentAndPreviousSteps() {
        return steps.subList(0, currentStepIndex + 1);
    }
}
