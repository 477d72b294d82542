/*
 * Binds the four child views of the shared card layout to FeatureAdCardView's fields and nulls
 * them on unbind. The LimitCardView and LimitFreeCardView bindings use the same four IDs.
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

public class FeatureAdCardView_ViewBinding implements Unbinder {
  private FeatureAdCardView target;

  /**
   * A missing ID or a wrong view type makes the lookup throw, with the quoted field name in the
   * message.
   */
  public FeatureAdCardView_ViewBinding(FeatureAdCardView target, View source) {
    this.target = target;

    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.feature_ad_statistics_container, "field 'statisticsView'", StatisticsView.class);
    target.featureAdBtn = Utils.findRequiredViewAsType(source, R.id.feature_ad_btn, "field 'featureAdBtn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.feature_ad_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.feature_ad_image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeatureAdCardView target = this.target;
    // Throws when the binding was already cleared, because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statisticsView = null;
    target.featureAdBtn = null;
    target.title = null;
    target.image = null;
  }
}
