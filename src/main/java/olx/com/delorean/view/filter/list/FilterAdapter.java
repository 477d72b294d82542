/*
 * Feeds a list of filter fields to a RecyclerView, choosing a row holder by each field's filter
 * type and letting the field fill that holder. getItemViewType turns the field's type into its
 * ordinal, and createHolder turns that ordinal back into a FilterType to pick a layout and holder
 * class. On bind the adapter first passes its selectable filter to the holder, then lets the field
 * populate it. Slider and open-input holders get the adapter as an InputPoster, which keeps one
 * pending action for runPendingAction to run later.
 */
package olx.com.delorean.view.filter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.adapters.holder.ListItemHolder;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.entity.filter.search_fields.FilterType;
import olx.com.delorean.domain.entity.filter.search_fields.ISelectableFilter;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public class FilterAdapter extends RecyclerView.Adapter implements OpenInputHolder.InputPoster {
  public List<FilterField> items = new ArrayList<>();
  /**
   * Holds only the last action posted. It is not cleared after running, so calling
   * runPendingAction twice runs the same action twice.
   */
  private Runnable pendingAction;
  private ISelectableFilter selectableFilter;
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((FilterHolder) holder, position);
  }

  public FilterHolder createHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    FilterType filterType = FilterType.getByOrdinal(viewType);
    switch (filterType) {
      case SLIDER:
        return new SliderHolder(
            inflater.inflate(R.layout.range_filter_view, parent, false),
            this);
      case BUTTON_SCROLL:
        return new ScrollButtonGroupHolder(
            inflater.inflate(R.layout.button_scroll_filter_view, parent, false));
      case ONELINE_BUTTON_SCROLL:
        return new ScrollButtonGroupHolder(
            inflater.inflate(R.layout.button_scroll_sort_filter_view, parent, false));
      case BUTTON_SELECT:
        return new ButtonGroupHolder(inflater.inflate(R.layout.button_filter_view, parent, false));
      case SINGLE_SELECTION:
        return new SingleOptionHolder(
            inflater.inflate(R.layout.item_preference, parent, false));
      case OPEN_INPUT:
        return new OpenInputHolder(
            inflater.inflate(R.layout.open_input_view, parent, false), this);

      // Every other type, LIST included, gets a plain list row built on the same layout as single
      // selection.
      default:
        return new ListItemHolder(
            inflater.inflate(R.layout.item_preference, parent, false));
    }
  }

  public void bindHolder(FilterHolder holder, int position) {
    // Set before populate because the holders pass this filter to onSelected from their click and
    // range callbacks.
    holder.setSelectableFilter(selectableFilter);
    items.get(position).populate(holder);
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public void setSelectableFilter(ISelectableFilter selectableFilter) {
    this.selectableFilter = selectableFilter;
  }

  /**
   * Copies the fields into the existing list rather than keeping the caller's list, then redraws
   * every row.
   */
  public void setItems(List<FilterField> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).getViewHolderType().ordinal();
  }

  /**
   * Only the first field with a matching id is updated, and an unknown id changes nothing.
   * Open-input rows get the new data without a rebind, so their views are left as they are.
   */
  public void updateFieldData(String fieldId, Object data) {
    for (int i = 0; i < items.size(); i++) {
      FilterField field = items.get(i);
      if (fieldId.equals(field.getId())) {
        field.setData(data);
        if (!field.getViewHolderType().equals(FilterType.OPEN_INPUT)) {
          notifyItemChanged(i);
        }
        break;
      }
    }
  }

  public void updateFieldSelection(String fieldId, SearchExperienceFilters filters) {
    for (int i = 0; i < items.size(); i++) {
      FilterField field = items.get(i);
      if (fieldId.equals(field.getId())) {
        field.retrieveCurrentSelection(filters);
        notifyItemChanged(i);
        break;
      }
    }
  }

  public void runPendingAction() {
    if (pendingAction != null) {
      pendingAction.run();
    }
  }

  @Override public void postRunnable(Runnable action) {
    this.pendingAction = action;
  }
}
