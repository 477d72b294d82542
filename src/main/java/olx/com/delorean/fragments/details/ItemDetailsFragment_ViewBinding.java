/*
 * Connects the view fields of an ItemDetailsFragment to views found by id under a given root view,
 * and clears them again. The constructor performs all fourteen lookups at once and remembers the
 * fragment as its target. unbind drops that target and nulls the same fourteen fields, and it can
 * succeed only once per binding.
 */
package olx.com.delorean.fragments.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.letgo.ar.R;

import olx.com.delorean.view.ItemDetailHeaderView;
import olx.com.delorean.view.ProgressBarWithDescriptionView;
import olx.com.delorean.view.ad.AdRecommendationView;
import olx.com.delorean.view.ad.details.AdInfoView;
import olx.com.delorean.view.ad.details.GalleryView;
import olx.com.delorean.view.ad.details.MapLocationView;
import olx.com.delorean.view.ad.details.ProfileView;

public class ItemDetailsFragment_ViewBinding implements Unbinder {
  private ItemDetailsFragment target;

  public ItemDetailsFragment_ViewBinding(ItemDetailsFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has a different type, and the quoted
    // field name appears in the message. Optional lookups (adInfoView, itemDetailHeaderView,
    // adRecommendationView and photoCount) leave their field null when the id is missing, so
    // fragment code has to null-check those four.
    target.galleryView = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'galleryView'", GalleryView.class);
    target.adInfoView = Utils.findOptionalViewAsType(source, R.id.ad_info_view, "field 'adInfoView'", AdInfoView.class);
    target.itemDetailHeaderView = Utils.findOptionalViewAsType(source, R.id.item_details_ad_header, "field 'itemDetailHeaderView'", ItemDetailHeaderView.class);
    target.adRecommendationView = Utils.findOptionalViewAsType(source, R.id.ad_recommendation_view, "field 'adRecommendationView'", AdRecommendationView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'nativeAdContainer'", ViewGroup.class);
    // reportAdView is bound as a plain View, so no type check is made for it.
    target.reportAdView = Utils.findRequiredView(source, R.id.report_ad_view, "field 'reportAdView'");
    target.adIdText = Utils.findRequiredViewAsType(source, R.id.ad_id_text, "field 'adIdText'", TextView.class);
    target.profileView = Utils.findRequiredViewAsType(source, R.id.profile_card, "field 'profileView'", ProfileView.class);
    target.photoCount = Utils.findOptionalViewAsType(source, R.id.photo_count, "field 'photoCount'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapLocationView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.item_details_container, "field 'mainLayout'", CoordinatorLayout.class);
    target.relativeContainer = Utils.findRequiredViewAsType(source, R.id.relative_container, "field 'relativeContainer'", RelativeLayout.class);
    target.progressBarWithDescriptionView = Utils.findRequiredViewAsType(source, R.id.progress_bar_description_view, "field 'progressBarWithDescriptionView'", ProgressBarWithDescriptionView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemDetailsFragment target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so they can be
    // collected while the fragment object itself lives on.
    target.galleryView = null;
    target.adInfoView = null;
    target.itemDetailHeaderView = null;
    target.adRecommendationView = null;
    target.nativeAdContainer = null;
    target.reportAdView = null;
    target.adIdText = null;
    target.profileView = null;
    target.photoCount = null;
    target.mapView = null;
    target.mainLayout = null;
    target.relativeContainer = null;
    target.progressBarWithDescriptionView = null;
    target.emptyView = null;
  }
}
