/*
 * Resolves the download button and the four TextViews of an InvoiceDocumentHolder from its item
 * layout, and clears those references on unbind.
 */
package olx.com.delorean.adapters.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class InvoiceDocumentHolder_ViewBinding implements Unbinder {
  private InvoiceDocumentHolder target;

  public InvoiceDocumentHolder_ViewBinding(InvoiceDocumentHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its class: download_btn must be an
    // ImageButton and the other four must be TextViews. Otherwise construction fails with the
    // field name in the message.
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'downloadBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.creditsLabel = Utils.findRequiredViewAsType(source, R.id.credits_label, "field 'creditsLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceDocumentHolder target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the holder's view fields are null, so calling bind() on it would fail.
    target.downloadBtn = null;
    target.title = null;
    target.date = null;
    target.value = null;
    target.creditsLabel = null;
  }
}
