/*
 * Keeps a user's activity counts and the number of ads to relocate, with setters for each count.
 * It also has increment and decrement helpers for published ads, favourites and following. The
 * decrement helpers never take a count below zero.
 */
package olx.com.delorean.domain.entity;

public class Counters extends ResponseEntity {

  private static final long serialVersionUID = 118;

  /**
   * Starts at 0. Unlike the other counts, it is not part of equals.
   */
  @KeepNamingFormat protected int adsToRelocate = 0;

  protected int published;

  protected int favourites;

  protected int bought;

  protected int followers;

  protected int following;

  /**
   * Two Counters are equal when published, bought, favourites, followers and following all match.
   * adsToRelocate and the inherited ResponseEntity fields are ignored, so counters that differ
   * only in ads to relocate compare equal.
   */
  @Override public boolean equals(Object obj) {
    if (!(obj instanceof Counters)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    Counters counters = (Counters) obj;
    return counters.getPublished() == getPublished() &&
        counters.getBought() == getBought() &&
        counters.getFavourites() == getFavourites() &&
        counters.getFollowers() == getFollowers() &&
        counters.getFollowing() == getFollowing();
  }

  public int getPublished() {
    return published;
  }

  public void setPublished(int published) {
    this.published = published;
  }

  /**
   * Has no upper check. published++ wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
   */
  public void addPublished() {
    published++;
  }

  /**
   * The guard makes removing from zero a no-op. For example, published 0 stays 0, and published 1
   * becomes 0.
   */
  public void removePublished() {
    if (published > 0) {
      published--;
    }
  }

  public int getFavourites() {
    return favourites;
  }

  public void setFavourites(int favourites) {
    this.favourites = favourites;
  }

  public void addFavourite() {
    favourites++;
  }

  /**
   * Same clamp as removePublished. With favourites at 0, nothing changes.
   */
  public void removeFavourite() {
    if (favourites > 0) {
      favourites--;
    }
  }

  public int getBought() {
    return bought;
  }

  public void setBought(int bought) {
    this.bought = bought;
  }

  public int getFollowers() {
    return followers;
  }

  public void setFollowers(int followers) {
    this.followers = followers;
  }

  public int getFollowing() {
    return following;
  }

  public void setFollowing(int following) {
    this.following = following;
  }

  public void addFollowing() {
    following++;
  }

  /**
   * Same clamp. Repeated calls stop at 0 rather than going negative.
   */
  public void removeFollowing() {
    if (following > 0) {
      following--;
    }
  }

  public int getAdsToRelocate() {
    return adsToRelocate;
  }

  public void setAdsToRelocate(int adsToRelocate) {
    this.adsToRelocate = adsToRelocate;
  }
}
