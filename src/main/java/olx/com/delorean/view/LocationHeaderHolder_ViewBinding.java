/*
 * Attaches LocationHeaderHolder's view fields to children of the row view by id, and detaches them
 * on unbind. Every lookup is required and typed, so a missing or mistyped child throws at
 * construction, and a second unbind throws IllegalStateException.
 */
package olx.com.delorean.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class LocationHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind checks it to reject a repeated call.
   */
  private LocationHeaderHolder target;

  public LocationHeaderHolder_ViewBinding(LocationHeaderHolder target, View source) {
    this.target = target;

    target.locationHeaderText = Utils.findRequiredViewAsType(source, R.id.feed_information, "field 'locationHeaderText'", AppCompatTextView.class);
    target.emptyLocationHeaderText = Utils.findRequiredViewAsType(source, R.id.empty_location, "field 'emptyLocationHeaderText'", AppCompatTextView.class);
    target.locationHeaderContainer = Utils.findRequiredViewAsType(source, R.id.location_header_container, "field 'locationHeaderContainer'", LinearLayout.class);
    target.locationArrow = Utils.findRequiredViewAsType(source, R.id.location_arrow, "field 'locationArrow'", ImageView.class);
    target.locationContainer = Utils.findRequiredViewAsType(source, R.id.location_container, "field 'locationContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocationHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the guard.
    this.target = null;

    target.locationHeaderText = null;
    target.emptyLocationHeaderText = null;
    target.locationHeaderContainer = null;
    target.locationArrow = null;
    target.locationContainer = null;
  }
}
