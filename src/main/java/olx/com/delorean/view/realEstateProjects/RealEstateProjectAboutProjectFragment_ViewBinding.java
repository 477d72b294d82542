/*
 * Butter Knife binding that finds and assigns the fragment's two headings, its highlights view,
 * its description text and its toolbar from the source view, failing if any id is missing or its
 * view has another type. unbind nulls the same five fields and can run only once.
 */
package olx.com.delorean.view.realEstateProjects;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.letgo.ar.R;

import olx.com.delorean.view.realEstateProjects.views.RealEstateProjectDetailHighlightsView;

public class RealEstateProjectAboutProjectFragment_ViewBinding implements Unbinder {
  private RealEstateProjectAboutProjectFragment target;

  public RealEstateProjectAboutProjectFragment_ViewBinding(
      RealEstateProjectAboutProjectFragment target, View source) {
    this.target = target;

    target.projectHighlightsHeading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.projectHighlightsHeading, "field 'projectHighlightsHeading'", TextView.class);
    // The highlights field is bound as RealEstateProjectDetailHighlightsView, so the view at this
    // id must be of that class or the lookup throws.
    target.projectHighlights = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.projectHighlights, "field 'projectHighlights'", RealEstateProjectDetailHighlightsView.class);
    target.projectDescriptionHeading = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.projectDescriptionHeading, "field 'projectDescriptionHeading'", TextView.class);
    target.projectDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.projectDescription, "field 'projectDescription'", TextView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RealEstateProjectAboutProjectFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectHighlightsHeading = null;
    target.projectHighlights = null;
    target.projectDescriptionHeading = null;
    target.projectDescription = null;
    target.toolbar = null;
  }
}
