/*
 * Supplies edit-profile strings and int resources: validation errors for the name and about
 * fields, general error messages, and social verification titles and icons.
 */
package olx.com.delorean.domain.repository;

import olx.com.delorean.domain.entity.user.SocialVerification;

public interface EditProfileResourcesRepository {

    int getDefaultUserImage(String userType);

    String getNameLengthError();

    String getNameUrlError();

    String getNameEmailError();

    String getNamePhoneError();

    String getAboutLengthError();

    String getAboutUrlError();

    String getAboutEmailError();

    String getAboutPhoneError();

    String getVerificationErrorMessage();

    String getGalleryPermissionsErrorMessage();

    String getNetworkErrorMessage();

    String getTitle(SocialVerification.Social social);

    String getGenericErrorMessage();

    /**
     * The icon depends on both the social entry and whether it is connected.
     */
    int getIcon(SocialVerification.Social selectedSocials, boolean isConnected);

}
