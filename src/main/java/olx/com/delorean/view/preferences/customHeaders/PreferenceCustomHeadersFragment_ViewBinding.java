/*
 * Looks up the four views of the custom headers layout and assigns them to the fragment's fields,
 * then nulls them on unbind. The binding holds the fragment until unbind; a second unbind throws
 * IllegalStateException since target is already null.
 */
package olx.com.delorean.view.preferences.customHeaders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PreferenceCustomHeadersFragment_ViewBinding implements Unbinder {
  private PreferenceCustomHeadersFragment target;

  public PreferenceCustomHeadersFragment_ViewBinding(PreferenceCustomHeadersFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, naming the field in the
    // message. A failure here leaves earlier fields set and later ones unset.
    target.keyField = Utils.findRequiredViewAsType(source, R.id.key_field, "field 'keyField'", EditText.class);
    target.valueField = Utils.findRequiredViewAsType(source, R.id.value_field, "field 'valueField'", EditText.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", ImageView.class);
    target.customHeadersList = Utils.findRequiredViewAsType(source, R.id.custom_headers_list, "field 'customHeadersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreferenceCustomHeadersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // The fields are cleared after target is nulled, so the binding no longer holds the fragment
    // and the fragment no longer holds the views.
    target.keyField = null;
    target.valueField = null;
    target.addBtn = null;
    target.customHeadersList = null;
  }
}
