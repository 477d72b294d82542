/*
 * Represents the whole-country row and keeps the country place in static fields shared by every
 * instance and caller. On each call whose list has one, updateCountryDefinitionIfNeeded overwrites
 * them with the first COUNTRY level that has an id.
 */
package olx.com.delorean.domain.entity.location;

import java.util.List;

/**
 * The row that picks the whole country. Holds the country place, learnt from the first level path
 * that holds it.
 */
public class WholeCountryItem implements LocationVisitable {

    public static final String COUNTRY_TYPE = "COUNTRY";

    public static long PLACE_ID;
    public static PlaceDescription PLACE_DESCRIPTION;
    public static boolean WAS_PLACE_ID_UPDATED;

    private final String name;

    public WholeCountryItem(String name) {
        this.name = name;
    }

    public static void updateCountryDefinitionIfNeeded(List<PlaceDescription> levels) {
        if (levels == null) {
            return;
        }
        for (PlaceDescription level : levels) {
            if (COUNTRY_TYPE.equals(level.getType()) && level.getId() != null) {
                PLACE_ID = level.getId();
                PLACE_DESCRIPTION = level;
                WAS_PLACE_ID_UPDATED = true;
                return;
            }
        }
    }

    public static boolean isWholeCountry(long placeId, String type) {
        // Before any update PLACE_ID is 0, so a placeId of 0 matches too. A COUNTRY type matches
        // whatever the id.
        return placeId == PLACE_ID || COUNTRY_TYPE.equals(type);
    }

    public String getName() {
        return name;
    }

    @Override
    public void visitLocation(LocationVisitor visitor) {
        visitor.accept(this);
    }
}
