package com.zenvovik.xmppchat.data.models;

import com.zenvovik.xmppchat.data.entities.Intervention;
import com.zenvovik.xmppchat.data.entities.InterventionMetadata;
import com.zenvovik.xmppchat.utils.helpers.InterventionExpiry;

/**
 * An intervention row joined with its metadata row; either side may be null.
 */
public class InterventionWithMetadata {

    private Intervention intervention;
    private InterventionMetadata interventionMetadata;

    public InterventionWithMetadata(Intervention intervention, InterventionMetadata interventionMetadata) {
        this.intervention = intervention;
        this.interventionMetadata = interventionMetadata;
    }

    public Intervention getIntervention() {
        return intervention;
    }

    public InterventionMetadata getInterventionMetadata() {
        return interventionMetadata;
    }

    /**
     * Expired when its metadata's expiry time has passed since it was received; without metadata
     * it has no conditions and counts as expired.
     */
    public boolean isExpired() {
        return InterventionExpiry.getInstance().isExpiredByTime(
                interventionMetadata == null ? null : interventionMetadata.getRemoveConditions(),
                intervention.getTimestamp());
    }
}
