package olx.com.delorean.domain.entity.user;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;

/**
 * Nothing here assigns these fields, so a new instance has null phones and isPhoneVisible false.
 */
public class Contacts implements Serializable {

  private List<String> phones;
  /**
   * User.isPhoneVisible reads this flag only when a Contacts object is present.
   */
  @KeepNamingFormat private boolean isPhoneVisible;

  public List<String> getPhones() {
    return phones;
  }

  public boolean isPhoneVisible() {
    return isPhoneVisible;
  }
}
