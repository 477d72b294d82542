package com.syletia.laquesis.data.eventTracking;

import java.util.Map;

/**
 * Receives every event published through EventTrackingPublisher.
 */
public interface TrackingListener {

    void onTrack(String eventName, Map<String, Object> keyValueList);
}
