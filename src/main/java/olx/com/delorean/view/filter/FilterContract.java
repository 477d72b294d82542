/*
 * Declares the screen callbacks the filter presenter needs on top of FilterView: a clear
 * confirmation, rendering a field list, and the listing status flow.
 */
package olx.com.delorean.view.filter;

import java.util.List;

import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.view.filter.base.FilterView;

public interface FilterContract {

    public interface View2 extends FilterView {

        void showClearConfirmation();

        void showFilters(List<FilterField> filterFields);

        void openListingStatusFlow();
    }
}
