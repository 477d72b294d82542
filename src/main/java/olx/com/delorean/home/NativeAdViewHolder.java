/*
 * Fills one grid cell with a Google unified native ad, or with a placeholder button when no ad is
 * available. createView picks one of three layouts and a span from the visualization mode. The
 * constructor saves the container's original children so they can be put back later. bind fixes
 * the container height in masonry mode, then takes a loaded ad from the advertising service.
 * bindAd either restores the ad layout, registers and fills each asset view and attaches the ad,
 * or swaps in a placeholder whose button reports NATIVE_AD_PLACEHOLDER.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.letgo.ar.R;

import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.services.AdvertisingServiceImpl;
import olx.com.delorean.util.TextFormatter;

public class NativeAdViewHolder extends WidgetViewHolder {

	@BindView(R.id.complex_unified_ad) UnifiedNativeAdView adView;
	@BindView(R.id.native_ad_card) View nativeAdCard;
	@BindView(R.id.native_ad_container) ViewGroup nativeAdContainer;

	/**
	 * Fixed at construction; used both for sizing in bind and for choosing the placeholder layout.
	 */
	private VisualizationMode visualizationMode;
	private AdvertisingServiceImpl adService;
	private int masonryHeight;
	/**
	 * Children of nativeAdContainer as first inflated, kept so restoreAdContent can rebuild the ad
	 * layout after showPlaceholder has removed them.
	 */
	private View[] adContentViews;

	public NativeAdViewHolder(View itemView, int masonryHeight, VisualizationMode visualizationMode,
			AdvertisingService adService, WidgetActionListener widgetActionListener) {
		// The superclass receives null and the listener field is assigned directly afterwards.
		super(itemView, null);
		// Throws ClassCastException unless the service is an AdvertisingServiceImpl, which bind
		// relies on for pollLoadedAd.
		this.adService = (AdvertisingServiceImpl) adService;
		this.widgetActionListener = widgetActionListener;
		this.masonryHeight = masonryHeight;
		this.visualizationMode = visualizationMode;
		ButterKnife.bind(this, itemView);
		adContentViews = new View[nativeAdContainer.getChildCount()];
		for (int i = 0; i < adContentViews.length; i++) {
			adContentViews[i] = nativeAdContainer.getChildAt(i);
		}
	}

	/**
	 * Clears the container and re-adds the saved children in their original order, because a
	 * recycled holder may still hold a placeholder from an earlier bind.
	 */
	private void restoreAdContent() {
		nativeAdContainer.removeAllViews();
		for (View child : adContentViews) {
			nativeAdContainer.addView(child);
		}
	}

	public static View createView(ViewGroup parent, VisualizationMode visualizationMode) {
		View newView;
		int viewId;
		boolean fullSpan;
		// MASONRY and any unlisted mode fall through to the staggered layout. For example, LIST
		// picks native_ad_unified_list spanning the row, while MASONRY picks
		// native_ad_unified_staggered in a single column.
		switch (visualizationMode) {
			case GALLERY:
				viewId = R.layout.native_ad_unified_gallery;
				fullSpan = true;
				break;
			case LIST:
				viewId = R.layout.native_ad_unified_list;
				fullSpan = true;
				break;
			case MASONRY:
			default:
				viewId = R.layout.native_ad_unified_staggered;
				fullSpan = false;
		}
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		newView = inflater.inflate(viewId, parent, false);
		StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) newView.getLayoutParams();
		params.setFullSpan(fullSpan); // gallery and list ads occupy the full row, staggered ads a single cell
		return newView;
	}

	@Override public void bind(SearchExperienceWidget widget, int position) {
		// In masonry mode the height is pinned to masonryHeight; other modes keep the height from
		// their layout.
		if (visualizationMode == VisualizationMode.MASONRY) {
			ViewGroup.LayoutParams layoutParams = nativeAdContainer.getLayoutParams();
			layoutParams.height = masonryHeight;
			nativeAdContainer.setLayoutParams(layoutParams);
		}


		// A null result from the service makes bindAd show the placeholder.
		bindAd(adService.pollLoadedAd());
	}

	public void bindAd(UnifiedNativeAd nativeAd) {
		if (nativeAd != null) {
			// Restoring first puts the asset views back, so the findViewById lookups below can
			// find them.
			restoreAdContent();
			nativeAdCard.setVisibility(View.VISIBLE);
			adView.setVisibility(View.VISIBLE);
			MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
			adView.setMediaView(mediaView);
			// Sets adjustViewBounds on each ImageView the MediaView adds, so the image keeps its
			// aspect ratio when resized.
			mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
				@Override public void onChildViewAdded(View parent, View child) {
					if (child instanceof ImageView) {
						((ImageView) child).setAdjustViewBounds(true);
					}
				}

				@Override public void onChildViewRemoved(View parent, View child) {

				}
			});
			// Each asset view is registered on the ad view. A lookup that finds nothing leaves
			// that asset null, which bindAdText and bindAdDetails check for the optional assets.
			adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
			adView.setBodyView(adView.findViewById(R.id.ad_body));
			adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
			adView.setIconView(adView.findViewById(R.id.ad_app_icon));
			adView.setPriceView(adView.findViewById(R.id.ad_price));
			adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
			adView.setStoreView(adView.findViewById(R.id.ad_store));
			adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


			bindAdText(nativeAd);
			bindAdDetails(nativeAd);

			adView.setNativeAd(nativeAd);
		} else {
			showPlaceholder();
		}
	}

	private void showPlaceholder() {
		nativeAdContainer.removeAllViews();
		View placeholder;
		// Masonry has its own placeholder layout; gallery and list share the other one.
		if (visualizationMode == VisualizationMode.MASONRY) {
			placeholder = LayoutInflater
					.from(nativeAdContainer.getContext())
					.inflate(R.layout.native_ad_placeholder_masonry, null, false);
		} else {
			placeholder = LayoutInflater
					.from(nativeAdContainer.getContext())
					.inflate(R.layout.native_ad_placeholder, null, false);
		}
		nativeAdContainer.addView(placeholder);

		Button replaceAdFeatureButton = (Button) placeholder.findViewById(R.id.native_ad_placeholder_button);
		replaceAdFeatureButton.setOnClickListener(this::onPlaceholderClick);
	}

	private void onPlaceholderClick(View view) {
		widgetActionListener.onWidgetAction(WidgetActionListener.Type.NATIVE_AD_PLACEHOLDER, null);
	}

	/**
	 * Headline and body views are assumed to be present; only the call-to-action view is
	 * null-checked.
	 */
	private void bindAdText(UnifiedNativeAd nativeAd) {
		((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
		((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		if (adView.getCallToActionView() != null) {
			((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
		}
	}

	/**
	 * Each optional asset is skipped if its view is absent from the layout. Otherwise it is hidden
	 * when the ad lacks the value, and filled and shown when it has one.
	 */
	private void bindAdDetails(UnifiedNativeAd nativeAd) {
		if (adView.getIconView() != null) {
			if (nativeAd.getIcon() == null) {
				adView.getIconView().setVisibility(View.GONE);
			} else {
				((ImageView) adView.getIconView()).setImageDrawable(nativeAd
						.getIcon()
						.getDrawable());
				adView.getIconView().setVisibility(View.VISIBLE);
			}
		}

		if (adView.getPriceView() != null) {
			if (nativeAd.getPrice() == null || TextFormatter.isEmpty(nativeAd.getPrice())) {
				adView.getPriceView().setVisibility(View.GONE);
			} else {
				adView.getPriceView().setVisibility(View.VISIBLE);
				((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
			}
		}

		if (adView.getStoreView() != null) {
			if (nativeAd.getStore() == null || TextFormatter.isEmpty(nativeAd.getStore())) {
				adView.getStoreView().setVisibility(View.GONE);
			} else {
				adView.getStoreView().setVisibility(View.VISIBLE);
				((TextView) adView.getStoreView()).setText(nativeAd.getStore());
			}
		}

		if (adView.getStarRatingView() != null) {
			// A null rating or one under one star is hidden. For example, 0.5 gives GONE, while
			// 4.2 is set as 4.2f and shown.
			if (nativeAd.getStarRating() == null || nativeAd.getStarRating() < 1.0) {
				adView.getStarRatingView().setVisibility(View.GONE);
			} else {
				((RatingBar) adView.getStarRatingView()).setRating(nativeAd
						.getStarRating()
						.floatValue());
				adView.getStarRatingView().setVisibility(View.VISIBLE);
			}
		}

		if (adView.getAdvertiserView() != null) {
			if (nativeAd.getAdvertiser() == null || TextFormatter.isEmpty(nativeAd.getAdvertiser())) {
				adView.getAdvertiserView().setVisibility(View.GONE);
			} else {
				((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
				adView.getAdvertiserView().setVisibility(View.VISIBLE);
			}
		}
	}
}
