/*
 * Builds a body naming one ad in an ads list; the list is a mutable ArrayList returned directly,
 * so more ids can be appended.
 */
package olx.com.delorean.data.entity.favourites;

import java.util.ArrayList;
import java.util.List;

public class UpdateFavouriteAdRequestBody {

    private List<String> ads;

    public UpdateFavouriteAdRequestBody(String adId) {
        ads = new ArrayList<>();
        ads.add(adId);
    }

    public List<String> getAds() {
        return ads;
    }
}
