/*
 * Holds favourite users under data alongside the same list metadata type the ad lists use; absent
 * keys read as null.
 */
package olx.com.delorean.data.entity.favourites;

import java.util.List;

import olx.com.delorean.data.entity.AdsListMetadata;
import olx.com.delorean.domain.entity.user.User;

public class GetFavouriteUserResponse {

    private List<User> data;
    private AdsListMetadata metadata;

    public List<User> getData() {
        return data;
    }

    public AdsListMetadata getMetadata() {
        return metadata;
    }
}
