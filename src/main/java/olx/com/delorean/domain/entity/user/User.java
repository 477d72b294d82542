/*
 * Represents a user account with identity, profile text, photos, locations, badges, phone and
 * contact details. Verification state comes from the badges list: isVerified looks up one badge by
 * its type string, while canUnlinkAccount counts every enabled badge. Identity is by id alone, so
 * two instances with the same non-null id are equal even when other fields differ, and their hash
 * codes match.
 */
package olx.com.delorean.domain.entity.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.ad.Photo;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.utils.TextUtils;

public class User implements Serializable {

  private String id;
  private String name;
  private boolean nameProvided;
  private String about;
  private boolean anonymous;
  private List<PhotoSet> images;
  private List<Location> locations;
  private List<Badge> badges;
  private String avatarId;

  private boolean isBusiness;

  private boolean requirePassword;

  private boolean hasPhone;
  private String phone;
  private Contacts contacts;

  public User() {
  }

  public User(String id) {
    this.id = id;
  }

  public User(String id, String name) {
    this.id = id;
    this.name = name;
  }

  public User(String id, String name, boolean nameProvided, String about, boolean anonymous,
      List<PhotoSet> images, List<Location> locations, List<Badge> badges, String avatarId,
      boolean isBusiness) {
    this.id = id;
    this.name = name;
    this.nameProvided = nameProvided;
    this.about = about;
    this.anonymous = anonymous;
    this.images = images;
    this.locations = locations;
    this.badges = badges;
    this.avatarId = avatarId;
    this.isBusiness = isBusiness;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isNameProvided() {
    return nameProvided;
  }

  public String getAbout() {
    return about;
  }

  public boolean isAnonymous() {
    return anonymous;
  }

  /**
   * Replaces a null list with an empty one and keeps it, so later calls return that same list; the
   * other list getters may return null.
   */
  public List<PhotoSet> getImages() {
    if (images == null) {
      images = new ArrayList<>();
    }
    return images;
  }

  public List<Location> getLocations() {
    return locations;
  }

  public List<Badge> getBadges() {
    return badges;
  }

  public String getAvatarId() {
    return avatarId;
  }

  public boolean isBusiness() {
    return isBusiness;
  }

  /**
   * Only the first badge whose type matches social.getValue() is considered, and its isEnable
   * decides the result; no match or a null list gives false. Each badge needs a non-null type,
   * since equals is called on it.
   */
  public boolean isVerified(SocialVerification.Social social) {
    if (badges != null) {
      for (Badge badge : badges) {
        if (badge.getType().equals(social.getValue())) {
          return badge.isEnable();
        }
      }
    }
    return false;
  }

  /**
   * Counts every enabled badge regardless of type, so the result ranges from zero to the list
   * size.
   */
  private int getVerificationCount() {
    int count = 0;
    if (badges != null) {
      for (Badge badge : badges) {
        if (badge.isEnable()) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * User can unlink account if have more than one verification
   *
   * @return boolean
   */
  public boolean canUnlinkAccount() {
    // Example: two enabled badges give a count of 2, so this returns true; one enabled badge gives
    // 1 and returns false.
    return getVerificationCount() > 1;
  }

  public boolean hasPhoto() {
    // Checks only the first photo set and reads the field directly, so unlike getImages it never
    // creates an empty list.
    return images != null && !images.isEmpty() && images.get(0).hasPhoto();
  }

  public Photo getFirstImage(PhotoSize size) {
    Photo result = null;
    if (hasPhoto()) {
      result = images.get(0).getPhoto(size);
    }
    return result;
  }

  public void setAbout(String about) {
    this.about = about;
  }

  public String getPhone() {
    // Whatever TextUtils.isEmpty counts as empty comes back as the empty-string literal; any other
    // value is returned unchanged.
    return TextUtils.isEmpty(phone) ? "" : phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public boolean hasHiddenPhone() {
    return hasPhone;
  }

  public boolean isPhoneVisible() {
    // A null contacts object reads as not visible.
    return contacts != null && contacts.isPhoneVisible();
  }

  @Override public boolean equals(Object object) {
    if (object != null && object instanceof User) {
      if (object == this) {
        return true;
      } else {
        User user = (User) object;

        // Two distinct instances with null ids are never equal, even when every other field
        // matches.
        if (user.getId() != null && getId() != null && user.getId().equals(getId())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Uses the hash of a non-null id string; equal users share an id,
   * so their hashes match.
   */
  @Override public int hashCode() {
    if (getId() != null) {
      return getId().hashCode();
    }
    return super.hashCode();
  }

  public boolean isPasswordRequire() {
    return requirePassword;
  }
}
