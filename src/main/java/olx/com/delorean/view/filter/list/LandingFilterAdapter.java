/*
 * Variant of the filter adapter for a landing screen, showing at most the first two fields. Slider
 * and list rows use landing layouts; every other type falls back to the parent's holder choice.
 */
package olx.com.delorean.view.filter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.adapters.holder.ListItemHolder;
import olx.com.delorean.domain.entity.filter.search_fields.FilterType;

public class LandingFilterAdapter extends FilterAdapter {
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override public FilterHolder createHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    FilterType filterType = FilterType.getByOrdinal(viewType);
    switch (filterType) {
      case SLIDER:
        return new SliderHolder(
            inflater.inflate(R.layout.item_landing_slider, parent, false), this);
      case LIST:
        return new ListItemHolder(
            inflater.inflate(R.layout.item_landing_list, parent, false));
          default:
        return super.createHolder(parent, viewType);
    }
  }

  @Override public int getItemCount() {
    // With three fields only positions 0 and 1 are bound; with one field, only one row is.
    return items == null ? 0 : Math.min(2, items.size());
  }
}
