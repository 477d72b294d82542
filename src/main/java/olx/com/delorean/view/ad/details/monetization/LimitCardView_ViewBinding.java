/*
 * Binds the four views of the shared card layout to LimitCardView's fields and nulls them on
 * unbind. The IDs are the same ones FeatureAdCardView binds.
 */
package olx.com.delorean.view.ad.details.monetization;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.StatisticsView;

public class LimitCardView_ViewBinding implements Unbinder {
  private LimitCardView target;

  /**
   * Each lookup throws with the quoted field name if the ID is absent from source or the view is
   * of another type.
   */
  public LimitCardView_ViewBinding(LimitCardView target, View source) {
    this.target = target;

    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.feature_ad_statistics_container, "field 'statisticsView'", StatisticsView.class);
    target.featureAdBtn = Utils.findRequiredViewAsType(source, R.id.feature_ad_btn, "field 'featureAdBtn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feature_ad_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.feature_ad_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    LimitCardView target = this.target;
    // Target is nulled before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticsView = null;
    target.featureAdBtn = null;
    target.title = null;
    target.image = null;
  }
}
