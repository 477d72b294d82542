/*
 * Queues serialized events in a TracksDB and posts the queued batch to the URL made by joining the
 * HydraConfig environment URL and stream name. track() first stores any non-empty event and then
 * decides whether to send. In async mode it sends whenever there is connectivity and the queue is
 * not empty. Otherwise it sends only when the queue has reached the trigger size or the event name
 * is a triggering one, and when offline it trims the queue down to the maximum size. sendRequest()
 * returns early while EXECUTING is set and clears the flag in finally.
 */
package com.solrarel.clm.clm_android_ninja_base.network;

import com.solrarel.clm.clm_android_ninja_base.config.HydraConfig;
import com.solrarel.clm.clm_android_ninja_base.cookies.WebViewCookies;
import com.solrarel.clm.clm_android_ninja_base.database.TrackEntry;
import com.solrarel.clm.clm_android_ninja_base.database.TracksDB;
import com.solrarel.clm.clm_android_ninja_base.hydra.MultipleHydraRequest;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.NetworkUtils;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.util.List;

public class HydraPostAsyncTask extends BasePostAsyncTask {
    protected final static int HYDRA_TIME_OUT = 5000;

    private TracksDB tracksDB;
    private HydraConfig config;

    public HydraPostAsyncTask(HydraConfig hydraConfig, WebViewCookies cookies, TracksDB tracksDB) {
        super(hydraConfig.getContext(), StringUtils.joinUrl(hydraConfig.getEnvironment().getUrl(), hydraConfig.getStreamName()), cookies);
        this.tracksDB = tracksDB;
        this.config = hydraConfig;
    }

    @Override
    protected void track(String eventName, String ninjaEvent, boolean async) {
        // A null or empty event is not stored, but the send checks below still run.
        if (ninjaEvent != null && !ninjaEvent.isEmpty()) {
            tracksDB.addTrack(ninjaEvent);
        }
        boolean connectivity = NetworkUtils.hasConnectivity(context);
        if (async && connectivity && tracksDB.size() > 0) {
            sendRequest();
        } else if(!async) {
        	// A null name becomes "" so that isEventTriggering gets a string.
        	eventName = (eventName == null) ? "" : eventName;
            if(tracksDB.size() >= config.getTriggerQueue() || config.isEventTriggering(eventName)) {
                if (connectivity) {
                    sendRequest();
                } else if (tracksDB.size() > config.getMaxQueue()) {
                    // For example, with a maximum of 100 and a size of 103, removeOlders gets 3,
                    // the excess over the maximum. Trimming happens only here, when a trigger is
                    // hit while offline.
                    long remainingSize = tracksDB.size() - (config.getMaxQueue());
                    tracksDB.removeOlders(remainingSize);
                }
            }
        }
    }

    @Override
    protected void sendRequest() {
        if (EXECUTING) {
            return;
        }
        // The flag is set before the queue is read, so a second call made during this one returns
        // at once. finally clears it even after a failure.
        EXECUTING = true;
        List<TrackEntry> tracks = null;
        try {
            tracks = tracksDB.getTracks();
            MultipleHydraRequest request = new MultipleHydraRequest();
            for (TrackEntry trackEntry : tracks) {
                request.addTrack(trackEntry.getTrack());
            }
            sendRequest(url, config.getUserAgent(), request.getString());

            Logger.i("DEBUG_NINJA_LOGS", "Sending [" + tracks.size() + "] tracks to server.");

            // Tracks leave the queue only after the post returns without throwing, so a failed
            // send keeps them for the next attempt.
            tracksDB.removeTracks(tracks);
        } catch (Exception e) {
            final String error = "class: " + e.getClass() + " - msg: " + (e.getMessage() != null ? e.getMessage() : e.getClass().getName());
            Logger.e("NINJAHttpClient", error);
            // A read time-out also drops the batch, so those tracks are not sent again. tracks is
            // still null if getTracks itself threw.
            if (tracks != null && isReadTimedOut(e)) {
                tracksDB.removeTracks(tracks);
                Logger.i("NINJAHttpClient", "Read timed out.");
            }
        } finally {
            EXECUTING = false;
        }
    }

    @Override
    protected int getConnectionTimeOut() {
        return HYDRA_TIME_OUT;
    }

}
