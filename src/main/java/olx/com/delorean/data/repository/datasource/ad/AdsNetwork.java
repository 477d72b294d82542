/*
 * Implements the ads repository on top of the network client: each method calls one AdsClient
 * endpoint and converts what it emits into a domain object inside a map operator, so no conversion
 * runs before the returned Observable emits. Listing and feed calls hand the raw response to an
 * injected mapper, while getAd assembles the item itself from the response metadata, the place
 * mapper, the categorization repository and the logged-in user id. Delete and mark-as-sold reduce
 * the reply to a plain true. All collaborators arrive through the constructor and are never
 * reassigned, so the class keeps no state between calls.
 */
package olx.com.delorean.data.repository.datasource.ad;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import olx.com.delorean.data.entity.GetPossibleBuyersResponse;
import olx.com.delorean.data.entity.ad.AdItemResponse;
import olx.com.delorean.data.entity.listing.BoughtAdsResponse;
import olx.com.delorean.data.entity.listing.GetListingResponse;
import olx.com.delorean.data.entity.listing.PublishedAdsResponse;
import olx.com.delorean.data.entity.location_tree.PlaceTreeEntity;
import olx.com.delorean.data.mapper.BoughtItemListingMapper;
import olx.com.delorean.data.mapper.ListingFeedMapper;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.PublishedItemListingMapper;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.Feed;
import olx.com.delorean.domain.entity.listing.AdItemListing;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

import retrofit2.Response;

public class AdsNetwork implements AdsRepository {
    private final AdsClient client;
    private final PublishedItemListingMapper publishedItemListingMapper;
    private final ListingFeedMapper listingFeedMapper;
    private final BoughtItemListingMapper boughtItemListingMapper;
    /**
     * Used only by getAd, to build the item's fields after the rest of the item has been filled.
     */
    private final CategorizationRepository categorizationRepository;
    private final PlaceMapper placeMapper;
    /**
     * Asked for the logged-in user's id on every getAd mapping, so ownership reflects the session
     * when the response arrives, not when this object was built.
     */
    private final UserSessionRepository userSessionRepository;

    public AdsNetwork(AdsClient client, PublishedItemListingMapper publishedItemListingMapper,
            ListingFeedMapper listingFeedMapper, BoughtItemListingMapper boughtItemListingMapper,
            CategorizationRepository categorizationRepository, PlaceMapper placeMapper,
            UserSessionRepository userSessionRepository) {
        this.client = client;
        this.publishedItemListingMapper = publishedItemListingMapper;
        this.listingFeedMapper = listingFeedMapper;
        this.boughtItemListingMapper = boughtItemListingMapper;
        this.categorizationRepository = categorizationRepository;
        this.placeMapper = placeMapper;
        this.userSessionRepository = userSessionRepository;
    }

    @Override public Observable<Boolean> deleteAd(String adId, String reason, String buyerId) {
        // The Response itself is ignored, status code included, so every reply that reaches the
        // map becomes true; a failed call shows up only through the stream's error path.
        return this.client.deleteItem(adId, reason, buyerId).map(new Function<Response<Void>, Boolean>() {
            @Override public Boolean apply(Response<Void> response) throws Exception {
                return true;
            }
        });
    }

    /**
     * Same mapping as deleteAd: true for any delivered response from the client's markAsSold call.
     */
    @Override public Observable<Boolean> markAsSold(String adId, String reason, String buyerId) {
        return this.client.markAsSold(adId, reason, buyerId).map(new Function<Response<Void>, Boolean>() {
            @Override public Boolean apply(Response<Void> response) throws Exception {
                return true;
            }
        });
    }

    @Override public Observable<AdItem> getAd(String adId) {
        return this.client.getItem(adId).map(new Function<AdItemResponse, AdItem>() {
            @Override public AdItem apply(AdItemResponse adItemResponse) throws Exception {
                // The item comes straight from the payload and is mutated in place before being
                // returned; every following step reads the metadata block, so the response must
                // carry one.
                AdItem adItem = adItemResponse.getData();
                // The owner is looked up in the metadata by the ad's own user id rather than read
                // from the ad data.
                adItem.setUser(adItemResponse.getMetadata().getUser(adItem.getUserId()));
                adItem.setMetaPanels(adItemResponse.getMetadata().getPanels());
                List<PlaceTreeEntity> entities = adItemResponse.getMetadata().getLocations();
                // Only the first location entity is used: with two entities, only entities.get(0)
                // is mapped. With a null or empty list, or a first place tree whose getFirst() is
                // null, the item's user location stays as delivered.
                if (entities != null && !entities.isEmpty()) {
                    PlaceTree placeTree = AdsNetwork.this.placeMapper.map(entities.get(0));
                    if (placeTree.getFirst() != null) {
                        adItem.setUserLocation(new UserLocation(placeTree.getFirst()));
                    }
                }
                adItem.setMetaMainParameters(adItemResponse.getMetadata().getMainParameters());
                // Runs last, after data and metadata have been copied onto the item; the second
                // argument is isMyAd checked against the logged-in id, so the categorization
                // repository can return a different field set for the owner's own ad.
                adItem.setFields(AdsNetwork.this.categorizationRepository.getFields(adItem, adItem.isMyAd(AdsNetwork.this.userSessionRepository.getUserIdLogged())));
                return adItem;
            }
        });
    }

    @Override public Observable<Feed> getAds(Map<String, Object> filtersMap) {
        return this.client.getAds(filtersMap).map(new Function<GetListingResponse, Feed>() {
            @Override public Feed apply(GetListingResponse response) throws Exception {
                return AdsNetwork.this.listingFeedMapper.map(response);
            }
        });
    }

    /**
     * Same conversion as getAds through the same feed mapper; only the client endpoint differs.
     */
    @Override public Observable<Feed> searchAds(Map<String, Object> filtersMap) {
        return this.client.searchAds(filtersMap).map(new Function<GetListingResponse, Feed>() {
            @Override public Feed apply(GetListingResponse response) throws Exception {
                return AdsNetwork.this.listingFeedMapper.map(response);
            }
        });
    }

    /**
     * Limit, cursor and status are forwarded unchanged to the client; the mapper only converts the
     * single page that comes back.
     */
    @Override public Observable<AdItemListing> getPublishedAds(String userId, int limit, String cursor, String status) {
        return this.client.getPublishedItems(userId, limit, cursor, status).map(new Function<PublishedAdsResponse, AdItemListing>() {
            @Override public AdItemListing apply(PublishedAdsResponse publishedAdsResponse) throws Exception {
                return AdsNetwork.this.publishedItemListingMapper.map(publishedAdsResponse);
            }
        });
    }

    /**
     * Mirrors getPublishedAds for bought items, without a status filter and with its own mapper.
     */
    @Override public Observable<AdItemListing> getBoughtAds(String userId, int limit, String cursor) {
        return this.client.getBoughtItems(userId, limit, cursor).map(new Function<BoughtAdsResponse, AdItemListing>() {
            @Override public AdItemListing apply(BoughtAdsResponse boughtAdsResponse) throws Exception {
                return AdsNetwork.this.boughtItemListingMapper.map(boughtAdsResponse);
            }
        });
    }

    @Override public Observable<List<User>> getPossibleBuyers(String adId) {
        return this.client.getPossibleBuyers(adId).map(new Function<GetPossibleBuyersResponse, List<User>>() {
            @Override public List<User> apply(GetPossibleBuyersResponse possibleBuyersResponse) throws Exception {
                // The raw cast converts nothing: whatever list getData returns is handed on
                // unchanged, typed as List<User>.
                return (List) possibleBuyersResponse.getData();
            }
        });
    }
}
