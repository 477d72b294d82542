/*
 * Search-feed widget that wraps an Ad Manager banner view sized for the current feed layout.
 * createAdView must run before loadAd. It detaches any earlier view from its parent, writes the
 * visualization mode into the NativeAdsContext it holds, asks the advertising service for the ad
 * unit id, and builds a fresh view with that mode's size list. loadAd then requests an ad with a
 * request built from the same context; before createAdView has run it does nothing.
 */
package olx.com.delorean.home;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.AdvertisingService.NativeAdsContext;
import olx.com.delorean.services.AdvertisingServiceImpl;

public class FluidAdWidget implements SearchExperienceWidget {

  /**
   * All three arrays list the same four sizes in the same order, so every mode currently lets the
   * view serve any of them.
   */
  private static AdSize[] masonryAdSizes =
      { AdSize.FLUID, AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE };
  private static AdSize[] listAdSizes =
      { AdSize.FLUID, AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE };
  private static AdSize[] galleryAdSizes =
      { AdSize.FLUID, AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE };

  private NativeAdsContext nativeAdsContext;

  private PublisherAdView adView;

  private AdvertisingService advertisingService;

  public FluidAdWidget(NativeAdsContext context, AdvertisingService advertisingService) {
    this.nativeAdsContext = context;
    this.advertisingService = advertisingService;
  }

  public NativeAdsContext getNativeAdsContext() {
    return nativeAdsContext;
  }

  public PublisherAdView getAdView() {
    return adView;
  }

  @Override public Type getWidgetType() {
    return Type.FLUID_AD;
  }

  public void createAdView(Context context, VisualizationMode visualizationMode) {
    // The previous banner is removed from its container before being replaced, so a rebuilt widget
    // does not leave its old view attached elsewhere.
    if (adView != null && adView.getParent() != null) {
      ((ViewGroup) adView.getParent()).removeView(adView);
    }
    // The mode is stored first because both getAdUnitId and the later buildAdRequest read it from
    // this context.
    nativeAdsContext.setVisualizationMode(visualizationMode);
    String adUnitId = advertisingService.getAdUnitId(nativeAdsContext);
    adView = new PublisherAdView(context);
    applyAdSizes(visualizationMode);
    adView.setAdUnitId(adUnitId);
  }

  public void loadAd(AdListener adListener) {
    if (adView != null) {
      adView.setAdListener(adListener);
      // The service is cast to AdvertisingServiceImpl, so any other AdvertisingService
      // implementation passed in makes this throw ClassCastException.
      adView.loadAd(((AdvertisingServiceImpl) advertisingService).buildAdRequest(nativeAdsContext));
    }
  }

  private void applyAdSizes(VisualizationMode visualizationMode) {
    if (adView != null) {
      switch (visualizationMode) {
        case GALLERY:
          adView.setAdSizes(galleryAdSizes);
          break;
        case LIST:
          adView.setAdSizes(listAdSizes);
          break;
        case MASONRY:
          adView.setAdSizes(masonryAdSizes);
          break;
        // Any mode other than the three listed gets the masonry sizes; a null mode throws
        // NullPointerException at the switch.
        default:
          adView.setAdSizes(masonryAdSizes);
          break;
      }
    }
  }
}
