/*
 * View holder for the static location header row. bind is a no-op, and the factory inflates the
 * layout and marks it full span in a staggered grid.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.letgo.ar.R;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;

public class LocationHeaderViewHolder extends WidgetViewHolder {

  public LocationHeaderViewHolder(View itemView, WidgetActionListener listener) {
    super(itemView, listener);
  }

  @Override public void bind(SearchExperienceWidget widget, int widgetIndex) {

  }

  public static View createLocationHeaderView(ViewGroup parent) {
    View loadingView =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_location_header, parent, false);
    StaggeredGridLayoutManager.LayoutParams params =
        (StaggeredGridLayoutManager.LayoutParams) loadingView.getLayoutParams();
    // Needs the parent to supply StaggeredGridLayoutManager.LayoutParams, otherwise the cast
    // throws; full span stretches the header across all columns.
    params.setFullSpan(true);
    return loadingView;
  }
}
