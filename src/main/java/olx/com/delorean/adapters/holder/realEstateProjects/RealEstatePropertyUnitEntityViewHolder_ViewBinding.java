/*
 * Binding helper for the unit row. The constructor finds five views plus the unit layout and keeps
 * the layout view in its own field. It sets a DebouncingOnClickListener on that layout, which
 * calls the holder's onItemClickListener. unbind nulls all six holder fields, removes that click
 * listener and drops its own references, and throws if it is called twice.
 */
package olx.com.delorean.adapters.holder.realEstateProjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class RealEstatePropertyUnitEntityViewHolder_ViewBinding implements Unbinder {
  private RealEstatePropertyUnitEntityViewHolder target;

  private View unitLayoutView;

  public RealEstatePropertyUnitEntityViewHolder_ViewBinding(
      final RealEstatePropertyUnitEntityViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.unitParams = Utils.findRequiredViewAsType(source, R.id.unitParams, "field 'unitParams'", TextView.class);
    target.superBuildupArea = Utils.findRequiredViewAsType(source, R.id.superBuildupArea, "field 'superBuildupArea'", TextView.class);
    target.carpetArea = Utils.findRequiredViewAsType(source, R.id.carpetArea, "field 'carpetArea'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    View view;
    // The layout is looked up once as a plain View and then cast for the field, so the same
    // instance both fills unitLayout and receives the click listener.
    view = Utils.findRequiredView(source, R.id.unitLayout, "field 'unitLayout' and method 'onItemClickListener'");
    target.unitLayout = Utils.castView(view, R.id.unitLayout, "field 'unitLayout'", ConstraintLayout.class);
    unitLayoutView = view;
    // The debouncing listener suppresses repeat clicks until its posted reset runs on the main
    // thread, so a quick double tap yields a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    RealEstatePropertyUnitEntityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.unitParams = null;
    target.superBuildupArea = null;
    target.carpetArea = null;
    target.price = null;
    target.unitLayout = null;

    // The separately kept view is needed because target.unitLayout is already null here; removing
    // the listener stops clicks from reaching the released holder.
    unitLayoutView.setOnClickListener(null);
    unitLayoutView = null;
  }
}
