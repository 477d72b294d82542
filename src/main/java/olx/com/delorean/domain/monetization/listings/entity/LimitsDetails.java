/*
 * Serializable per-category limit details: free count, total free count and free-limit duration,
 * the next free ad date and days, and flags for free and paid availability. Every field is private
 * and read through a getter, some under names that differ from the field.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import java.io.Serializable;

public class LimitsDetails implements Serializable {

    private int categoryId;

    private int freeCount;

    private boolean freeLimitAvailable;

    private int freeLimitDuration;

    private String nextFreeAdDate;

    private int nextFreeAdDays;

    private boolean paidAvailable;

    private int totalFreeCount;

    public int getFreeLimitDuration() {
        return freeLimitDuration;
    }

    /**
     * Returns freeCount under a name that reads it as the remaining count, next to
     * getTotalFreeCount.
     */
    public int getFreeLimitCountRemaining() {
        return freeCount;
    }

    public int getNextFreeAdDays() {
        return nextFreeAdDays;
    }

    /**
     * Returns nextFreeAdDate as an unparsed string.
     */
    public String getNextAdDate() {
        return nextFreeAdDate;
    }

    public int getTotalFreeCount() {
        return totalFreeCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Returns paidAvailable under the name isPaidLimitAvailable.
     */
    public boolean isPaidLimitAvailable() {
        return paidAvailable;
    }

    public boolean isFreeLimitAvailable() {
        return freeLimitAvailable;
    }
}
