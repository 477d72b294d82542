/*
 * Place suggestion for search. It holds a name, a country, coordinates, a history flag and an icon
 * resource. Through Search it gives the name as title and the country as subtitle, no category,
 * type PLACE and suggestion type SAVED_SEARCH. Equality and hashing use only the name.
 */
package olx.com.delorean.domain.entity.listing;

import java.io.Serializable;

import olx.com.delorean.domain.entity.search.Search;
import olx.com.delorean.domain.entity.search.SearchType;
import olx.com.delorean.domain.entity.search.SuggestionType;

public class Place implements Serializable, Search {

	/**
	 * Fixed id that Java serialization checks when reading a stored Place.
	 */
	private static final long serialVersionUID = 169L;

	private final String name;
	private final String country;
	private final double latitude;
	private final double longitude;
	private final boolean fromHistory;
	private final int defaultIconResource;

    public Place(String name, String country, double latitude, double longitude, boolean isFromHistory, int defaultIconResource) {
		this.name = name;
		this.country = country;
		this.latitude = latitude;
		this.longitude = longitude;
		this.fromHistory = isFromHistory;
        this.defaultIconResource = defaultIconResource;
    }

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getCountry() {
		return country;
	}

    @Override
    public boolean isFromHistory() {
        return fromHistory;
    }

    @Override public String getTitle() {
        return name;
    }

    @Override public String getSubtitle() {
        return country;
    }

    @Override public boolean showIcon() {
        return true;
    }

    @Override public String categoryId() {
        return null;
    }

    @Override public String subcategoryId() {
        return null;
    }

    @Override public int getDefaultIcon() {
        return defaultIconResource;
    }

    @Override public SearchType getType() {
        return SearchType.PLACE;
    }

    @Override public SuggestionType getSuggestionType() {
        return SuggestionType.SAVED_SEARCH;
    }

	@Override
	public boolean equals(Object o) {
        // Null and any object that is not a Place are never equal to a Place.
        if (o == null || !(o instanceof Place)) {
            return false;
        }

        if (o == this) {
            return true;
        }

        Place that = (Place) o;
        // Only names are compared, so two places with the same name but different coordinates are
        // equal. The name must be non-null.
        return this.name.equals(that.name);
	}

	@Override public int hashCode() {
		int hash = 17;
		// Result is 17 * 31 * name hash, with int overflow wrapping. For example, a name hash of 1
		// gives 527. The hash depends only on the name, which keeps it consistent with equals.
		hash *= 31 * name.hashCode();
		return hash;
	}


}
