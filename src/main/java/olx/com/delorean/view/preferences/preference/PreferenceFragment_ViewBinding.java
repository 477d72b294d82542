/*
 * Connects PreferenceFragment's layout to its fields. The constructor looks up three views by id
 * in source and wires the real estate button to onViewClicked; unbind reverses both steps.
 */
package olx.com.delorean.view.preferences.preference;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.RecyclerViewDelorean;

public class PreferenceFragment_ViewBinding implements Unbinder {
  private PreferenceFragment target;

  /**
   * Kept so unbind can remove the click listener from the same button view.
   */
  private View realEstateClickView;

  public PreferenceFragment_ViewBinding(final PreferenceFragment target, View source) {
    this.target = target;

    target.rvdTesting = Utils.findRequiredViewAsType(source, R.id.preference_testing_list, "field 'rvdTesting'", RecyclerViewDelorean.class);
    target.preferenceTesting = Utils.findRequiredView(source, R.id.preference_testing, "field 'preferenceTesting'");
    View view;
    // Required lookups fail fast if the layout lacks the id; the description string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.btn_real_estate, "field 'btnRealEstate' and method 'onViewClicked'");
    target.btnRealEstate = Utils.castView(view, R.id.btn_real_estate, "field 'btnRealEstate'", AppCompatButton.class);
    realEstateClickView = view;
    // The debouncing listener ignores repeated clicks in quick succession before delegating to the
    // fragment.
    realEstateClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreferenceFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvdTesting = null;
    target.preferenceTesting = null;
    target.btnRealEstate = null;

    realEstateClickView.setOnClickListener(null);
    realEstateClickView = null;
  }
}
