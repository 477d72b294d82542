/*
 * Binds BaseProfileFragment's name, photo, bio and counter text views from a root view and wires
 * debounced click handlers. The photo calls onClickImage, and the following and followers
 * containers call their own handlers. The containers are looked up only for their clicks and have
 * no field on the fragment, so their references live here until unbind. unbind may run once; it
 * sets the fragment's fields to null and removes the three listeners.
 * MyProfileFragment_ViewBinding extends this class and calls through to both methods.
 */
package olx.com.delorean.view.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BaseProfileFragment_ViewBinding implements Unbinder {
  private BaseProfileFragment target;

  private View photoView;

  /**
   * The two container views are held only so that unbind can remove their listeners.
   */
  private View followingContainerView;

  private View followersContainerView;

  public BaseProfileFragment_ViewBinding(final BaseProfileFragment target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The photo is both a field and a click target, so it is found once as a plain View and then
    // cast, and the same reference serves both uses.
    view = Utils.findRequiredView(source, R.id.profile_photo, "field 'photo' and method 'onClickImage'");
    target.photo = Utils.castView(view, R.id.profile_photo, "field 'photo'", CircleImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickImage();
      }
    });
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bio'", TextView.class);
    target.following = Utils.findRequiredViewAsType(source, R.id.following, "field 'following'", TextView.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.following_container, "method 'onClickFollowing'");
    followingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollowing();
      }
    });
    view = Utils.findRequiredView(source, R.id.followers_container, "method 'onClickFollowers'");
    followersContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFollowers();
      }
    });
  }

  @Override
  public void unbind() {
    BaseProfileFragment target = this.target;
    // Rejects a repeated unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.photo = null;
    target.bio = null;
    target.following = null;
    target.followers = null;

    // Listeners are removed from the views themselves, so a tap arriving after unbind cannot reach
    // a fragment whose fields are now null.
    photoView.setOnClickListener(null);
    photoView = null;
    followingContainerView.setOnClickListener(null);
    followingContainerView = null;
    followersContainerView.setOnClickListener(null);
    followersContainerView = null;
  }
}
