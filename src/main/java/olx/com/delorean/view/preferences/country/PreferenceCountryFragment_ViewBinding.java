/*
 * Binds the fragment's country RecyclerView from its layout and clears it on unbind. A second
 * unbind throws IllegalStateException because target is nulled the first time.
 */
package olx.com.delorean.view.preferences.country;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class PreferenceCountryFragment_ViewBinding implements Unbinder {
  private PreferenceCountryFragment target;

  public PreferenceCountryFragment_ViewBinding(PreferenceCountryFragment target, View source) {
    this.target = target;

    // Throws if the view id is missing or is not a RecyclerView; the quoted field name appears in
    // that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.preference_countries_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreferenceCountryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.list = null;
  }
}
