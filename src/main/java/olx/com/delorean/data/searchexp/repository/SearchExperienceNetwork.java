/*
 * Turns a search experience context into an observable feed of ad widgets. A context with filters
 * calls searchAds, using query params built from the context repository's filters, user location
 * and last GPS location. Otherwise it calls getFeed with the tracking identifier and the home
 * query params. Both response mappers read the next-page cursor from the "page" parameter of the
 * next-page URL and store the feed version on the context. They also stamp each ad with that
 * version, convert it to an AdWidget with its favourite flag, and report the results to tracking.
 * The search path also builds extended-location sections and may write the applied sorting back
 * through the context repository.
 */
package olx.com.delorean.data.searchexp.repository;

import android.net.Uri;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import olx.com.delorean.data.searchexp.entity.FeedMetadata;
import olx.com.delorean.data.entity.relevance.feed.FeedSection;
import olx.com.delorean.data.searchexp.contract.SearchExperienceApi;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiHomeQueryMapper;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiSearchQueryMapper;
import olx.com.delorean.domain.entity.ApiMetadataResponse;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.entity.AdWidget;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.TextUtils;

/**
 * Class responsible for returning the {@link SearchExperienceFeed}, which is used to fill the search page.
 * Depending on the {@link SearchExperienceContext} object state, this class returns an "Ad only"
 * feed (listing), or the home screen feed.
 * {@link SearchExperienceRepository}
 * {@link SearchExperienceContext}
 */
public class SearchExperienceNetwork implements SearchExperienceRepository {

    private final SearchExperienceApi searchExperienceApi;
    private final SearchExperienceApiHomeQueryMapper homeQueryMapper;
    private final SearchExperienceApiSearchQueryMapper searchQueryMapper;
    private final TrackingService trackingService;
    private final FavouritesRepository favouritesRepository;
    private final SearchExperienceContextRepository searchExperienceContextRepository;
    private final DateResourcesRepository dateResourcesRepository;
    private final TrackingContextRepository trackingContextRepository;
    private final ABTestService abTestService;

    public SearchExperienceNetwork(SearchExperienceApi searchExperienceApi,
                                   SearchExperienceApiHomeQueryMapper homeQueryMapper,
                                   SearchExperienceApiSearchQueryMapper searchQueryMapper,
                                   TrackingService trackingService,
                                   FavouritesRepository favouritesRepository,
                                   SearchExperienceContextRepository searchExperienceContextRepository,
                                   DateResourcesRepository dateResourcesRepository,
                                   TrackingContextRepository trackingContextRepository,
                                   ABTestService abTestService) {

        this.searchExperienceApi = searchExperienceApi;
        this.homeQueryMapper = homeQueryMapper;
        this.searchQueryMapper = searchQueryMapper;
        this.trackingService = trackingService;
        this.favouritesRepository = favouritesRepository;
        this.searchExperienceContextRepository = searchExperienceContextRepository;
        this.dateResourcesRepository = dateResourcesRepository;
        this.trackingContextRepository = trackingContextRepository;
        this.abTestService = abTestService;
    }

    @Override
    public Observable<SearchExperienceFeed> getSearchFeed(SearchExperienceContext searchExperienceContext) {
        // An empty cursor means the first page is being fetched, so a new result-set timestamp is
        // started before the request.
        if (TextUtils.isEmpty(searchExperienceContext.getCursor())) {
            searchExperienceContext.setResultSetTimestamp(trackingService.resetResultSetTimestamp());
        }
        if (searchExperienceContext.hasFilters()) {
            return searchExperienceApi.searchAds(searchQueryMapper
                    .getQueryParams(searchExperienceContext, searchExperienceContextRepository
                                    .getSearchExperienceFilters(),
                            searchExperienceContextRepository.getUserLocation(),
                            searchExperienceContextRepository.getLastGPSLocation()))
                    .map(apiMetadataResponse -> {
                                // Stored before the ads are converted, because each ad below
                                // copies the feed version from the context.
                                searchExperienceContext
                                        .setFeedVersion(apiMetadataResponse.getMetadata()
                                                .getFeedVersion());
                                SearchExperienceFeed.ExtendedLocations extendedLocations = null;
                                // The "page" query parameter of the next-page URL becomes the
                                // cursor for the following request. It is null when the URL is
                                // empty or missing.
                                String nextPageCursor =
                                        !TextUtils.isEmpty(apiMetadataResponse.getMetadata()
                                                .getNextPageUrl()) ?
                                                Uri.parse(apiMetadataResponse.getMetadata()
                                                        .getNextPageUrl())
                                                        .getQueryParameter("page") :
                                                null;
                                // Sections are walked from last to first so that each section's
                                // size is the gap up to the next section's offset, or up to the
                                // total for the last one. For example, total 50 with offsets [0,
                                // 20, 35] gives sizes 20, 15 and 15. The reverse call also
                                // reorders the metadata's own list in place.
                                List<FeedSection> extendedLocationsRaw =
                                        apiMetadataResponse.getMetadata().getSections();
                                if (extendedLocationsRaw != null) {
                                    int sizeAux = extendedLocationsRaw.size();
                                    List<SearchExperienceFeed.ExtendedLocationsOffset>
                                            extendedLocationsOffsetList = new ArrayList<>(sizeAux);
                                    long offset = apiMetadataResponse.getMetadata().getTotal();
                                    Collections.reverse(extendedLocationsRaw);
                                    for (FeedSection feedSection: extendedLocationsRaw) {
                                        long size = offset - feedSection.getOffset();
                                        if (feedSection.getLocation() != null) {
                                            SearchExperienceFeed.ExtendedLocationsOffset auxExtendedLocations =
                                                    new SearchExperienceFeed.ExtendedLocationsOffset(
                                                            sizeAux, feedSection.getOffset(), size,
                                                            feedSection.getLocation().getId(),
                                                            feedSection.getLocation().getName(),
                                                            feedSection.getLocation().getType());
                                            extendedLocationsOffsetList.add(auxExtendedLocations);
                                            // The first constructor argument counts down from the
                                            // number of sections and only drops for sections that
                                            // have a location. With three located sections, the
                                            // original order gets 1, 2 and 3 once the list is
                                            // reversed back. A section with no location is skipped
                                            // but still moves the offset.
                                            sizeAux--;
                                        }
                                        offset = feedSection.getOffset();
                                    }
                                    Collections.reverse(extendedLocationsOffsetList);
                                    extendedLocations = new SearchExperienceFeed
                                            .ExtendedLocations(extendedLocationsOffsetList);
                                }
                                SearchExperienceFeed searchExperienceFeed =
                                        new SearchExperienceFeed(
                                        nextPageCursor, extendedLocations, apiMetadataResponse.getMetadata().getTotal
                                        (),
                                        apiMetadataResponse.getData().size(), apiMetadataResponse.getMetadata()
                                        .getAppliedSortingKey());

                                // Only before the context has loaded content does the server's
                                // applied sorting key go to setSorting. This keeps the stored
                                // sorting in line with what the server used for the first page.
                                if (!TextUtils.isEmpty(searchExperienceFeed.getSortingApplied())
                                        && !searchExperienceContext.hasLoadedContent()) {
                                    searchExperienceContextRepository.setSorting(searchExperienceFeed
                                            .getSortingApplied());
                                }

                                for (AdItem adItem : apiMetadataResponse.getData()) {
                                    adItem.setFeedVersion(searchExperienceContext.getFeedVersion());
                                    searchExperienceFeed.getAds().add(convertAdItemToAdWidget(adItem));
                                }

                                trackListingResults(searchExperienceContext, apiMetadataResponse);
                                return searchExperienceFeed;
                            }
                    );
        } else {
            // The home path has no extended locations and uses "" as its sorting, so nothing is
            // written back to the context repository.
            return searchExperienceApi
                    .getFeed(trackingService.getHydraIdentifier(),
                            homeQueryMapper
                                    .getQueryParams(searchExperienceContext,
                                            searchExperienceContextRepository
                                                    .getUserLocation(),
                                            searchExperienceContextRepository
                                                    .getLastGPSLocation()))
                    .map(apiMetadataResponse -> {
                        String nextPageCursor =
                                !TextUtils.isEmpty(apiMetadataResponse.getMetadata().getNextPageUrl()) ?
                                        Uri.parse(apiMetadataResponse.getMetadata().getNextPageUrl())
                                                .getQueryParameter("page") :
                                        null;
                        searchExperienceContext.setFeedVersion(apiMetadataResponse.getMetadata()
                                .getFeedVersion());
                        SearchExperienceFeed searchExperienceFeed =
                                new SearchExperienceFeed(
                                        nextPageCursor, null, apiMetadataResponse.getMetadata().getTotal(),
                                        apiMetadataResponse.getData().size(), "");

                        for (AdItem adItem : apiMetadataResponse.getData()) {
                            adItem.setFeedVersion(searchExperienceContext.getFeedVersion());
                            searchExperienceFeed.getAds().add(convertAdItemToAdWidget(adItem));
                        }

                        trackListingResults(searchExperienceContext, apiMetadataResponse);
                        return searchExperienceFeed;
                    });
        }
    }

    /**
     * A context with no cursor is reported as page 0. Any other cursor must be a number, or
     * parseInt throws inside the response mapper and the observable emits an error.
     */
    private void trackListingResults(SearchExperienceContext searchExperienceContext,
                                     ApiMetadataResponse<List<AdItem>, FeedMetadata> apiMetadataResponse) {
        String cursor = searchExperienceContext.getCursor();
        if (TextUtils.isEmpty(cursor)) {
            cursor = "0";
        }

        abTestService.isNightmareCarouselOn();

        // Sets the experiment variant label on the tracking context before the listing event is
        // sent, so that the event below carries it.
        trackingContextRepository.setSingleEventExperimentVariant(abTestService.shouldSendNoCoordinates() ?
                "NO_COORDINATES" :
                "USER_COORDINATES");

        trackingService.onListingResults(apiMetadataResponse.getData().size(),
                Integer.parseInt(cursor),
                apiMetadataResponse.getMetadata().getTotal(),
                apiMetadataResponse.getMetadata().getFeedVersion(),
                trackingContextRepository.getSearchParams());
    }

    /**
     * The creation date is formatted through the date resources repository. The favourite flag is
     * looked up for each ad at conversion time, so it shows the state at the moment the page is
     * mapped.
     */
    private AdWidget convertAdItemToAdWidget(AdItem adItem) {
        return new AdWidget(
                adItem.getId(),
                adItem.getCategoryId(),
                adItem.getTitle(),
                adItem.getMainInfo(),
                dateResourcesRepository.getTodayOrShortDate(adItem.getCreationFirstDate()),
                adItem.getLocationString(),
                adItem.getStatusAd(),
                adItem.getFirstImageURL(),
                adItem.getFirstImageAspectRatio(),
                adItem.getLabel(),
                adItem.getSpell(),
                adItem.getFeedVersion(),
                adItem.isFeatured(),
                favouritesRepository.isAdFavourite(adItem.getId()));
    }

}
