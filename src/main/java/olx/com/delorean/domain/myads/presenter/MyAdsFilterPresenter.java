/*
 * Builds the option list for the ads filter screen. The list starts with an all-ads entry carrying
 * the unfiltered total, followed by one entry per status of the given filter. Each label is
 * suffixed with its count and flagged if it matches the selected filter. start() resets the
 * selection to all-ads, and saveSelectedFilter replaces it.
 */
package olx.com.delorean.domain.myads.presenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.myads.MyAdsFilter;
import olx.com.delorean.domain.myads.contract.MyAdsFilterContract;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.domain.viewmodel.OptionModel;

public class MyAdsFilterPresenter extends BasePresenter<MyAdsFilterContract.View> implements MyAdsFilterContract.Actions {
  public static final String KEY_ALL = "";

  private Disposable disposable;
  private List<OptionModel> filtersList;
  private String selectedFilter;
  private TrackingService trackingService;

  MyAdsFilterPresenter(TrackingService trackingService) {
    this.trackingService = trackingService;
  }

  @Override
  public void start() {
    selectedFilter = KEY_ALL;
  }

  @Override
  public void stop() {
    if (disposable != null) {
      disposable.dispose();
    }
    super.stop();
  }

  @Override
  public void saveSelectedFilter(String selectedFilter) {
    this.selectedFilter = selectedFilter;
  }

  @Override
  public void buildFiltersList(MyAdsFilter myAdsFilter, int total) {
    filtersList = new ArrayList<>();

    disposable = Observable
        .fromIterable(myAdsFilter.getStatus())
        .map(status -> buildOption(status.getKey(), status.getLabel(), status.getCount()))
        .startWith(buildOption(KEY_ALL, view.getStringForAllFilters(), total))
        .subscribe(model -> filtersList.add(model), Throwable::printStackTrace, () -> view.loadFiltersList(filtersList));
  }

  private OptionModel buildOption(String filter, String label, int count) {
    return new OptionModel(filter, TextUtils.buildStringWithCounter(label, count), isSelected(filter));
  }

  /**
   * Needs start() or saveSelectedFilter to have run first; while selectedFilter is still null this
   * call throws.
   */
  private boolean isSelected(String filter) {
    return selectedFilter.equals(filter);
  }

  @Override
  public void trackSelectedFilter(String filter) {
    trackingService.tapMyAdsFilter(filter);
  }
}
