/*
 * Contract the filter presenter drives: it reads and changes filters through the view and asks the
 * view to redraw fields, dialogs and results.
 */
package olx.com.delorean.view.filter.base;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public interface FilterView extends BaseView {
  void showViewType(String key);
  void updateFilter(String id, Object data);
  void updateSearchFilters(String id, SearchExperienceFilters searchParams);
  void showUserLocation(UserLocation location);
  /**
   * The presenter changes the returned object in place rather than passing back a copy.
   */
  SearchExperienceFilters getFilters();
  UserLocation getUserLocation();
  void saveAndFinish();
  void refreshResults();
  void setupList();
  void showLoadingDialog();
  void hideLoadingDialog();
  void showLocationError();
}
