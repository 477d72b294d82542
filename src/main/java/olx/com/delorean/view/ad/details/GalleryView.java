/*
 * Image pager for an ad's photos that opens a full gallery screen for result when tapped.
 * setImages stores the item and builds one pager image per photo set that has a photo, using the
 * item-page size paired with a two-column thumbnail. A tap is tracked when origin is "itempage",
 * then the gallery starts with extras that hold the current index, the mapped photo set, the ad
 * id, a gallery-size image list and the origin. The constructor context must be an Activity,
 * because it is cast and then used to resize URLs and start the gallery.
 */
package olx.com.delorean.view.ad.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.mapping.view.AdPhotoSetMapper;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.ImageUrlResizer;
import olx.com.delorean.view.ImagePager;

public class GalleryView extends ImagePager implements View.OnClickListener {

  private Activity activity;
  private AdItem item;
  private String origin;
  private ABTestService abTestService = null;

  public GalleryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  private void initialize(Context context) {
    // A context that is not an Activity throws ClassCastException here.
    activity = (Activity) context;
    setOnItemClickListener(this);
    abTestService = getApplicationComponent().getAbTestService();
  }

  public void setImages(AdItem item) {
    this.item = item;
    // item is stored even when it has no photo, and in that case the pager's images are not
    // replaced.
    if (item.hasPhoto()) {
      List<PagerImage> imagesUrls = new ArrayList<>();

      // Example: with three photo sets where the middle one has no photo, the pager gets two
      // images at positions 0 and 1.
      for (PhotoSet photoSet : item.getPhotos()) {
        if (photoSet.hasPhoto()) {
          String photoUrl = photoSet.getImageURL();
          String bigPhotoUrl = ImageUrlResizer.buildResizedUrl(photoUrl, ImageUrlResizer.ImageSize.ITEM_PAGE,
              activity);
          String thumbUrl = ImageUrlResizer
              .buildResizedUrl(photoUrl, ImageUrlResizer.ImageSize.TWO_COLS_LISTING, activity);
          imagesUrls.add(new PagerImage(bigPhotoUrl, thumbUrl));
        }
      }
      setDotIndicatorOverImage(true);
      setImages(imagesUrls);
    }
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }


  @Override public void onClick(View v) {
    // The literal is written first, so a null origin just skips tracking.
    if ("itempage".equals(origin)) {
      getTrackingUtils().itemTapImage(item, getCurrentItem());
    }

    // GALLERY is the request code the host's onActivityResult must match. item is set only by
    // setImages, so that must run before any tap.
    activity.startActivityForResult(IntentFactory2.getImageGalleryIntent(
        buildGalleryExtras(item, getCurrentItem(), origin)),
        Constants.ActivityResultCode.GALLERY);
  }

  private Bundle buildGalleryExtras(AdItem item, int startPosition, String origin) {
    Bundle bundle = new Bundle();
    AdPhotoSetMapper mapper = new AdPhotoSetMapper();

    // buildGalleryImages skips the same sets as setImages, so the pager's current index points at
    // the same photo in the gallery list.
    bundle.putInt("selectedPhotoIndex", startPosition);
    bundle.putParcelable("OpenGalleryAdExtra",
        mapper.toPhotoSetParcelable(item));
    bundle.putString("ad_id", item.getId());
    // The list is an ArrayList, which is Serializable, so the cast needed for the declared List
    // type succeeds.
    bundle.putSerializable("gallery_images_info",
        (Serializable) buildGalleryImages(item));
    bundle.putString("origin_source", origin);
    return bundle;
  }

  private List<PagerImage> buildGalleryImages(AdItem item) {
    List<PagerImage> imagesUrls = new ArrayList<>();

    // Each photo set with a photo maps to a GALLERY-size image paired with an ITEM_PAGE-size one.
    // Sets without a photo are skipped, matching the pager positions.
    for (PhotoSet photoSet : item.getPhotos()) {
      if (!photoSet.hasPhoto()) {
        continue;
      }
      String photoUrl = photoSet.getImageURL();
      String bigPhotoUrl =
          ImageUrlResizer.buildResizedUrl(photoUrl, ImageUrlResizer.ImageSize.GALLERY, activity);
      String smallPhotoUrl = ImageUrlResizer
          .buildResizedUrl(photoUrl, ImageUrlResizer.ImageSize.ITEM_PAGE, activity);
      imagesUrls.add(new PagerImage(bigPhotoUrl, smallPhotoUrl));
    }
    return imagesUrls;
  }

  private AnalyticsTrackingService getTrackingUtils() {
    return DeloreanApplication.getInstance().getTrackingManager();
  }

  protected ApplicationComponent getApplicationComponent() {
    return DeloreanApplication.getInstance().getAppComponent();
  }
}
