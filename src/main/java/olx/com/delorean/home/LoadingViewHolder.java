/*
 * View holder for the feed's loading row. It displays a fixed inflated layout, so binding does
 * nothing, and the static factory makes the row span every column of the staggered grid.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.letgo.ar.R;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;

public class LoadingViewHolder extends WidgetViewHolder {

  public LoadingViewHolder(View itemView, WidgetActionListener listener) {
    super(itemView, listener);
  }

  /**
   * Nothing to bind: the row shows the same static layout whatever the widget or index.
   */
  @Override public void bind(SearchExperienceWidget widget, int widgetIndex) {

  }

  public static View createLoadingView(ViewGroup parent) {
    View loadingView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_loading, parent, false);
    StaggeredGridLayoutManager.LayoutParams params =
        (StaggeredGridLayoutManager.LayoutParams) loadingView.getLayoutParams();
    // The cast assumes the parent uses StaggeredGridLayoutManager; full span places the row across
    // all columns instead of in one.
    params.setFullSpan(true);
    return loadingView;
  }
}
