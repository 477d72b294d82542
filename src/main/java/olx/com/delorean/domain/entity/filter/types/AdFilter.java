/*
 * Base class for ad search filters. Filters compare by id. A subclass gets no dynamic params, an
 * empty search-param map and a non-fixed flag unless it overrides those methods.
 */
package olx.com.delorean.domain.entity.filter.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.filter.search_fields.IAdFilter;

public abstract class AdFilter implements IAdFilter {
    /**
     * Two filters are equal when their hash codes match, and the hash code is the hash of getId().
     * So filters with the same id are equal whatever their values are.
     */
    @Override public boolean equals(Object o) {
        return o.hashCode() == this.hashCode();
    }

    @Override public int hashCode() {
        return getId().hashCode();
    }

    @Override public List<SearchRequest> getDynamicParams() {
        return new ArrayList<>();
    }

    @Override public Map<String, String> getSearchParams() {
        return new HashMap<>();
    }

    @Override public boolean isFixed() {
        return false;
    }
}
