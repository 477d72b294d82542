/*
 * Contract for a timed user interaction: tasks are added and removed while it runs, startTracking
 * receives the previous interaction, and the ready checks tell when the time-to-interactive and
 * full-load figures can be tracked.
 */
package olx.com.delorean.domain.tracking;

/**
 * A timed user interaction and the tasks it waits for.
 */
public interface Interaction {

    void addTask(InteractionTask task);

    boolean removeTask(InteractionTask task);

    void startTracking(Interaction lastInteraction);

    boolean readyToTrackPerformance();

    boolean readyToTrackPerformanceToInteractive();

    boolean readyToTrackPerformanceToFullLoad();

    void abortInteraction();

    void trackPerformanceToInteractive();

    void trackPerformanceToFullLoad();

    String getPerformanceSummary();

    boolean isDoneTracking();

    InteractionType getType();

    String getName();
}
