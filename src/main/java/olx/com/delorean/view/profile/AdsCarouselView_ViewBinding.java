/*
 * Connects an AdsCarouselView to its child views. The constructor looks up each required id in the
 * source hierarchy and stores it in the target's fields. It also attaches a debounced click
 * handler to the view-more link that calls viewMoreClick. unbind reverses this once, clearing the
 * fields and the handler.
 */
package olx.com.delorean.view.profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdsCarouselView_ViewBinding implements Unbinder {
  private AdsCarouselView target;

  /**
   * Kept here so unbind can still detach the click listener after the target's own viewMore field
   * has been cleared.
   */
  private View viewMoreView;

  public AdsCarouselView_ViewBinding(final AdsCarouselView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore' and method 'viewMoreClick'");
    target.viewMore = Utils.castView(view, R.id.view_more, "field 'viewMore'", TextView.class);
    viewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewMoreClick();
      }
    });
    target.progressView = Utils.findRequiredView(source, R.id.progress_load, "field 'progressView'");
    target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdsCarouselView target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewMore = null;
    target.progressView = null;
    target.carousel = null;

    viewMoreView.setOnClickListener(null);
    viewMoreView = null;
  }
}
