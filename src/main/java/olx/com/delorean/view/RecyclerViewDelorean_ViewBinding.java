/*
 * ButterKnife binding for RecyclerViewDelorean: it looks up the list, empty view, progress title
 * and progress bar by id and clears them on unbind.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class RecyclerViewDelorean_ViewBinding implements Unbinder {
  private RecyclerViewDelorean target;

  public RecyclerViewDelorean_ViewBinding(RecyclerViewDelorean target, View source) {
    this.target = target;

    target.recyclerViewWithEmptyView = Utils.findRequiredViewAsType(source, R.id.rv_delorean_list, "field 'recyclerViewWithEmptyView'", RecyclerViewWithEmptyView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.rv_delorean_empty_view, "field 'emptyView'", DefaultEmptyView.class);
    target.progressBarTitle = Utils.findRequiredViewAsType(source, R.id.rv_delorean_progess_bar_title, "field 'progressBarTitle'", TextView.class);
    // The progress bar is looked up as a plain View, so any view type under that id is accepted.
    target.progressBar = Utils.findRequiredView(source, R.id.rv_delorean_progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    RecyclerViewDelorean target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the four fields of the view are null until it is bound again.
    target.recyclerViewWithEmptyView = null;
    target.emptyView = null;
    target.progressBarTitle = null;
    target.progressBar = null;
  }
}
