/*
 * Adds MapFieldView's inactive overlay on top of the base map field binding. The parent
 * constructor binds its own views first. Unbind clears mapInactive, throws if called twice, and
 * then runs the parent's unbind.
 */
package olx.com.delorean.view.map;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.BaseMapFieldView_ViewBinding;

public class MapFieldView_ViewBinding extends BaseMapFieldView_ViewBinding {
  private MapFieldView target;

  public MapFieldView_ViewBinding(MapFieldView target, View source) {
    super(target, source);

    this.target = target;

    target.mapInactive = Utils.findRequiredViewAsType(source, R.id.map_inactive, "field 'mapInactive'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MapFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapInactive = null;

    super.unbind();
  }
}
