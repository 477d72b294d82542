/*
 * Splits a feed into carousel and list parts. Ads whose spell text contains "NIGHTMARE" go to the
 * carousel, and only if there are enough of them. The result is a ProcessedFeed, which is how any
 * SearchExperienceWidgetProcessor returns its split.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.util.ArrayList;
import java.util.List;

public class NightmareProcessor implements SearchExperienceWidgetProcessor{

    /**
     * The carousel needs at least this many matching ads.
     */
    private static final int MINIMUM_REQUIRED = 4;

    // Moves ads with a NIGHTMARE spell to the carousel, but only when there are enough of them.
    @Override
    public ProcessedFeed processFeed(List<SearchExperienceWidget> widgets) {
        List<SearchExperienceWidget> others = new ArrayList<>();
        List<SearchExperienceWidget> nightmare = new ArrayList<>();

        for (SearchExperienceWidget widget : widgets) {
            // Non-ad widgets, such as headers or errors, always stay in the list.
            if (!(widget instanceof AdWidget)) {
                others.add(widget);
                continue;
            }
            // Matches on a substring of the spell's text form, so any spell whose text contains
            // the word counts.
            if(((AdWidget) widget).getSpell().toString().contains("NIGHTMARE")) {
                nightmare.add(widget);
            } else {
                others.add(widget);
            }
        }

        // Example: 5 matching ads in 20 widgets gives a carousel of 5 and a list of the other 15,
        // in their original order. 3 matching ads falls to the return below.
        if(nightmare.size() >= MINIMUM_REQUIRED) {
            return new ProcessedFeed(nightmare, others);
        }

        // Below the threshold, the carousel is empty and the caller's own list is returned, not
        // the filtered copy.
        return new ProcessedFeed(new ArrayList<>(), widgets);
    }
}
