/*
 * Keeps one current interaction with its pending tasks and schedules performance tracking once
 * those tasks are done. startInteraction aborts an unfinished current interaction, keeps it as the
 * previous one, and starts the new interaction with it as reference. addTask and removeTask act
 * only on a current interaction that is not done tracking. When a removal leaves it ready, a
 * one-shot timer fires 500 ms later and tracks time to interactive and to full load. The public
 * methods and the timer callback all synchronize on the tracker, so the timer thread and callers
 * see the same state.
 */
package olx.com.delorean.services.tracking;

import java.util.Timer;
import java.util.TimerTask;

import olx.com.delorean.domain.tracking.Interaction;
import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionType;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.tracking.TrackedInteraction;
import olx.com.delorean.util.Logger2;

/**
 * Tracks interactions keeping track of their tasks
 */
public class InteractionTracker implements InteractionsService {
  private static final String TAG = "a";
  private Interaction currentInteraction = null;
  private Interaction previousInteraction = null;
  /**
   * Holds the timer of the most recent schedule; each new schedule replaces it.
   */
  private Timer timer = null;

  @Override public synchronized void startInteraction(InteractionType interactionType,
      String flowName) {
    Interaction interaction = new TrackedInteraction(interactionType, flowName);
    Logger2.logDebug(TAG, String.format("startInteraction(%s)", interaction.toString()));

    // An interaction that has already finished tracking is left as it is; only an unfinished one
    // is aborted.
    if (currentInteraction != null && !currentInteraction.isDoneTracking()) {
      Logger2.logDebug(TAG, String.format("startInteraction(%s) aborting ongoing interaction %s",
          interaction.toString(), currentInteraction.toString()));
      currentInteraction.abortInteraction();
    }

    previousInteraction = currentInteraction;
    currentInteraction = interaction;
    // The outgoing interaction is passed along, which is null on the first start and may be an
    // aborted one.
    currentInteraction.startTracking(previousInteraction);
  }

  @Override public synchronized void addTask(InteractionTask task) {
    // Tasks arriving before any interaction exists, or after it finished, are dropped with a log
    // entry.
    if (currentInteraction == null || currentInteraction.isDoneTracking()) {
      Logger2.logDebug(TAG,
          String.format("discarding addTask(%s). No ongoing interaction available", task.toString()));
      return;
    }

    Logger2.logDebug(TAG, String.format("addTask(%s)", task.toString()));
    currentInteraction.addTask(task);
  }

  @Override public synchronized void removeTask(InteractionTask task,
      InteractionTaskConclusion conclusion) {
    if (currentInteraction == null || currentInteraction.isDoneTracking()) {
      Logger2.logDebug(TAG, String.format("discarding removeTask(%s, %s). No ongoing interaction available",
          conclusion.toString(), task.toString()));
      return;
    }

    // The readiness check below still runs when the task was not found.
    if (currentInteraction.removeTask(task)) {
      Logger2.logDebug(TAG, String.format("removeTask(%s, %s)", conclusion.toString(),
          task.toString()));
    } else {
      Logger2.logDebug(TAG, String.format("discarding removeTask(%s, %s). Not found in ongoing interaction tasks",
          conclusion.toString(), task.toString()));
    }

    //schedule tracking the interaction performance once it is ready
    if (currentInteraction.readyToTrackPerformance()) {
      scheduleTrackingPerformance();
    }
  }

  private void scheduleTrackingPerformance() {
    //Delay the tracking; a new schedule replaces a pending one
    int FIRST_FRAME_TIME_TOLERANCE_IN_MILLIS = 500;
    // Cancelling drops the pending run, so a burst of removals yields one tracking run 500 ms
    // after the last one; removals at 0 and 300 ms lead to tracking at 800 ms.
    if (timer != null) {
      timer.cancel();
    }
    // The local copy lets the task cancel its own timer rather than whatever the field holds when
    // the task runs.
    final Timer scheduledTimer = new Timer();
    timer = scheduledTimer;
    timer.schedule(new TimerTask() {
      @Override public void run() {
        try {
          trackPerformanceIfReady();
        } finally {
          // Cancelling in finally ends the timer's thread after its single run, even if tracking
          // throws.
          scheduledTimer.cancel();
        }
      }
    }, FIRST_FRAME_TIME_TOLERANCE_IN_MILLIS);
  }

  /**
   * Runs on the timer thread and is synchronized so it cannot interleave with callers. It reads
   * currentInteraction at fire time, which can be a newer interaction if startInteraction ran in
   * between, so readiness is checked again here.
   */
  private synchronized void trackPerformanceIfReady() {
    if (currentInteraction.readyToTrackPerformanceToInteractive()) {
      Logger2.logDebug(TAG, String.format("trackPerformanceToInteractive(%s)",
          currentInteraction.toString()));
      currentInteraction.trackPerformanceToInteractive();
    }
    if (currentInteraction.readyToTrackPerformanceToFullLoad()) {
      Logger2.logDebug(TAG, String.format("trackPerformanceToFullLoad(%s)",
          currentInteraction.toString()));
      currentInteraction.trackPerformanceToFullLoad();
    }
  }
}
