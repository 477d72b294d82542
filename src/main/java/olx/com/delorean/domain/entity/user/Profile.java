/*
 * Models a user's public profile: id, name, photos, about text, social verifications, and flags
 * for having a name and being anonymous. It is filled through the full constructor, the setters,
 * or the nested Builder, whose build passes each buffered value into a fresh Profile through its
 * setters. The photo queries guard against a null or empty list. has and isVerified both go
 * through getSocial, which matches a verification by comparing its type with the enum's string
 * value.
 */
package olx.com.delorean.domain.entity.user;

import java.io.Serializable;
import java.util.List;

public class Profile implements Serializable {

  private String id;
  private String name;
  private List<PhotoProfile> photos;
  private String about;
  private List<SocialVerification> verifications;
  private boolean hasName;
  private boolean anonymous;

  public Profile() {
  }

  public Profile(String userId, String name, List<PhotoProfile> photos, String about,
      List<SocialVerification> verifications, boolean hasName, boolean anonymous) {
    this.id = userId;
    this.name = name;
    this.photos = photos;
    this.about = about;
    this.verifications = verifications;
    this.hasName = hasName;
    this.anonymous = anonymous;
  }

  public String getUserId() {
    return id;
  }

  public void setUserId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  /**
   * This overload sets only the hasName flag, the same as setHasName, and leaves name untouched; a
   * boolean argument selects it over the String overload.
   */
  public void setName(boolean hasName) {
    this.hasName = hasName;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getAbout() {
    return about;
  }

  public void setAbout(String about) {
    this.about = about;
  }

  public List<PhotoProfile> getPhotos() {
    return photos;
  }

  public void setPhotos(List<PhotoProfile> photos) {
    this.photos = photos;
  }

  public List<SocialVerification> getVerifications() {
    return verifications;
  }

  public void setVerifications(List<SocialVerification> verifications) {
    this.verifications = verifications;
  }

  /**
   * False for both a null and an empty list, so getFirstImage can read element 0 without a bounds
   * check.
   */
  public boolean hasPhoto() {
    return getPhotos() != null && !getPhotos().isEmpty();
  }

  /**
   * Reads the small URL of element 0 only, even when there are several photos, and gives null when
   * there are none.
   */
  public String getFirstImage() {
    String result = null;
    if (hasPhoto()) {
      result = getPhotos().get(0).getSmallUrl();
    }
    return result;
  }

  public boolean hasName() {
    return hasName;
  }

  public void setHasName(boolean hasName) {
    this.hasName = hasName;
  }

  public boolean isAnonymous() {
    return anonymous;
  }

  public void setAnonymous(boolean anonymous) {
    this.anonymous = anonymous;
  }

  /**
   * True only when a matching verification exists and its status is neither null nor not_provided;
   * when nothing matches it returns false.
   */
  public boolean has(SocialVerification.Social social) {
    SocialVerification verification = getSocial(social);
    return verification != null ? verification.has() : false;
  }

  /**
   * Linear scan that returns the first verification whose type equals social.getValue(), for
   * example "phone" for PHONE; it returns null when the list is null or nothing matches. Each
   * entry needs a non-null type, since equals is called on it.
   */
  public SocialVerification getSocial(SocialVerification.Social social) {
    if (getVerifications() == null) {
      return null;
    }
    for (SocialVerification verification : getVerifications()) {
      if (verification.getType().equals(social.getValue())) {
        return verification;
      }
    }
    return null;
  }

  /**
   * Stricter than has: only the status "verified" counts, while has accepts any non-null status
   * other than not_provided.
   */
  public boolean isVerified(SocialVerification.Social social) {
    SocialVerification verification = getSocial(social);
    return verification != null ? verification.isVerified() : false;
  }

  /**
   * Buffers values until build; the booleans default to false and the references to null. Each
   * build call gives a new Profile that shares the same list references.
   */
  public static class Builder {

    private String userId;
    private String name;
    private List<PhotoProfile> photos;
    private String about;
    private List<SocialVerification> verifications;
    private boolean hasName;
    private boolean anonymous;

    public Profile build() {
      Profile profile = new Profile();
      profile.setUserId(userId);
      // The String argument selects the String overload, so this sets name and not hasName.
      profile.setName(name);
      profile.setPhotos(photos);
      profile.setAbout(about);
      profile.setHasName(hasName);
      profile.setVerifications(verifications);
      profile.setAnonymous(anonymous);
      return profile;
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setPhotos(List<PhotoProfile> photos) {
      this.photos = photos;
      return this;
    }

    public Builder setAbout(String about) {
      this.about = about;
      return this;
    }

    public Builder setVerifications(List<SocialVerification> verifications) {
      this.verifications = verifications;
      return this;
    }

    public Builder setHasName(boolean hasName) {
      this.hasName = hasName;
      return this;
    }

    public Builder anonymous(boolean anonymous) {
      this.anonymous = anonymous;
      return this;
    }
  }
}
