/*
 * Tracks an interaction that starts with a trigger; tasks are added to it and later removed with a
 * conclusion.
 */
package olx.com.delorean.domain.tracking;

public interface InteractionsService {

    void startInteraction(InteractionType type, String trigger);

    void addTask(InteractionTask task);

    void removeTask(InteractionTask task,
                    InteractionTaskConclusion conclusion);
}
