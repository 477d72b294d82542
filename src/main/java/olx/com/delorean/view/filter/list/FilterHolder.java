/*
 * Base for the filter row holders: it keeps the selectable filter that the adapter hands over
 * before each bind, and gives each populate overload of IFieldPopulable an empty body. The adapter
 * passes a holder to a field's populate. A subclass overrides only the overloads for the field
 * types it displays, so a field bound to a holder that does not handle its type leaves the row
 * unchanged.
 */
package olx.com.delorean.view.filter.list;

import android.view.View;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.domain.entity.filter.search_fields.ButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.CategoryFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.IFieldPopulable;
import olx.com.delorean.domain.entity.filter.search_fields.ISelectableFilter;
import olx.com.delorean.domain.entity.filter.search_fields.LocationFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.RangeFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.ScrollButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SelectFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SingleOptionFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SliderFilterField;

public abstract class FilterHolder extends BaseHolder implements IFieldPopulable {

  /**
   * Passed to a field's onSelected when a subclass applies the user's choice. It holds whatever
   * the adapter set last, and stays null until setSelectableFilter is called.
   */
  protected ISelectableFilter selectedFilter;

  public FilterHolder(View itemView) {
    super(itemView);
  }

  public void setSelectableFilter(ISelectableFilter selectedFilter) {
    this.selectedFilter = selectedFilter;
  }

  @Override public void populate(SliderFilterField filterField) {
    // override if needed
  }

  @Override public void populate(ButtonGroupFilterField filterField) {
    // override if needed
  }

  @Override public void populate(ScrollButtonGroupFilterField filterField) {
    // override if needed
  }

  @Override public void populate(SingleOptionFilterField filterField) {
    // override if needed
  }

  @Override public void populate(SelectFilterField filterField) {
    // override if needed
  }

  @Override public void populate(LocationFilterField filterField) {
    // override if needed
  }

  @Override public void populate(RangeFilterField filterField) {
    // override if needed
  }

  @Override public void populate(CategoryFilterField filterField) {
    // override if needed
  }
}
