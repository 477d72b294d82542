/*
 * Tracks one user interaction as two sets of pending tasks and reports its performance to New
 * Relic. Tasks that block user interaction go to interactiveTasks and the others go to
 * backgroundTasks. Each add or remove marks the DataUsageTracker, so elapsed time ends at the last
 * task change. Callers poll the two readiness checks and then call the matching track method,
 * which records a MobileAppPerformance custom event and sets a flag so that check turns false.
 * startTracking opens the New Relic interaction whose id trackPerformanceToInteractive later ends.
 */
package olx.com.delorean.tracking;

import android.net.NetworkInfo;

import androidx.collection.ArrayMap;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.tracing.TraceMachine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.tracking.Interaction;
import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionType;
import olx.com.delorean.util.NetworkUtils2;

public class InteractionTracker implements Interaction {

    private final String tag = getClass().getSimpleName();

    private final InteractionType type;
    private final String name;

    /**
     * Created together with the tracker, so its traffic baseline and creation time mark the start
     * of this interaction.
     */
    private DataUsageTracker dataUsage;

    private String lastInteraction;
    private String lastInteractionName;

    /**
     * Set only by startTracking; trackPerformanceToInteractive passes it to
     * NewRelic.endInteraction.
     */
    private String newRelicInteractionId;

    /**
     * List of tasks that need to be completed before user can interact
     */
    private List<InteractionTask> interactiveTasks;

    /**
     * List of tasks that continue to be done when user can interact
     */
    private List<InteractionTask> backgroundTasks;

    /**
     * Each flag is set by its track method and turns off the matching readiness check; when both
     * are true, isDoneTracking returns true.
     */
    private boolean interactiveTracked = false;
    private boolean fullLoadTracked = false;

    public InteractionTracker(InteractionType type, String name) {
        this.type = type;
        this.name = name;
        dataUsage = new DataUsageTracker();
        interactiveTasks = new ArrayList<>();
        backgroundTasks = new ArrayList<>();
    }

    @Override
    public synchronized void addTask(InteractionTask task) {
        if (task.blocksUserInteraction()) {
            interactiveTasks.add(task);
        } else {
            backgroundTasks.add(task);
        }
        dataUsage.mark();
    }

    /**
     * Removes a task from this interaction tracker
     * @return True if the task was removed
     * @return False if the task is not (already) in this tracker
     */
    @Override
    public boolean removeTask(InteractionTask task) {
        boolean taskRemoved = false;
        synchronized(this) {
            List<InteractionTask> tasks = task.blocksUserInteraction()? interactiveTasks : backgroundTasks;
            for (InteractionTask interactionTask : tasks) {
                if (interactionTask.equals(task)) {
                    // Only the first equal task is removed; breaking right after the removal keeps
                    // the for-each iterator from continuing over the changed list.
                    tasks.remove(interactionTask);
                    taskRemoved = true;
                    break;
                }
            }
            dataUsage.mark();
        }
        return taskRemoved;
    }

    @Override
    public void startTracking(Interaction lastInteraction) {
        if (lastInteraction != null) {
            this.lastInteraction = lastInteraction.toString();
            this.lastInteractionName = lastInteraction.getName();
        }

        newRelicInteractionId = NewRelic.startInteraction(toString());
    }

    @Override
    public boolean readyToTrackPerformance() {
        return readyToTrackPerformanceToInteractive() || readyToTrackPerformanceToFullLoad();
    }

    @Override
    public boolean readyToTrackPerformanceToInteractive() {
        // True once no blocking tasks remain and the interactive event has not been reported yet,
        // even while background tasks are still pending.
        boolean onlyBackgroundTasksLeft = !interactiveTracked && interactiveTasks.isEmpty();
        return onlyBackgroundTasksLeft;
    }

    @Override
    public boolean readyToTrackPerformanceToFullLoad() {
        boolean noTasksLeft = !fullLoadTracked && interactiveTasks.isEmpty() && backgroundTasks.isEmpty();
        return noTasksLeft;
    }

    @Override
    public void abortInteraction() {
        if (!interactiveTracked) {
            trackPerformanceToInteractive();
        }
        if (!fullLoadTracked) {
            trackPerformanceToFullLoad();
        }
    }

    @Override
    public void trackPerformanceToInteractive() {
        Map<String, Object> attributes = buildPerformanceAttributes();

        NewRelic.recordCustomEvent("MobileAppPerformance", "NewRelicInteraction-ToInteractive", attributes);

        // Sets the attributes as New Relic session attributes while the interaction is ended, then
        // removes each key again in clearAttributes.
        applyAttributes(attributes);
        if (TraceMachine.isTracingActive()) {
            // Any failure from ending the interaction is swallowed, so the interactive flag below
            // is still set.
            try {
                NewRelic.endInteraction(newRelicInteractionId);
            } catch (Throwable tt) {
                // ignored
            }
        }
        clearAttributes(attributes);
        interactiveTracked = true;
    }

    @Override
    public void trackPerformanceToFullLoad() {
        // Unlike the interactive event, this neither sets session attributes nor ends the New
        // Relic interaction.
        Map<String, Object> attributes = buildPerformanceAttributes();
        NewRelic.recordCustomEvent("MobileAppPerformance", "NewRelicInteraction-ToFullLoad", attributes);
        fullLoadTracked = true;
    }

    @Override
    public String getPerformanceSummary() {
        return String.format("Performance Summary of %s: Mem-Pss: %d, App-Time: %d ms, Int-Time: %d ms, Mob-Data: %d KiB, Tot-Data: %d KiB, Completed: %s",
                toString(),
                dataUsage.getMemoryPss(), dataUsage.getTimeSinceStart(), dataUsage.getInteractionTime(),
                dataUsage.getMobileDataKiB(), dataUsage.getTotalDataKiB(),
                (interactiveTasks.isEmpty() && backgroundTasks.isEmpty()));
    }

    /**
     * Builds a fresh map on each call, so the elapsed time and byte counts reflect the moment of
     * the track call; the task counts appear only while some task is pending.
     */
    private Map<String, Object> buildPerformanceAttributes() {
        Map<String, Object> attributes = new ArrayMap<>();

        attributes.put("interaction", toString());
        attributes.put("interactionName", name);
        attributes.put("lastInteraction", String.valueOf(lastInteraction));
        attributes.put("lastInteractionName", String.valueOf(lastInteractionName));

        if (interactiveTasks.isEmpty() && backgroundTasks.isEmpty()) {
            attributes.put("interactionCompletition", "Finished");
        } else {
            attributes.put("interactionCompletition", "Interrupted");
            attributes.put("interruptedInteractiveTasks", interactiveTasks.size());
            attributes.put("interruptedBackgroundTasks", backgroundTasks.size());
        }

        attributes.put("timeConsumptionMillis", dataUsage.getInteractionTime());

        if (dataUsage.hasMobileDataBaseline()) {
            attributes.put("mobileDataConsumptionBytes", dataUsage.getMobileDataBytes());
        }
        if (dataUsage.hasTotalDataBaseline()) {
            attributes.put("totalDataConsumptionBytes", dataUsage.getTotalDataBytes());
        }

        NetworkInfo networkInfo = NetworkUtils2.getActiveNetworkInfo(DeloreanApplication.getInstance());
        Boolean networkIsMetered = NetworkUtils2.isNetworkMetered(DeloreanApplication.getInstance());

        // With no active network, only ConnectionType is set, and it holds the string null.
        if (networkInfo == null) {
            attributes.put("ConnectionType", "null");
        } else {
            attributes.put("ConnectionType", networkInfo.getTypeName());
            attributes.put("ConnectionSubtype", networkInfo.getSubtypeName());
            attributes.put("ConnectionExtraInfo", networkInfo.getExtraInfo());
            attributes.put("ConnectionState", networkInfo.getState().toString());
            attributes.put("ConnectionDetailedState", networkInfo.getDetailedState().toString());
            attributes.put("ConnectionIsAvailable", networkInfo.isAvailable());
            attributes.put("ConnectionIsRoaming", networkInfo.isRoaming());
            attributes.put("ConnectionIsMetered", String.valueOf(networkIsMetered));
        }

        return attributes;
    }

    @Override
    public boolean isDoneTracking() {
        return interactiveTracked && fullLoadTracked;
    }

    private void applyAttributes(Map<String, Object> attributes) {
        for (String key : attributes.keySet()) {
            Object value = attributes.get(key);
            // Numbers, including long byte counts and int task counts, are sent as float; a null
            // value, such as missing extra info, matches no branch and is skipped.
            if (value instanceof String) {
                NewRelic.setAttribute(key, (String) value);
            }
            if (value instanceof Number) {
                NewRelic.setAttribute(key, ((Number) value).floatValue());
            }
            if (value instanceof Boolean) {
                NewRelic.setAttribute(key, ((Boolean) value).booleanValue());
            }
        }
    }

    private void clearAttributes(Map<String, Object> attributes) {
        for(String key: attributes.keySet()) {
            NewRelic.removeAttribute(key);
        }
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
        // Produces type:name, the label used both for the New Relic interaction and for the
        // interaction attribute.
        return String.format("%s:%s", type.toString(), name);
    }
}
