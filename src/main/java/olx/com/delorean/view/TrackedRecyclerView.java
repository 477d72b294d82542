/*
 * RecyclerView that reports each burst of adapter changes as an interaction task, lasting from the
 * data change until the next global layout. Any adapter notification adds the shared task to the
 * InteractionsService once and marks it pending. The next layout pass removes it as SUCCESS and
 * clears the flag. Nothing is reported until setInteractionsService supplies a service, and
 * setAdapter moves the data observer to the new adapter.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionTaskType;
import olx.com.delorean.domain.tracking.InteractionsService;

public class TrackedRecyclerView extends RecyclerView {

    /**
     * One task object is reused for every cycle. Its name is the runtime class's simple name, so
     * subclasses report under their own name.
     */
    private InteractionTask interactionTask;
    private InteractionsService interactionsService = null;
    /**
     * Guards against adding the task again while it is still open. Several notifications before
     * one layout count as one task.
     */
    private boolean taskPending = false;
    private RecyclerView.Adapter observedAdapter = null;

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
            if (interactionsService != null) {
                // If the service is null here, the flag stays set, so no new task is added until a
                // later layout with a service present clears it.
                if (taskPending) {
                    taskPending = false;
                    interactionsService.removeTask(interactionTask, InteractionTaskConclusion.SUCCESS);
                }
            }
        }
    };
    /**
     * All five callbacks do the same thing. The payload variant of onItemRangeChanged falls
     * through to the two-argument one by default, so it is covered too.
     */
    RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            if (interactionsService != null && !taskPending) {
                taskPending = true;
                interactionsService.addTask(interactionTask);
            }
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            if (interactionsService != null && !taskPending) {
                taskPending = true;
                interactionsService.addTask(interactionTask);
            }
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            if (interactionsService != null && !taskPending) {
                taskPending = true;
                interactionsService.addTask(interactionTask);
            }
        }

        @Override public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            if (interactionsService != null && !taskPending) {
                taskPending = true;
                interactionsService.addTask(interactionTask);
            }
        }

        @Override public void onChanged() {
            super.onChanged();
            if (interactionsService != null && !taskPending) {
                taskPending = true;
                interactionsService.addTask(interactionTask);
            }
        }
    };

    public TrackedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTracking();
    }

    private void initTracking() {
        interactionTask = new InteractionTask(InteractionTaskType.UI_LIST_WORK, this.getClass().getSimpleName());
        // Registered once for the view's lifetime. It runs after every layout pass in the tree,
        // not only this view's.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Unregistering first stops the old adapter from starting tasks for a list it no longer backs.
     * A null adapter leaves no observer registered.
     */
    @Override public void setAdapter(RecyclerView.Adapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
            observedAdapter = adapter;
        }
    }

    public void setInteractionsService(InteractionsService interactionsService) {
        this.interactionsService = interactionsService;
    }
}
