/*
 * Process-wide singleton that fans each published event out to every subscribed TrackingListener,
 * in subscription order. The lazy holder class creates the instance on the first getInstance call.
 */
package com.syletia.laquesis.data.eventTracking;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventTrackingPublisher {

    private List<TrackingListener> listeners = new ArrayList<>();

    public static EventTrackingPublisher getInstance() {
        return LazyEventTrackingPublisher.instance;
    }

    public void subscribeTrackingListener(TrackingListener listener) {
        listeners.add(listener);
    }

    /**
     * remove drops only the first equal entry, so a listener subscribed twice stays subscribed
     * once and still receives events.
     */
    public void unsubscribeTrackingListener(TrackingListener listener) {
        listeners.remove(listener);
    }

    public void unsubscribeAll() {
        // Swapping in a new list instead of clearing it lets a publishTracking loop already in
        // progress finish over the old list.
        listeners = new ArrayList<>();
    }

    public void publishTracking(String eventName, Map<String, Object> keyValueList) {
        // Listeners must not subscribe or unsubscribe from inside onTrack, because this list is
        // being iterated while onTrack runs.
        for (TrackingListener listener : listeners) {
            listener.onTrack(eventName, keyValueList);
        }
    }

    private static class LazyEventTrackingPublisher {
        public static final EventTrackingPublisher instance = new EventTrackingPublisher();
    }

}
