/*
 * Binds the fragment's documentsList field to the RecyclerView with id documents_list in the given
 * root view; findRequiredViewAsType fails if that view is missing or has another type. unbind sets
 * the field to null and forgets the target, so calling it a second time throws
 * IllegalStateException.
 */
package olx.com.delorean.view.billing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class InvoicesDocumentsFragment_ViewBinding implements Unbinder {
  private InvoicesDocumentsFragment target;

  public InvoicesDocumentsFragment_ViewBinding(InvoicesDocumentsFragment target, View source) {
    this.target = target;

    target.documentsList = Utils.findRequiredViewAsType(source, R.id.documents_list, "field 'documentsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InvoicesDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentsList = null;
  }
}
