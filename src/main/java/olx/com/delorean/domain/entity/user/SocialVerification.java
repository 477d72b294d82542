/*
 * Describes one social verification as a type string and a status string. isVerified needs the
 * status "verified" exactly, while has accepts any non-null status other than "not_provided". The
 * Social enum supplies the type strings.
 */
package olx.com.delorean.domain.entity.user;

import java.io.Serializable;

public class SocialVerification implements Serializable {

  public static final String VERIFIED = "verified";
  public static final String NOT_PROVIDED = "not_provided";

  /**
   * Derived from the hash of the fully qualified class name, so renaming or moving the class
   * changes the serialised version id.
   */
  static final long serialVersionUID = SocialVerification.class.getName().hashCode();

  protected String type;
  protected String status;

  public SocialVerification() {
  }

  public SocialVerification(String type, String status) {
    this.type = type;
    this.status = status;
  }

  /**
   * Leaves the status null, so has and isVerified both return false until verify is called.
   */
  public static SocialVerification get(Social social) {
    SocialVerification verification = new SocialVerification();
    verification.type = social.getValue();
    return verification;
  }

  public boolean isVerified() {
    return VERIFIED.equals(status);
  }

  public boolean has() {
    return status != null && !status.equals(NOT_PROVIDED);
  }

  public void verify() {
    status = VERIFIED;
  }

  public String getType() {
    return type;
  }

  public enum Social {
    FACEBOOK, GPLUS, PHONE;

    public String getValue() {
      switch (this) {
        case FACEBOOK:
          return "facebook";
        case GPLUS:
          return "gplus";
        case PHONE:
          return "phone";
        default:
          return null;
      }
    }
  }
}
