/*
 * Reports which grid positions of a search result feed the user has scrolled past, in batches of
 * at most 30. attach installs a staggered grid layout manager and a scroll listener; both call
 * trackScrolledPositions after a non-empty layout or when scrolling stops. That method raises the
 * context's last seen ad position. Once 30 or more positions lie past the last tracked one,
 * sendViewedListings encodes them and sends them to the tracking service. The bound
 * SearchExperienceContext holds both positions, so bindSearchContext must come before any tracking
 * or scroll position call.
 */
package olx.com.delorean.tracking;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.Spell;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.entity.AdWidget;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.home.SearchExperienceAdapter;
import olx.com.delorean.injection.ApplicationComponent;

public class ListingViewTracker {

    /**
     * Package-visible so that ListingViewTracker_MembersInjector can assign these fields.
     */
    TrackingService trackingService;
    TrackingParams userType;
    TrackingContextRepository contextRepository;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Span count of the grid; trackScrolledPositions reads this many entries of the last-visible
     * array.
     */
    private int columnCount;
    private String feedVersion;
    private String listingOrigin;
    private SearchExperienceContext searchContext;

    public ListingViewTracker(int columnCount, ApplicationComponent app) {
        this.columnCount = columnCount;
        app.inject(this);
    }

    public void trackScrolledPositions(SearchExperienceAdapter adapter, StaggeredGridLayoutManager staggeredGridLayoutManager) {
        synchronized (this) {
            if (isContentLoaded()) {
                // Passing null lets the layout manager allocate an array with one entry per span.
                int[] lastVisibleItems = staggeredGridLayoutManager.findLastVisibleItemPositions((int[]) null);
                for (int i = 0; i < columnCount; i++) {
                    int visibleItemPosition = lastVisibleItems[i];
                    // Only ad widgets move the last seen position, and that position only ever
                    // grows.
                    if (visibleItemPosition != RecyclerView.NO_POSITION && adapter.getWidgetType2(visibleItemPosition) == SearchExperienceWidget.Type.AD) {
                        if (searchContext.getLastSeenPosition() < visibleItemPosition) {
                            searchContext.setLastSeenPosition(visibleItemPosition);
                        }
                    }
                }

                // Counts both ends inclusively: a last tracked position of 0 and a last seen
                // position of 29 give 30, which triggers a send.
                int positionsViewedWithoutTrackingBeforeThreshold = searchContext.getLastSeenPosition() - searchContext.getLastTrackedPosition() + 1;
                if (positionsViewedWithoutTrackingBeforeThreshold >= 30) {
                    sendViewedListings(adapter);
                }
            }
        }
    }

    public void sendViewedListings(SearchExperienceAdapter adapter) {
        synchronized (this) {
            if (adapter.getItemCount() > 0) {
                int diff = searchContext.getLastSeenPosition() - searchContext.getLastTrackedPosition();
                if (diff > 0) {
                    diff += 1;
                    // A last tracked position of 0 starts the batch at 0 itself; after that, each
                    // batch starts one past the last tracked position. For example, tracked 0 and
                    // seen 45 give a diff of 46, so positions 0 to 29 are sent; the next call
                    // covers 30 to 45.
                    int fromPosition = searchContext.getLastTrackedPosition() > 0 ? searchContext.getLastTrackedPosition() + 1 : searchContext.getLastTrackedPosition();
                    // at most 30 positions are sent per batch
                    int toPosition = diff > 30 ? fromPosition + 30 - 1 : searchContext.getLastSeenPosition();
                    List<String> viewed = new ArrayList<>();
                    List<String> adsViewed = new ArrayList<>();
                    // Stops early at the adapter's item count, yet toPosition is still stored as
                    // tracked.
                    for (int i = fromPosition; i <= toPosition && i < adapter.getItemCount(); i++) {
                        SearchExperienceWidget widget = adapter.getWidget(i);
                        if (widget != null) {
                            viewed.add(describeWidget(widget));
                            if (SearchExperienceWidget.Type.AD.equals(widget.getWidgetType())) {
                                adsViewed.add(describeAd((AdWidget) widget));
                            }
                        } else {
                            viewed.add("H");
                        }
                    }

                    if (viewed.size() > 0) {
                        Map<String, Object> params = contextRepository.getSearchParams();
                        trackingService.viewListings(listingOrigin, 0L, fromPosition, viewed, params, feedVersion, adsViewed);
                        // Advanced only when something was sent, so positions past the adapter's
                        // end are tried again later.
                        searchContext.setLastTrackedPosition(toPosition);
                    }

                }
            }
        }
    }

    private String describeAd(AdWidget widget) {
        // Encodes id:favourite/followed; for example, favourite ad 123 gives 123:1/0, and followed
        // is always 0.
        int favorite = widget.isFavourite() ? 1 : 0, followed = 0;
        return widget.getId() + ":" + favorite + "/" + followed;
    }

    /**
     * Native and fluid ads become N, ads become an encoded spell and id, and any other widget type
     * becomes X.
     */
    private String describeWidget(SearchExperienceWidget widget) {
        switch (widget.getWidgetType()) {
            case NATIVE_AD:
            case FLUID_AD:
                return "N";
            case AD:
                return describeAdWithSpell((AdWidget) widget);
            default:
                return "X";
        }
    }

    private String describeAdWithSpell(AdWidget widget) {
        String spellType;
        if (widget.isFeatured()) {
            spellType = "T";
        } else {
            spellType = "O";
        }
        Spell spell = widget.getSpell();
        // Without a spell the type letter is repeated: featured ad 99 gives TT:99, or T5:99 with
        // spell 5.
        String spellNumber = spell == null ? spellType : String.valueOf(spell.getId());
        return spellType + spellNumber + ":" + widget.getId();
    }

    private StaggeredGridLayoutManager createLayoutManager(final SearchExperienceAdapter adapter) {
        return new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                super.onLayoutCompleted(state);
                // Empty layouts are ignored, so an empty adapter does not trigger tracking.
                if (state.getItemCount() > 0) {
                    ListingViewTracker.this.trackScrolledPositions(adapter, ListingViewTracker.this.layoutManager);
                }
            }
        };
    }

    public void attach(RecyclerView recyclerView, final SearchExperienceAdapter adapter) {
        this.layoutManager = this.createLayoutManager(adapter);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ListingViewTracker.this.trackScrolledPositions(adapter, ListingViewTracker.this.layoutManager);
                }
            }
        });
    }

    public void bindSearchContext(SearchExperienceContext searchContext) {
        this.searchContext = searchContext;
        this.listingOrigin = contextRepository.getListingOrigin();
        this.feedVersion = searchContext.getFeedVersion();
        // The timestamp is forwarded only when the context has one.
        if (searchContext.getResultSetTimestamp() != null) {
            trackingService.setResultSetTimestamp(searchContext.getResultSetTimestamp());
        }
    }

    public boolean isContentLoaded() {
        return searchContext.hasLoadedContent();
    }

    public void setScrollPosition(int amount) {
        searchContext.setScrollingPosition(amount);
    }

    public int getScrollPosition() {
        return searchContext.getScrollingPosition();
    }
}
