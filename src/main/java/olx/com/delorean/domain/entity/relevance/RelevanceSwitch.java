package olx.com.delorean.domain.entity.relevance;

/**
 * Defines if relevance will be on search or on feed or both
 */
public class RelevanceSwitch {

    /**
     * Starts at 0 until assigned; the two flags are independent, so relevance can be on for both
     * feed and search.
     */
    public long relevanceSwitchId = 0;
    public boolean feedRelevance;
    public boolean searchRelevance;

    public long getRelevanceSwitchId() {
        return relevanceSwitchId;
    }

    public boolean isSearchSwitch() {
        return searchRelevance;
    }

    public boolean isFeedSwitch() {
        return feedRelevance;
    }
}
