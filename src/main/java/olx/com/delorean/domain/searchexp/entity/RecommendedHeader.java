package olx.com.delorean.domain.searchexp.entity;

/**
 * The header above the recommended ads of the home feed.
 */
public class RecommendedHeader implements SearchExperienceWidget {

    @Override
    public SearchExperienceWidget.Type getWidgetType() {
        return Type.RECOMMENDED_HEADER;
    }
}
