/*
 * Sets FeatureAdTouchpointView's three text views by id from a source view, and nulls them again
 * on unbind. Each lookup is optional, so an id missing from the inflated layout leaves its field
 * null; the view's null checks allow for this.
 */
package olx.com.delorean.view.myads;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class FeatureAdTouchpointView_ViewBinding implements Unbinder {
  private FeatureAdTouchpointView target;

  public FeatureAdTouchpointView_ViewBinding(FeatureAdTouchpointView target, View source) {
    this.target = target;

    target.packageTitle = Utils.findOptionalViewAsType(source, R.id.package_title, "field 'packageTitle'", TextView.class);
    target.packageInfoText = Utils.findOptionalViewAsType(source, R.id.package_info_text, "field 'packageInfoText'", TextView.class);
    target.featureAdBtn = Utils.findOptionalViewAsType(source, R.id.feature_ad_btn, "field 'featureAdBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    FeatureAdTouchpointView target = this.target;
    // A second unbind throws, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageTitle = null;
    target.packageInfoText = null;
    target.featureAdBtn = null;
  }
}
