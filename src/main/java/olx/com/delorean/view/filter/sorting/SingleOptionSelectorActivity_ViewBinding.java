/*
 * ButterKnife binding for SingleOptionSelectorActivity. The constructor binds the superclass's
 * toolbar views and then finds recyclerView in the given view. unbind clears the field before
 * unbinding the superclass.
 */
package olx.com.delorean.view.filter.sorting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.view.base.ToolbarActivity_ViewBinding;

public class SingleOptionSelectorActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private SingleOptionSelectorActivity target;

  public SingleOptionSelectorActivity_ViewBinding(SingleOptionSelectorActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleOptionSelectorActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
