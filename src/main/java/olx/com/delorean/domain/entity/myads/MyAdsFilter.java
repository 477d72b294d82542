package olx.com.delorean.domain.entity.myads;

import java.io.Serializable;
import java.util.List;

/**
 * The statuses the user's published ads can be filtered by, with how many ads each holds.
 */
public class MyAdsFilter implements Serializable {

    private List<StatusFilter> status;

    public List<StatusFilter> getStatus() {
        return status;
    }

    public static class StatusFilter implements Serializable {

        private String key;
        private String label;
        private int count;

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public int getCount() {
            return count;
        }
    }
}
