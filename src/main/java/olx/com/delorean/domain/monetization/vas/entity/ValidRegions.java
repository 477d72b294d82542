package olx.com.delorean.domain.monetization.vas.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Where a package applies: the level, the region ids and labels, and whether it covers the rest of the country.
 */
public class ValidRegions implements Serializable {

    private String level;
    private List<Long> values;
    private List<String> labels;
    private boolean restOfCountry;

    public String getLevel() {
        return level;
    }

    public List<Long> getValues() {
        return values;
    }

    public List<String> getLabels() {
        return labels;
    }

    public boolean isRestOfCountry() {
        return restOfCountry;
    }
}
