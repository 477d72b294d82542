/*
 * Fetches search feed pages from the network and rewrites each page's widget list before passing
 * it on. Two passes run in order. The first inserts location headers where the extended-locations
 * state says results move to a wider area, counting each AD item it passes. The second, when
 * advertising is available, inserts an ad slot after every interval AD items and may start one
 * native ad load. Both passes keep counters in the SearchExperienceContext, so one context's pages
 * must be processed in order, and the first page, where hasLoadedContent is false, seeds that
 * state.
 */
package olx.com.delorean.home;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.data.searchexp.repository.SearchExperienceNetwork;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed.ExtendedLocationsOffset;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.SearchResultHeader;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.AdvertisingService.NativeAdsConfiguration;
import olx.com.delorean.domain.service.AdvertisingService.NativeAdsContext;
import olx.com.delorean.domain.service.AdvertisingService.Placement;

public class SearchExperienceRepositoryImpl implements SearchExperienceRepository {

  private final SearchExperienceNetwork network;
  private final SearchExperienceContextRepository contextRepository;
  private final AdvertisingService advertisingService;
  private final TrackingService trackingService;
  private final ABTestService abTestService;

  public SearchExperienceRepositoryImpl(SearchExperienceNetwork network,
      SearchExperienceContextRepository contextRepository, AdvertisingService advertisingService,
      TrackingService trackingService, ABTestService abTestService) {
    this.network = network;
    this.contextRepository = contextRepository;
    this.advertisingService = advertisingService;
    this.trackingService = trackingService;
    this.abTestService = abTestService;
  }

  @Override public Observable<SearchExperienceFeed> getSearchFeed(
      final SearchExperienceContext context) {

    // Raw Function, so the emitted item is cast to SearchExperienceFeed; any exception thrown
    // while processing reaches the subscriber as onError.
    return network.getSearchFeed(context).map(new Function() {
      @Override public Object apply(Object o) throws Exception {
        return processFeed((SearchExperienceFeed) o);
      }

      public SearchExperienceFeed processFeed(SearchExperienceFeed searchExperienceFeed)
          throws Exception {

        // Only the first page sets the extended locations; later pages keep the counters built up
        // so far.
        if (!context.hasLoadedContent()) {
          context.setExtendedLocations(searchExperienceFeed.getExtendedLocations());
        }

        // An empty page is returned unchanged, with no headers or ad slots.
        if (searchExperienceFeed.getAds().size() > 0) {
          // Search header
          if (context.getExtendedLocations().hasPendingOffsets()) {
            // The extra capacity of 5 is only a sizing hint; the list grows past it if more
            // headers are inserted.
            List<SearchExperienceWidget> searchWidgets =
                new ArrayList<>(searchExperienceFeed.getAds().size() + 5);

            // On the first page, when no header is due at position zero, a default header goes to
            // the front of the feed's own list, so that list must be mutable; the loop below then
            // copies it like any other item.
            if (!context.hasLoadedContent() && !context.getExtendedLocations()
                .needsToAddNewHeaderLocation()) {
              searchExperienceFeed.getAds()
                  .add(0, SearchResultHeader.Default(
                      context.getExtendedLocations().getAdsInOriginalLocation(),
                      contextRepository.getUserLocationName()));
            }
            for (int i = 0; i < searchExperienceFeed.getAds().size(); i++) {

              // Checked before each item, so a header lands directly in front of the item at which
              // the next location offset is reached.
              if (context.getExtendedLocations().needsToAddNewHeaderLocation()) {

                ExtendedLocationsOffset prevOffset =
                    context.getExtendedLocations().getPrevOffset();
                ExtendedLocationsOffset nextOffset =
                    context.getExtendedLocations().getNextOffset();
                trackingService.trackNullSearchFill(nextOffset);

                // Position 0 means no results came from the user's own area, so an empty-search
                // header is used; with a previous offset, the header names both locations;
                // otherwise it goes from the user's location to the next one.
                if (nextOffset.getPosition() == 0) {
                  searchWidgets.add(
                      SearchResultHeader.ForEmptySearch(nextOffset.getAdsCount(),
                          nextOffset.getName(), contextRepository.getUserLocationName()));
                } else if (prevOffset != null) {
                  searchWidgets.add(
                      SearchResultHeader.WithExtendedLocation(nextOffset.getAdsCount(),
                          prevOffset.getName(), nextOffset.getName()));
                } else {
                  searchWidgets.add(
                      SearchResultHeader.WithoutExtendedLocation(nextOffset.getAdsCount(),
                          contextRepository.getUserLocationName(), nextOffset.getName()));
                }
              }
              searchWidgets.add(searchExperienceFeed.getAds().get(i));
              // Only AD items advance the count, so headers and other widget types never move
              // where the next header falls.
              if (SearchExperienceWidget.Type.AD.equals(
                  searchExperienceFeed.getAds().get(i).getWidgetType())) {
                context.getExtendedLocations().incrementCurrentAdCount();
              }
            }
            // The rebuilt list replaces the page's list only when offsets are pending; otherwise
            // the original list goes to the ad pass.
            searchExperienceFeed.setAds(searchWidgets);
          }

          if (advertisingService.isAvailable()) {
            AdvertisingService.Target target = resolveTarget(context);
            NativeAdsContext nativeAdsContext =
                advertisingService.createNativeAdsContext(target, Placement.MIDDLE, context,
                    contextRepository.getSearchExperienceFilters());
            NativeAdsConfiguration config =
                resolveNativeAdsConfiguration(context, nativeAdsContext);

            // A missing config or a non-positive interval skips ad insertion; with interval 0 the
            // counter would match before every item.
            if (config != null && config.getInterval() > 0) {
              List<SearchExperienceWidget> searchWidgets =
                  new ArrayList<>(searchExperienceFeed.getAds().size() + 5);
              boolean nativeAdRequested = false;
              for (int i = 0; i < searchExperienceFeed.getAds().size(); i++) {

                // With interval 4 and counter 0, four AD items raise the counter to 4, so the slot
                // goes before the fifth item and the counter resets. The config lives in the
                // context, so a count left over at the end of one page carries into the next.
                if (config.getRemainingOffsetFromLastBatch() == config.getInterval()) {
                  // Every slot on this page gets the same NativeAdsContext object, so all
                  // FluidAdWidgets created here share its state.
                  advertisingService.updateNativeAdContext(nativeAdsContext);
                  // Either banner experiment gets a FluidAdWidget; all other cases get a
                  // NativeAdWidget placeholder.
                  if (abTestService.shouldUseBannerAdsOnly() || abTestService.shouldUseCustomNativeAndBannerAds()) {
                    searchWidgets.add(new FluidAdWidget(nativeAdsContext, advertisingService));
                  } else {
                    searchWidgets.add(new NativeAdWidget());
                  }
                  config.setRemainingOffsetFromLastBatch(0);

                  // Only the first ad slot of a batch triggers a native ad load
                  if (!nativeAdRequested) {

                    // At most one native ad load starts per page, and only for the custom-native
                    // experiment or the mixed experiment in masonry mode.
                    if (abTestService.shouldUseCustomNativeAdsOnly() ||
                        (abTestService.shouldUseCustomNativeAndBannerAds() && context.getVisualizationMode().equals(VisualizationMode.MASONRY))) {

                      advertisingService.loadNativeAd(nativeAdsContext);
                      nativeAdRequested = true;
                    }
                  }
                }
                searchWidgets.add(searchExperienceFeed.getAds().get(i));
                if (SearchExperienceWidget.Type.AD.equals(
                    searchExperienceFeed.getAds().get(i).getWidgetType())) {
                  config.incrementRemainingOffsetFromLastBatch();
                }
              }
              searchExperienceFeed.setAds(searchWidgets);
            }
          }
        }
        return searchExperienceFeed;
      }
    });
  }

  private AdvertisingService.Target resolveTarget(SearchExperienceContext context) {
    // Any active filter targets RESULTS; otherwise the feed counts as HOME.
    return context.hasFilters() ? AdvertisingService.Target.RESULTS : AdvertisingService.Target.HOME;
  }

  private NativeAdsConfiguration resolveNativeAdsConfiguration(SearchExperienceContext context,
      NativeAdsContext nativeAdsContext) {
    NativeAdsConfiguration config;
    // The first page fetches a fresh config and stores it in the context; later pages reuse it, so
    // the slot counter continues across pages.
    if (!context.hasLoadedContent()) {
      config = advertisingService.getNativeAdsConfiguration(nativeAdsContext);
      // The counter starts at interval minus offset, so the first slot appears after offset AD
      // items: offset 3 and interval 10 give 7, and three ADs bring it to 10.
      if (config.getOffset() > 0) {
        config.setRemainingOffsetFromLastBatch(
            ((config.getOffset() - config.getInterval()) * -1));
      }
      context.setNativeAdsConfiguration(config);
    } else {
      config = context.getNativeAdsConfiguration();
    }
    return config;
  }
}
