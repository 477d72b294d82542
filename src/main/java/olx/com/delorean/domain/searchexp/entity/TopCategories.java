/*
 * Widget of type CATEGORIES_HEADER that wraps a list of top categories, which starts empty.
 */
package olx.com.delorean.domain.searchexp.entity;

import java.util.ArrayList;
import java.util.List;

public class TopCategories implements SearchExperienceWidget {
    /**
     * The getter returns this live list, so callers fill it in place. get throws for any index
     * outside the list.
     */
    List<TopCategory> topCategories = new ArrayList<TopCategory>();

    public List<TopCategory> getTopCategories() {
        return topCategories;
    }

    public TopCategory get(int index) {
        return topCategories.get(index);
    }

    @Override
    public SearchExperienceWidget.Type getWidgetType() {
        return Type.CATEGORIES_HEADER;
    }
}
