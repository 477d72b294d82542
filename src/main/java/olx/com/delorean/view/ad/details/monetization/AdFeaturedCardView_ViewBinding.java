/*
 * Wires the six child views of the featured card layout into AdFeaturedCardView's fields and nulls
 * them on unbind. The IDs match the ones in that view's BindView annotations.
 */
package olx.com.delorean.view.ad.details.monetization;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.StatisticsView;

public class AdFeaturedCardView_ViewBinding implements Unbinder {
  private AdFeaturedCardView target;

  /**
   * Each typed lookup throws, naming the quoted field, if the ID is missing from source or the
   * view has another type. This keeps the card from running with a null statistics or text view.
   */
  public AdFeaturedCardView_ViewBinding(AdFeaturedCardView target, View source) {
    this.target = target;

    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.feature_ad_statistics_container, "field 'statisticsView'", StatisticsView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'packageName'", TextView.class);
    target.remainingTime = Utils.findRequiredViewAsType(source, R.id.remaining_time, "field 'remainingTime'", TextView.class);
    target.topPositionTxt = Utils.findRequiredViewAsType(source, R.id.top_position, "field 'topPositionTxt'", TextView.class);
    target.getNoticedTxt = Utils.findRequiredViewAsType(source, R.id.get_noticed, "field 'getNoticedTxt'", TextView.class);
    target.packageExposureTxt = Utils.findRequiredViewAsType(source, R.id.package_exposure, "field 'packageExposureTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AdFeaturedCardView target = this.target;
    // The target reference is cleared before the fields, so a second unbind fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticsView = null;
    target.packageName = null;
    target.remainingTime = null;
    target.topPositionTxt = null;
    target.getNoticedTxt = null;
    target.packageExposureTxt = null;
  }
}
