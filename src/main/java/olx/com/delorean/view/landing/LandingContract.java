/*
 * Declares the view contract that the landing presenter casts its view to. It is a filter view
 * that can also render a list of filter fields and return search-experience filters.
 */
package olx.com.delorean.view.landing;

import java.util.List;

import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.view.filter.base.FilterView;

public interface LandingContract {

  interface View2 extends FilterView {

    void showFilterFields(List<FilterField> fields);

    @Override
    SearchExperienceFilters getFilters();
  }
}
