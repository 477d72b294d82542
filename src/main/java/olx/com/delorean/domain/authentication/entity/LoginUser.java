/*
 * Login-side view of a user: its photo sets and a requirePassword flag, with helpers that pick a
 * photo of a given size from the first set.
 */
package olx.com.delorean.domain.authentication.entity;

import java.util.List;

import olx.com.delorean.domain.entity.KeepNamingFormat;
import olx.com.delorean.domain.entity.ad.Photo;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.entity.ad.PhotoSize;

public class LoginUser {

  protected List<PhotoSet> images;

  @KeepNamingFormat protected boolean requirePassword;

  public List<PhotoSet> getImages() {
    return images;
  }

  /**
   * Returns null both when there are no images and when the first set yields no photo for that
   * size.
   */
  public String getFirstImageURL(PhotoSize imageSize) {
    Photo photo = getFirstImage(imageSize);
    return photo != null ? photo.getUrl() : null;
  }

  public Photo getFirstImage(PhotoSize imageSize) {
    // A null or empty list gives null; only the first set is ever consulted.
    if (images != null && images.size() > 0) {
      return images.get(0).getPhoto(imageSize);
    }

    return null;
  }

  public boolean isRequirePassword() {
    return requirePassword;
  }
}
