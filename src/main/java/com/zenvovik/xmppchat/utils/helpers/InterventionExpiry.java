/*
 * Decides whether the stored intervention for a key has expired, and keeps an in-memory table of
 * timestamps per key. isInterventionExpired loads the intervention and its metadata through
 * ChatHelper's DAO. It then checks the metadata's remove conditions: a message-received or
 * message-sent rule, chosen by the caller's flag, plus an elapsed-time rule. recordTimestamp fills
 * the timestamp table and getTimestampsByKey reads it; the expiry check does not consult it. One
 * lazily created instance is shared across the process.
 */
package com.zenvovik.xmppchat.utils.helpers;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.data.entities.Intervention;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;
import com.zenvovik.xmppchat.utils.Logger2;

import java.util.HashMap;

public class InterventionExpiry {

    private static final Object lock = new Object();

    private static InterventionExpiry instance = null;

    /**
     * A plain HashMap with no locking in this class. getTimestampsByKey hands out the live map
     * itself.
     */
    private HashMap<String, TimestampMap> timestampsByKey;

    private InterventionExpiry() {

        timestampsByKey = new HashMap<>();
    }

    /**
     * The first call creates the single instance, and later calls return it.
     */
    public static InterventionExpiry getInstance() {

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new InterventionExpiry();
                }
            }
        }

        return instance;
    }

    public void recordTimestamp(String key, int timestampKey, long timestampValue) {

        TimestampMap timestampMap = timestampsByKey.get(key);

        if (timestampMap == null) {
            timestampMap = new TimestampMap();
        }

        timestampMap.putTimestamp(timestampKey, timestampValue);

        // The put matters only when a new TimestampMap was just created. Example:
        // recordTimestamp("k", 1, 100) then recordTimestamp("k", 2, 200) leaves one map, {1=100,
        // 2=200}. A repeated timestampKey overwrites its value.
        timestampsByKey.put(key, timestampMap);
    }

    public HashMap<String, TimestampMap> getTimestampsByKey() {
        return timestampsByKey;
    }

    public boolean isInterventionExpired(String key, boolean isMessageReceived, long timeToCompareWith) {
        Logger2.info("chat_intervention: checking for Intervention Expiry rules");
        InterventionWithMetadata interventionWithMetadata = ChatHelper.getInstance().getXmppDao().getInterventionWithMetadata(key);
        // No stored row, or a row with no intervention, falls through to return false, meaning not
        // expired.
        if (interventionWithMetadata == null || interventionWithMetadata.getIntervention() == null)
            Logger2.info("chat_intervention: No Active Intervention Exists");
        else {
            // A null conditions map makes every rule below return true, so the intervention counts
            // as expired.
            HashMap<String, String> removeConditions = interventionWithMetadata.getInterventionMetadata().getRemoveConditions();
            if (isMessageReceived) {
                // Either the message rule or the time rule is enough to expire it. Both use the
                // intervention's own timestamp.
                return isExpiredByReceived(removeConditions, interventionWithMetadata.getIntervention(), timeToCompareWith) || isExpiredByTime(removeConditions, interventionWithMetadata.getIntervention().getTimestamp());
            } else {
                return isExpiredBySent(removeConditions, interventionWithMetadata.getIntervention(), timeToCompareWith) || isExpiredByTime(removeConditions, interventionWithMetadata.getIntervention().getTimestamp());
            }
        }
        return false;
    }

    private boolean isExpiredByReceived(HashMap<String, String> removeConditions, Intervention intervention, long timeToCompareWith) {
        // The rule applies only if "message_received" holds a positive integer; a non-numeric
        // value throws NumberFormatException. Example: with {"message_received":"1"} and an
        // intervention at 1000, a message at 1500 gives 1000 - 1500 < 0, so it has expired. A
        // message at 900 does not expire it.
        return removeConditions == null || (removeConditions.containsKey("message_received") && Integer.valueOf(removeConditions.get("message_received")) > 0 && isBeforeOrUnset(intervention.getTimestamp(), timeToCompareWith));

    }

    private boolean isExpiredBySent(HashMap<String, String> removeConditions, Intervention intervention, long timeToCompareWith) {
        return removeConditions == null || (removeConditions.containsKey("message_sent") && Integer.valueOf(removeConditions.get("message_sent")) > 0 && isBeforeOrUnset(intervention.getTimestamp(), timeToCompareWith));
    }

    /**
     * Returns true for a null conditions map, and false when there is no "expiry_time" key.
     */
    public boolean isExpiredByTime(HashMap<String, String> removeConditions, long timeStamp) {
        if (removeConditions == null) return true;
        boolean isExpired = false;
        if ((removeConditions.containsKey("expiry_time") && isTimeExpired(removeConditions.get("expiry_time"), timeStamp))) {
            isExpired = true;
        }
        return isExpired;
    }

    private boolean isTimeExpired(String seconds, long interventionTimeStamp) {
        // expiry_time is in seconds, and integer division drops the fraction. Example: "3600"
        // against an intervention 7200 s old gives 7200 > 3600, so it has expired. At 3600.9 s the
        // elapsed time reads as 3600, which is not greater, so it has not expired.
        return (((System.currentTimeMillis() - interventionTimeStamp) / 1000) > Integer.valueOf(seconds));
    }

    private boolean isBeforeOrUnset(long interventionTimeStamp, long timeToCompareWith) {
        // -1 means there is no comparison time, and this counts as satisfied. Equal timestamps are
        // not counted as before.
        return (timeToCompareWith == -1 || ((interventionTimeStamp - timeToCompareWith) < 0));
    }
}
