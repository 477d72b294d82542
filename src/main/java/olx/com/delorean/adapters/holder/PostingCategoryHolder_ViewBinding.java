/*
 * Resolves the subcategory and parent-category TextViews and the chevron ImageView of a
 * PostingCategoryHolder from its item layout, and clears them on unbind.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PostingCategoryHolder_ViewBinding implements Unbinder {
  private PostingCategoryHolder target;

  public PostingCategoryHolder_ViewBinding(PostingCategoryHolder target, View source) {
    this.target = target;

    // Construction fails if any of the three ids is missing or points to a view of the wrong
    // class. The message names the field.
    target.subcategory = Utils.findRequiredViewAsType(source, R.id.subcategory, "field 'subcategory'", TextView.class);
    target.parentCategory = Utils.findRequiredViewAsType(source, R.id.parent_category, "field 'parentCategory'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostingCategoryHolder target = this.target;
    // After the first unbind(), target is null, so any repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three view fields are set to null, so the holder must be bound again before bind() is
    // used.
    target.subcategory = null;
    target.parentCategory = null;
    target.chevron = null;
  }
}
