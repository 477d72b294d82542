package olx.com.delorean.domain.entity.filter.search_fields;

import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.filter.types.SearchRequest;

/**
 * A search filter: its id and value, and what it adds to a search request.
 */
public interface IAdFilter {

    String getId();

    Object getValue();

    List<SearchRequest> getDynamicParams();

    Map<String, String> getSearchParams();

    boolean isFixed();
}
