/*
 * Measures one user flow. Callers add the tasks it waits on, start the clock with startTracking,
 * and remove tasks as they finish; a removal stamps the interactive time once no blocking task is
 * left, and the full-load time once no task is left. A caller then checks the ready methods and
 * calls the track methods, and each one sends its duration as a New Relic custom event tagged with
 * the previous flow's name. State changes are synchronized on the instance. After an abort, or
 * once both durations are sent, new tasks are ignored.
 */
package olx.com.delorean.tracking;

import com.newrelic.agent.android.NewRelic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import olx.com.delorean.domain.tracking.Interaction;
import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionType;

/**
 * Times an interaction from its start until no task that blocks the user is left (interactive) and
 * until no task at all is left (full load), and records both durations once.
 */
public class TrackedInteraction implements Interaction {

    private static final String EVENT_TYPE = "Interaction";

    private final InteractionType type;
    private final String name;
    private final List<InteractionTask> tasks = new ArrayList<>();
    /**
     * Epoch millis from startTracking. Both durations subtract it, so startTracking has to run
     * before the track methods.
     */
    private long startTime;
    /**
     * Zero means not reached yet, so each timestamp is set once, by the first removal that meets
     * its condition.
     */
    private long interactiveTime;
    private long fullLoadTime;
    private boolean aborted;
    private boolean trackedToInteractive;
    private boolean trackedToFullLoad;
    private Interaction lastInteraction;

    public TrackedInteraction(InteractionType type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public synchronized void addTask(InteractionTask task) {
        // Once tracking is aborted or both metrics are sent, new tasks are dropped and removeTask
        // will not find them.
        if (!isDoneTracking()) {
            tasks.add(task);
        }
    }

    @Override
    public synchronized boolean removeTask(InteractionTask task) {
        // Removing a task that is not in the list leaves both timestamps alone and returns false.
        // Example: with one blocking task and one background task, removing the blocking one
        // stamps only interactiveTime; removing the other then stamps fullLoadTime.
        boolean removed = tasks.remove(task);
        if (removed) {
            long now = System.currentTimeMillis();
            if (interactiveTime == 0 && !hasBlockingTasks()) {
                interactiveTime = now;
            }
            if (fullLoadTime == 0 && tasks.isEmpty()) {
                fullLoadTime = now;
            }
        }
        return removed;
    }

    @Override
    public synchronized void startTracking(Interaction lastInteraction) {
        this.lastInteraction = lastInteraction;
        startTime = System.currentTimeMillis();
    }

    @Override
    public synchronized boolean readyToTrackPerformance() {
        return readyToTrackPerformanceToInteractive() || readyToTrackPerformanceToFullLoad();
    }

    @Override
    public synchronized boolean readyToTrackPerformanceToInteractive() {
        // A metric is ready once its timestamp exists, as long as it was not already sent and the
        // interaction was not aborted.
        return !aborted && !trackedToInteractive && interactiveTime > 0;
    }

    @Override
    public synchronized boolean readyToTrackPerformanceToFullLoad() {
        return !aborted && !trackedToFullLoad && fullLoadTime > 0;
    }

    @Override
    public synchronized void abortInteraction() {
        aborted = true;
    }

    @Override
    public synchronized void trackPerformanceToInteractive() {
        record("to_interactive", interactiveTime - startTime);
        trackedToInteractive = true;
    }

    @Override
    public synchronized void trackPerformanceToFullLoad() {
        record("to_full_load", fullLoadTime - startTime);
        trackedToFullLoad = true;
    }

    @Override
    public synchronized String getPerformanceSummary() {
        // A time not yet reached prints as -1. Example: start 1000, interactive 1350, no full load
        // gives "TYPE:name interactive=350ms fullLoad=-1ms".
        return String.format(Locale.US, "%s interactive=%dms fullLoad=%dms", toString(),
                interactiveTime == 0 ? -1 : interactiveTime - startTime,
                fullLoadTime == 0 ? -1 : fullLoadTime - startTime);
    }

    @Override
    public synchronized boolean isDoneTracking() {
        return aborted || (trackedToInteractive && trackedToFullLoad);
    }

    @Override
    public InteractionType getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return String.format("%s:%s", type, name);
    }

    private boolean hasBlockingTasks() {
        for (InteractionTask task : tasks) {
            if (task.blocksUserInteraction()) {
                return true;
            }
        }
        return false;
    }

    private void record(String metric, long duration) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("interaction_type", String.valueOf(type));
        attributes.put("flow", name);
        attributes.put("metric", metric);
        attributes.put("duration_ms", duration);
        // previous_flow is attached only when startTracking was given a previous interaction.
        if (lastInteraction != null) {
            attributes.put("previous_flow", lastInteraction.getName());
        }
        NewRelic.recordCustomEvent(EVENT_TYPE, attributes);
    }
}
