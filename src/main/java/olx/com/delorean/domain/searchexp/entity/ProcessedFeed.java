/*
 * Holds the two lists a SearchExperienceWidgetProcessor produces: widgets for the carousel and
 * widgets for the main list. It stores the references it is given. NightmareProcessor can return
 * the caller's own input list as the list part.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.util.List;

public class ProcessedFeed {

    private List<SearchExperienceWidget> carouselElements;
    private List<SearchExperienceWidget> listElements;

    public ProcessedFeed(List<SearchExperienceWidget> carousel, List<SearchExperienceWidget> list) {
        this.carouselElements = carousel;
        this.listElements = list;
    }

    public List<SearchExperienceWidget> getListElements() {
        return listElements;
    }

    public List<SearchExperienceWidget> getCarouselElements() {
        return carouselElements;
    }
}
