/*
 * One page of feed results: the next-page cursor, the total count, the sorting the server applied,
 * the ads, and an ExtendedLocations schedule. The schedule says at which ad counts a location
 * header goes in. The caller increments the ad count for each ad, asks
 * needsToAddNewHeaderLocation, and when it gets true calls getNextOffset, which moves on to the
 * next offset. getPrevOffset then returns the offset last taken.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.util.ArrayList;
import java.util.List;

public class SearchExperienceFeed {

    private String cursor;
    private ExtendedLocations extendedLocations;
    private List<SearchExperienceWidget> ads;
    private long total;
    private String sortingApplied;

    public SearchExperienceFeed(String cursor, ExtendedLocations offsets, long total, int pageSize, String sortingApplied) {
        this.cursor = cursor;
        this.extendedLocations = offsets;
        // A null offsets argument becomes an empty schedule, so getExtendedLocations never returns
        // null from a fresh feed.
        if (this.extendedLocations == null) {
            this.extendedLocations = new ExtendedLocations(new ArrayList<>());
        }
        this.total = total;
        this.sortingApplied = sortingApplied;
        // pageSize is only the initial capacity. The list starts empty, and setAds replaces it.
        ads = new ArrayList<>(pageSize);
    }

    public String getCursor() {
        return cursor;
    }

    public List<SearchExperienceWidget> getAds() {
        return ads;
    }

    public void setAds(List<SearchExperienceWidget> ads) {
        this.ads = ads;
    }

    public long getTotal() {
        return total;
    }

    public String getSortingApplied() {
        return sortingApplied;
    }

    public ExtendedLocations getExtendedLocations() {
        return extendedLocations;
    }

    public static class ExtendedLocations {
        /**
         * The step used to look back from nextOffset to the offset taken last.
         */
        private static final int ONE_ELEMENT = 1;
        private List<ExtendedLocationsOffset> offsets;
        /**
         * Number of ads counted so far, compared with offset positions.
         */
        private long currentAdCount = 0;
        private int offsetsCount;
        /**
         * Index of the first offset not yet taken by getNextOffset.
         */
        private int nextOffset = 0;
        private long adsInOriginalLocation = 0;

        public ExtendedLocations(List<ExtendedLocationsOffset> offsets) {
            this.offsets = offsets;
            if (this.offsets.size() > 0) {
                // Example: offsets at positions 12 and 30 give 12 here. With no offsets it stays
                // 0.
                this.adsInOriginalLocation = this.offsets.get(0).position;
            }
            // Fixed at construction. hasPendingOffsets compares against this count, while
            // needsToAddNewHeaderLocation uses the list's current size.
            offsetsCount = this.offsets.size();
        }

        public void incrementCurrentAdCount() {
            currentAdCount++;
        }

        public boolean needsToAddNewHeaderLocation() {
            if (nextOffset >= offsets.size()) {
                return false;
            }
            // Needs an exact match. Example: with offsets at 12 and 30 this is true after the 12th
            // increment. Once getNextOffset has run it is true again at 30. The check must
            // therefore run after each increment, or a position can be passed without a match.
            return currentAdCount == offsets.get(nextOffset).getPosition();
        }

        public ExtendedLocationsOffset getPrevOffset() {
            // Null before any offset has been taken. Otherwise it is the offset that getNextOffset
            // returned last.
            return (nextOffset < ONE_ELEMENT) ? null : offsets.get(nextOffset - ONE_ELEMENT);
        }

        public ExtendedLocationsOffset getNextOffset() {
            // Returns the current offset and then moves on. Call it only while hasPendingOffsets
            // is true, or List.get throws IndexOutOfBoundsException.
            return offsets.get(nextOffset++);
        }

        public boolean hasPendingOffsets() {
            return nextOffset < offsetsCount;
        }

        public long getAdsInOriginalLocation() {
            return adsInOriginalLocation;
        }
    }

    public static class ExtendedLocationsOffset {
        private int position;
        private long id;
        private String name;
        private String type;
        private int offsetIndex;
        private long adsCount;

        /**
         * The parameter order (offsetIndex, position, adsCount, id, name, type) differs from the
         * field order, so take care when adding arguments.
         */
        public ExtendedLocationsOffset(int offsetIndex, int position, long adsCount, long id, String name, String type) {
            this.position = position;
            this.id = id;
            this.name = name;
            this.type = type;
            this.offsetIndex = offsetIndex;
            this.adsCount = adsCount;
        }

        public int getPosition() {
            return position;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getOffsetIndex() {
            return offsetIndex;
        }

        public long getAdsCount() {
            return adsCount;
        }
    }
}
