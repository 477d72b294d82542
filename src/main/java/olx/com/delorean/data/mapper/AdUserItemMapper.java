/*
 * Attaches to each ad in a page the user and feed version taken from the accompanying feed
 * metadata, then returns the ads in a new list.
 */
package olx.com.delorean.data.mapper;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.searchexp.entity.FeedMetadata;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.mapper.Mapper;

public class AdUserItemMapper extends Mapper<Pair<List<AdItem>, FeedMetadata>, List<AdItem>> {

    public AdUserItemMapper() {
    }

    @Override
    public List<AdItem> map(Pair<List<AdItem>, FeedMetadata> pair) {
        List<AdItem> adList = pair.first;
        FeedMetadata metadata = pair.second;
        // A null ad list yields an empty list, and in that case the metadata is never read.
        if (adList != null) {
            for (AdItem ad : adList) {
                User user = metadata.getUser(ad.getUserId());
                String feedVersion = metadata.getFeedVersion();
                ad.setUser(user);
                ad.setFeedVersion(feedVersion);
            }
            // The ads are changed in place and only the list container is new, so the caller's
            // list and the result hold the same ad objects.
            List<AdItem> newList = new ArrayList<>(adList);
            return newList;
        } else {
            return new ArrayList<>();
        }
    }
}
