/*
 * Single-method source of the search feed, which returns an Observable built for the given search
 * context.
 */
package olx.com.delorean.domain.searchexp.repository;

import io.reactivex.Observable;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed;

public interface SearchExperienceRepository {
    Observable<SearchExperienceFeed> getSearchFeed(SearchExperienceContext searchContext);
}
