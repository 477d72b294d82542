/*
 * Extends the base profile binding with the edit-profile button. The superclass binds the shared
 * views first; this class then adds the button field and a debounced click handler that calls
 * editProfile. unbind clears this class's own binding and then delegates to the base class, so the
 * shared fields are released too.
 */
package olx.com.delorean.view.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class MyProfileFragment_ViewBinding extends BaseProfileFragment_ViewBinding {
  /**
   * Hides the superclass's target field with the narrower type, so each class checks its own copy
   * and sets it to null.
   */
  private MyProfileFragment target;

  private View editProfileButtonView;

  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_profile_button, "field 'editProfileButton' and method 'editProfile'");
    target.editProfileButton = Utils.castView(view, R.id.edit_profile_button, "field 'editProfileButton'", TextView.class);
    editProfileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileFragment target = this.target;
    // This check covers only this subclass's state; the base unbind runs its own check afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editProfileButton = null;

    editProfileButtonView.setOnClickListener(null);
    editProfileButtonView = null;

    // Called last, after this class's own field and listener are cleared.
    super.unbind();
  }
}
