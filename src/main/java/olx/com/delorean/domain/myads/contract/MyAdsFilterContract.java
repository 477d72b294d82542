/*
 * Defines the filter screen for the user's ads: the presenter builds labelled, counted filter
 * options and hands them to the view, which supplies the text for the all-ads option.
 */
package olx.com.delorean.domain.myads.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.myads.MyAdsFilter;
import olx.com.delorean.domain.viewmodel.OptionModel;

public interface MyAdsFilterContract {
  interface View extends BaseView {
    void loadFiltersList(List<OptionModel> filterList);

    String getStringForAllFilters();
  }

  interface Actions {
    void buildFiltersList(MyAdsFilter myAdsFilter, int adsUnfilteredTotal);

    void saveSelectedFilter(String filter);

    void trackSelectedFilter(String filter);
  }
}
