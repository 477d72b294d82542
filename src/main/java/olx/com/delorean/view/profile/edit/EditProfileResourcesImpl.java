/*
 * Supplies the edit-profile screen's user-facing strings and drawable ids through the
 * EditProfileResourcesRepository interface, so its callers never read Android resources
 * themselves. Each string method resolves one string resource against the Context stored at
 * construction. The two social methods map a SocialVerification.Social value to a title or to a
 * badge icon.
 */
package olx.com.delorean.view.profile.edit;

import android.content.Context;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.user.SocialVerification;
import olx.com.delorean.domain.repository.EditProfileResourcesRepository;
import olx.com.delorean.util.ImageUtils2;

public class EditProfileResourcesImpl implements EditProfileResourcesRepository {

  private final Context context;

  public EditProfileResourcesImpl(Context context) {
    this.context = context;
  }

  /**
   * Hands the choice of placeholder avatar to ImageUtils2, keyed by the user id.
   */
  @Override
  public int getDefaultUserImage(String userId) {
    return ImageUtils2.getAvatarResId(userId);
  }

  /**
   * Only FACEBOOK, GPLUS and PHONE have titles; any other Social value returns null, so callers
   * must handle a missing title. A null social throws NullPointerException at the switch.
   */
  @Override
  public String getTitle(SocialVerification.Social social) {
    switch (social) {
      case FACEBOOK:
        return context.getString(R.string.view_profile_social_facebook);
      case GPLUS:
        return context.getString(R.string.view_profile_social_google);
      case PHONE:
        return context.getString(R.string.view_profile_social_phone);
      default:
        return null;
    }
  }

  /**
   * Picks the "_ok" badge when isVerified is true; for example, PHONE with true gives
   * ic_phone_badge_ok and PHONE with false gives ic_phone_badge. Other Social values return 0,
   * which is never a valid resource id, and a null social throws at the switch.
   */
  @Override
  public int getIcon(SocialVerification.Social social, boolean isVerified) {
    switch (social) {
      case FACEBOOK:
        return isVerified ? R.drawable.ic_facebook_badge_ok : R.drawable.ic_facebook_badge;
      case GPLUS:
        return isVerified ? R.drawable.ic_google_badge_ok : R.drawable.ic_google_badge;
      case PHONE:
        return isVerified ? R.drawable.ic_phone_badge_ok : R.drawable.ic_phone_badge;
      default:
        return 0;
    }
  }

  @Override
  public String getGalleryPermissionsErrorMessage() {
    return context.getString(R.string.permissions_denied_account_find_friends_email);
  }

  @Override
  public String getVerificationErrorMessage() {
    return context.getString(R.string.my_account_unlink_error);
  }

  @Override
  public String getNetworkErrorMessage() {
    return context.getString(R.string.connection_error_title);
  }

  @Override
  public String getGenericErrorMessage() {
    return context.getString(R.string.error_subtitle);
  }

  /**
   * The four name errors, and the four about errors below, each tie one validation failure
   * (length, email, URL, phone) to its own string resource.
   */
  @Override
  public String getNameLengthError() {
    return context.getString(R.string.edit_profile_name_between_length);
  }

  @Override
  public String getNameEmailError() {
    return context.getString(R.string.edit_profile_name_not_email);
  }

  @Override
  public String getNameUrlError() {
    return context.getString(R.string.edit_profile_name_not_url);
  }

  @Override
  public String getNamePhoneError() {
    return context.getString(R.string.edit_profile_name_not_phone);
  }

  @Override
  public String getAboutLengthError() {
    return context.getString(R.string.edit_profile_about_between_length);
  }

  @Override
  public String getAboutEmailError() {
    return context.getString(R.string.edit_profile_about_not_email);
  }

  @Override
  public String getAboutUrlError() {
    return context.getString(R.string.edit_profile_about_note_url);
  }

  @Override
  public String getAboutPhoneError() {
    return context.getString(R.string.edit_profile_about_not_phone);
  }
}
