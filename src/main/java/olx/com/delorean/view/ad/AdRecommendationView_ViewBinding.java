/*
 * Looks up the progress view and the carousel RecyclerView of an AdRecommendationView by id, and
 * nulls both fields on unbind.
 */
package olx.com.delorean.view.ad;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class AdRecommendationView_ViewBinding implements Unbinder {
  private AdRecommendationView target;

  public AdRecommendationView_ViewBinding(AdRecommendationView target, View source) {
    this.target = target;

    // This lookup accepts a view of any type, while the carousel lookup below fails unless that
    // view is a RecyclerView.
    target.progressView = Utils.findRequiredView(source, R.id.progress_load, "field 'progressView'");
    target.carousel = Utils.findRequiredViewAsType(source, R.id.ad_commendations_carousel, "field 'carousel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdRecommendationView target = this.target;
    // Unbinding a second time throws, because the first unbind already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.carousel = null;
  }
}
