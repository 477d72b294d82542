/*
 * Measures data traffic and elapsed time for one tracked interaction. Each instance takes a
 * snapshot of the device-wide mobile and total TrafficStats byte counters when it is created.
 * Later readings are reported as differences from that snapshot. Times run up to the last mark()
 * call and are measured either from creation or from the class-wide startTime.
 */
package olx.com.delorean.tracking;

import android.net.TrafficStats;

public class DataUsageTracker {

    /**
     * Static, so it is set once when the class loads and every instance shares it;
     * getTimeSinceStart measures from here.
     */
    private static long startTime = System.currentTimeMillis();

    private final long creationTime = System.currentTimeMillis();

    private final long mobileRxAtStart = TrafficStats.getMobileRxBytes();
    private final long mobileTxAtStart = TrafficStats.getMobileTxBytes();

    private final long totalRxAtStart = TrafficStats.getTotalRxBytes();
    private final long totalTxAtStart = TrafficStats.getTotalTxBytes();

    /**
     * Until mark() is called this equals creationTime, so getInteractionTime returns 0.
     */
    private long lastMarkTime = creationTime;

    public void mark() {
        lastMarkTime = System.currentTimeMillis();
    }

    public long getTimeSinceStart() {
        return lastMarkTime - startTime;
    }

    public long getInteractionTime() {
        return lastMarkTime - creationTime;
    }

    public boolean hasMobileDataBaseline() {
        // TrafficStats returns -1 for an unsupported counter, so only a positive starting value
        // counts as a baseline.
        return mobileRxAtStart > 0;
    }

    public long getMobileDataKiB() {
        return getMobileDataBytes()/1024;
    }

    public long getMobileDataBytes() {
        long mobileRx = TrafficStats.getMobileRxBytes() - mobileRxAtStart;
        long mobileTx = TrafficStats.getMobileTxBytes() - mobileTxAtStart;
        return mobileRx + mobileTx;
    }

    public long getTotalDataKiB() {
        return getTotalDataBytes()/1024;
    }

    public long getTotalDataBytes() {
        long totalRx = TrafficStats.getTotalRxBytes() - totalRxAtStart;
        long totalTx = TrafficStats.getTotalTxBytes() - totalTxAtStart;
        return totalRx + totalTx;
    }

    public boolean hasTotalDataBaseline() {
        return totalRxAtStart > 0;
    }

    public long getMemoryPss(){
        return 0;
    }

}
