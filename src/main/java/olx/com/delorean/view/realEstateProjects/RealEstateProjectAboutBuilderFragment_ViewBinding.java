/*
 * Butter Knife binding that, on construction, finds the four views named by the fragment's
 * @BindView fields inside the source view and assigns them. It fails if an id is missing or its
 * view has another type. unbind clears those fields so the fragment drops its view references.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.letgo.ar.R;

public class RealEstateProjectAboutBuilderFragment_ViewBinding implements Unbinder {
  private RealEstateProjectAboutBuilderFragment target;

  public RealEstateProjectAboutBuilderFragment_ViewBinding(
      RealEstateProjectAboutBuilderFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception raised when the view is absent or has
    // the wrong type.
    target.builderImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.builderImage, "field 'builderImage'", ImageView.class);
    target.builderName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.builderName, "field 'builderName'", TextView.class);
    target.builderDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.builderDescription, "field 'builderDescription'", TextView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RealEstateProjectAboutBuilderFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.builderImage = null;
    target.builderName = null;
    target.builderDescription = null;
    target.toolbar = null;
  }
}
