/*
 * Connects ReSkinningOnBoardingActivity's layout to its fields and click handlers for ButterKnife.
 * The constructor looks up each required view under the given root and stores logo, countryName
 * and learnMore on the activity. It hooks the learn-more, close and got-it views to the matching
 * activity methods. It keeps its own references to those three clickable views so unbind() can
 * detach their listeners and clear every field it set.
 */
package olx.com.delorean.view.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ReSkinningOnBoardingActivity_ViewBinding implements Unbinder {

  private ReSkinningOnBoardingActivity target;

  private View learnMoreView;

  private View closeView;

  private View gotItView;

  public ReSkinningOnBoardingActivity_ViewBinding(final ReSkinningOnBoardingActivity target, View view) {
    this.target = target;
    target.logo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'logo'", ImageView.class);
    target.countryName = Utils.findRequiredViewAsType(view, R.id.country_name, "field 'countryName'", TextView.class);
    // learn_more is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    View view1 = Utils.findRequiredView(view, R.id.learn_more, "field 'learnMore' and method 'clickLearnMore'");
    target.learnMore = Utils.castView(view1, R.id.learn_more, "field 'learnMore'", TextView.class);
    learnMoreView = view1;
    // DebouncingOnClickListener ignores a click that comes too soon after another before
    // forwarding to the activity.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLearnMore();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.close, "method 'clickClose'");
    closeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.got_it, "method 'clickGotIt'");
    gotItView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGotIt();
      }
    });
  }

  @Override
  public void unbind() {
    ReSkinningOnBoardingActivity target = this.target;
    // A second unbind() fails here; target is cleared first so that any later call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.countryName = null;
    target.learnMore = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    gotItView.setOnClickListener(null);
    gotItView = null;
  }
}
