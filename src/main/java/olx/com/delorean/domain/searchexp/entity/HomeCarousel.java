/*
 * Wraps a list of widgets as one CAROUSEL item, so a horizontal row can sit inside the feed. It
 * keeps the list it is given and does not copy it.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.util.List;

public class HomeCarousel implements SearchExperienceWidget {

    private List<SearchExperienceWidget> searchExperienceWidgets;

    public HomeCarousel(List<SearchExperienceWidget> searchExperienceWidgets) {
        this.searchExperienceWidgets = searchExperienceWidgets;
    }

    public List<SearchExperienceWidget> getSearchExperienceWidgets() {
        return searchExperienceWidgets;
    }

    @Override
    public Type getWidgetType() {
        return Type.CAROUSEL;
    }
}
