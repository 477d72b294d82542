package olx.com.delorean.domain.searchexp.entity;

/**
 * The row shown at the end of the feed while the next page loads.
 */
public class LoadingWidget implements SearchExperienceWidget {

    @Override
    public SearchExperienceWidget.Type getWidgetType() {
        return Type.LOADING;
    }
}
