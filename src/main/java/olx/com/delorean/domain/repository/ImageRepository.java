package olx.com.delorean.domain.repository;

import java.util.Map;

/**
 * Repository for retrieving images and resources for the app.
 */

public interface ImageRepository {

    /**
     * Provide resource id for drawable name.
     *
     * @param drawableName the drawable name
     * @return the resource id of the drawable
     */
    int provideResourceIdForDrawable(String drawableName);

    /**
     * Gets category drawable map.
     *
     * @return the category drawable map
     */
    Map<String, Integer> getCategoryDrawableMap();

}
