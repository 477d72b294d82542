/*
 * Map from location level names to their values that builds a short place label. It walks a fixed
 * list of levels ordered from the finest sublocality up to country, and joins the first two levels
 * it finds.
 */
package olx.com.delorean.domain.entity.ad;

import java.io.Serializable;
import java.util.HashMap;

public class LocationDetails extends HashMap<String, String> implements Serializable {

    static final long serialVersionUID = LocationDetails.class.getName().hashCode();

    static final String[] locationLevels = {"SUBLOCALITY_LEVEL_4_name", "SUBLOCALITY_LEVEL_3_name", "SUBLOCALITY_LEVEL_2_name", "SUBLOCALITY_LEVEL_1_name", "ADMIN_LEVEL_5_name", "ADMIN_LEVEL_4_name", "ADMIN_LEVEL_3_name", "ADMIN_LEVEL_2_name", "ADMIN_LEVEL_1_name", "COUNTRY_name"};

    public String getLocationString() {

        int locationLevelsCount = 0;
        String locationString = "";

        for (String locationLevel : locationLevels) {
            if (containsKey(locationLevel)) {
                // On the second level found it returns at once, so the label joins at most two
                // levels. For example, if only ADMIN_LEVEL_2_name and COUNTRY_name are present,
                // the result is "<admin2>, <country>"; if one level is present you get that value
                // alone, and an empty map gives "".
                if (locationLevelsCount != 0) {
                    return locationString + ", " + get(locationLevel);
                }
                locationString = get(locationLevel);
                locationLevelsCount++;
            }
        }

        return locationString;
    }

}
