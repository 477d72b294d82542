/*
 * Builds the body of a user-edit request by wrapping one EditedUser in the data field. Each
 * constructor fills only the fields for one kind of edit and leaves every other field null. The
 * kinds are a profile edit, setting a password, changing a password with the old one, and changing
 * phone visibility.
 */
package olx.com.delorean.domain.entity.user;

import olx.com.delorean.domain.entity.KeepNamingFormat;

public class EditUserRequest {

  EditedUser data;

  public EditUserRequest(User user, String imageId, String phone, Boolean isVisible) {
    // The user must be non-null, and only its name and about are copied from it.
    data =
        new EditedUser(user.getName(), user.getAbout(), imageId, null, null, null, phone, isVisible);
  }

  public EditUserRequest(String password, String passwordConfirm) {
    data = new EditedUser(null, null, null, null, password, passwordConfirm, null, null);
  }

  public EditUserRequest(String oldPassword, String password, String passwordConfirm) {
    data = new EditedUser(null, null, null, oldPassword, password, passwordConfirm, null, null);
  }

  public EditUserRequest(String phone, Boolean isVisible) {
    data = new EditedUser(null, null, null, null, null, null, phone, isVisible);
  }

  /**
   * An inner, non-static class, so each instance is tied to the enclosing request that creates it.
   */
  public class EditedUser {

    private String name;
    private String about;
    private String image;
    @KeepNamingFormat private String oldPassword;
    private String password;
    @KeepNamingFormat private String passwordConfirmation;
    @KeepNamingFormat private String publicPhone;
    @KeepNamingFormat private Boolean showPublicPhone;

    public EditedUser(String name, String about, String image, String oldPassword, String password,
        String passwordConfirmation, String phone, Boolean isVisible) {
      this.name = name;
      this.about = about;
      this.image = image;
      this.oldPassword = oldPassword;
      this.password = password;
      this.passwordConfirmation = passwordConfirmation;
      // The phone and isVisible parameters are stored as publicPhone and showPublicPhone.
      this.publicPhone = phone;
      this.showPublicPhone = isVisible;
    }
  }
}
