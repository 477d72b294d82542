/*
 * Connects SliderHolder's annotated view fields to views inside its row layout and releases them
 * again. The constructor looks up each id in the source view and assigns it to the holder, failing
 * if a view is missing or of the wrong type. unbind sets those fields back to null.
 */
package olx.com.delorean.view.filter.list;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letgo.ar.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SliderHolder_ViewBinding implements Unbinder {
  private SliderHolder target;

  public SliderHolder_ViewBinding(SliderHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", RangeSeekBar.class);
    target.viewIndicators = Utils.findRequiredView(source, R.id.view_indicators, "field 'viewIndicators'");
    target.minLabel = Utils.findRequiredViewAsType(source, R.id.min_label, "field 'minLabel'", EditText.class);
    target.maxLabel = Utils.findRequiredViewAsType(source, R.id.max_label, "field 'maxLabel'", EditText.class);
  }

  @Override
  public void unbind() {
    SliderHolder target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.seekBar = null;
    target.viewIndicators = null;
    target.minLabel = null;
    target.maxLabel = null;
  }
}
