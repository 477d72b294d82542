package com.solrarel.clm.clm_android_ninja_base.database;

/**
 * One queued track row: its id and its serialized event.
 */
public class TrackEntry {

    private final long id;
    private final String track;

    public TrackEntry(long id, String track) {
        this.id = id;
        this.track = track;
    }

    public long getId() {
        return id;
    }

    public String getTrack() {
        return track;
    }
}
