/*
 * Looks up ten child views of a profile layout by resource ID, stores them in the target
 * ProfileView's fields, and clears them again on unbind. The constructor needs the layout already
 * present under source, and each binding can be unbound once.
 */
package olx.com.delorean.view.ad.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

public class ProfileView_ViewBinding implements Unbinder {
  private ProfileView target;

  /**
   * Each lookup throws if the ID is missing from source, or, for typed lookups, if the view has
   * another type. The quoted field name appears in that error. Fields are filled in order, so a
   * failure leaves the earlier ones set.
   */
  public ProfileView_ViewBinding(ProfileView target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.item_details_profile_image, "field 'profileImage'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.item_details_username, "field 'txtUsername'", TextView.class);
    target.txtMutualFriendsCount = Utils.findRequiredViewAsType(source, R.id.item_details_mutual_friends_count, "field 'txtMutualFriendsCount'", TextView.class);
    // The untyped lookups store the view as a plain View with no type check.
    target.viewProfileContainer = Utils.findRequiredView(source, R.id.view_profile_container, "field 'viewProfileContainer'");
    target.loadingPhoneNumber = Utils.findRequiredViewAsType(source, R.id.loading_phone_number, "field 'loadingPhoneNumber'", ProgressBar.class);
    target.viewProfileExtension = Utils.findRequiredView(source, R.id.view_card_profile_extension, "field 'viewProfileExtension'");
    target.buttonChat = Utils.findRequiredViewAsType(source, R.id.chat_with_seller, "field 'buttonChat'", Button.class);
    target.phoneContainer = Utils.findRequiredView(source, R.id.phone_container, "field 'phoneContainer'");
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtShowNumber = Utils.findRequiredViewAsType(source, R.id.txt_show_number, "field 'txtShowNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileView target = this.target;
    // A null target means unbind already ran. The reference is cleared before the fields, so a
    // second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.txtUsername = null;
    target.txtMutualFriendsCount = null;
    target.viewProfileContainer = null;
    target.loadingPhoneNumber = null;
    target.viewProfileExtension = null;
    target.buttonChat = null;
    target.phoneContainer = null;
    target.txtPhone = null;
    target.txtShowNumber = null;
  }
}
