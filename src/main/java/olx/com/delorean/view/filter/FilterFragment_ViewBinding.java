/*
 * Binds the apply button of a FilterFragment. The base binding runs first, then the required view
 * is looked up, stored on the fragment, and given a debounced click listener that calls
 * onPerformSearch. unbind undoes this in reverse and may run only once.
 */
package olx.com.delorean.view.filter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.filter.base.BaseFilterFragment_ViewBinding;

public class FilterFragment_ViewBinding extends BaseFilterFragment_ViewBinding {
  private FilterFragment target;

  private View filterApplyView;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no such view. The text names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.filter_apply, "field 'applyFilter' and method 'onPerformSearch'");
    target.applyFilter = view;
    filterApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPerformSearch();
      }
    });
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyFilter = null;

    // Removing the listener means a late click cannot call into a fragment whose bindings are
    // gone.
    filterApplyView.setOnClickListener(null);
    filterApplyView = null;

    super.unbind();
  }
}
