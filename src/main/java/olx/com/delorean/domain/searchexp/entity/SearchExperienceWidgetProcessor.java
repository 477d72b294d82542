/*
 * Splits a widget list into a ProcessedFeed of carousel and list parts. NightmareProcessor is one
 * implementation.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.util.List;

public interface SearchExperienceWidgetProcessor {

    ProcessedFeed processFeed(List<SearchExperienceWidget> widgets);

}
