/*
 * Shows an intervention only when it has metadata, records which display screens each intervention
 * has been shown on, and builds the key-value extras sent with an intervention action. Seen
 * screens are kept in one in-memory map of bit flags, keyed by intervention id. The first showing
 * on a new screen sends a tracking event and then hands a copy of the whole map to the
 * communication service for storage. The map lives only as long as this helper instance, so
 * repeats are suppressed only across calls on the same instance.
 */
package olx.com.delorean.domain.chat.utils;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.InterventionMetadata;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Checks interventions before they are shown, records and tracks where they were seen, and builds
 * the extras an intervention action sends.
 */
public class InterventionHelper {

    private final XmppCommunicationService xmppCommunicationService;
    private final TrackingUtil trackingUtil;
    private final TrackingService trackingService;
    /**
     * Maps an intervention id to the OR of the screen constants it was seen on; for example,
     * screens 1 and 4 give 1 | 4 = 5.
     */
    private final HashMap<String, Integer> seenTimes = new HashMap<>();

    public InterventionHelper(XmppCommunicationService xmppCommunicationService, TrackingUtil trackingUtil,
                              TrackingService trackingService) {
        this.xmppCommunicationService = xmppCommunicationService;
        this.trackingUtil = trackingUtil;
        this.trackingService = trackingService;
    }

    /**
     * An intervention can be shown only with its metadata.
     */
    public boolean isValidIntervention(Intervention intervention) {
        return intervention != null && intervention.getInterventionMetadata() != null;
    }

    /**
     * Tracks the first time an intervention is shown on a screen and keeps that screen as seen.
     */
    public void onInterventionShownToUser(Intervention intervention, Constants.Chat.Intervention.DisplayScreen screen) {
        // The screen constant is used as a bit: with seenOn 5 and screenConstant 4, 5 & 4 = 4, so
        // the call returns without tracking or saving.
        int screenConstant = xmppCommunicationService.getDisplayScreenConstant(screen);
        Integer seenOn = seenTimes.get(intervention.getId());
        if (seenOn != null && (seenOn & screenConstant) != 0) {
            return;
        }
        // The first sighting stores the constant itself and later ones OR it in, so screen 1 and
        // then screen 2 stores 3.
        seenTimes.put(intervention.getId(), seenOn == null ? screenConstant : seenOn | screenConstant);
        Map<String, Object> params = new HashMap<>();
        trackingUtil.setChatInterventionParams(params, intervention);
        trackingUtil.setChatDisplayScreenParams(params, xmppCommunicationService.getDisplayScreenName(screen));
        trackingService.onInterventionSeen(params);
        // A copy is passed, so later puts into seenTimes do not change the map that was handed
        // over.
        xmppCommunicationService.saveCachedInterventionSeenStatusToDb(new HashMap<>(seenTimes));
    }

    public Extras getInterventionExtrasForPendingEntity(String interventionId, InterventionMetadata metadata,
                                                        String itemId, Action action) {
        Extras.Builder builder = new Extras.Builder()
                .addExtra("intervention_id", interventionId)
                .addExtra("item_id", itemId);
        // Metadata and action are optional; when one is null, only its key is left out of the
        // extras.
        if (metadata != null) {
            builder.addExtra("intervention_metadata_id", String.valueOf(metadata.getId()));
        }
        if (action != null) {
            builder.addExtra("action_type", action.getType());
        }
        return builder.build();
    }
}
