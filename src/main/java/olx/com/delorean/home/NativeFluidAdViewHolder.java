/*
 * Hosts a Google publisher ad view in a grid item and falls back to a placeholder button when
 * loading fails. bind creates a fresh AdListener and passes the visualization mode into the
 * widget's native ads context. It then sizes the container, asks the widget to load the ad and
 * moves the widget's ad view into the container. A load failure reported to the listener replaces
 * the container's content with a placeholder whose button reports NATIVE_AD_PLACEHOLDER.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.letgo.ar.R;

import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;

public class NativeFluidAdViewHolder extends WidgetViewHolder {

	/**
	 * Private, starts true and is never reassigned in this class. As a result, every masonry
	 * branch that needs it to be false is skipped: items span the full row, use wrap-content
	 * height and use the shared placeholder layout.
	 */
	private static boolean fluidEnabled = true;

	@BindView(R.id.native_ad_card) View nativeAdCard;
	@BindView(R.id.native_ad_container) ViewGroup nativeAdContainer;

	private AdListener adListener;
	private VisualizationMode visualizationMode;
	private int masonryHeight;

	public NativeFluidAdViewHolder(View itemView, int masonryHeight, VisualizationMode visualizationMode,
			WidgetActionListener widgetActionListener) {
		super(itemView, widgetActionListener);
		this.visualizationMode = visualizationMode;
		this.masonryHeight = masonryHeight;
		ButterKnife.bind(this, itemView);
	}

	public static View createView(ViewGroup parent, VisualizationMode visualizationMode) {
		// For example, GALLERY gives true; MASONRY gives true while fluidEnabled is true, and
		// false only if fluidEnabled were false.
		boolean fullSpan = visualizationMode != VisualizationMode.MASONRY || fluidEnabled;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View newView = inflater.inflate(R.layout.native_ad_fluid, parent, false);
		StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) newView.getLayoutParams();
		params.setFullSpan(fullSpan); // only a non-fluid masonry ad takes a single cell
		newView.setLayoutParams(params);
		return newView;
	}


	private void createAdListener() {
		// Replaced on every bind, so each load reports to a listener created for that bind.
		adListener = new AdListener() {
			@Override public void onAdFailedToLoad(int i) {
				super.onAdFailedToLoad(i);
				showPlaceholder();
			}
		};
	}

	private void showPlaceholder() {
		nativeAdContainer.removeAllViews();
		View placeholder;
		if (visualizationMode == VisualizationMode.MASONRY && !fluidEnabled) {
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

	@Override public void bind(SearchExperienceWidget widget, int position) {
		createAdListener();
		FluidAdWidget adWidget = (FluidAdWidget) widget;
		adWidget.getNativeAdsContext().setVisualizationMode(visualizationMode);
		if (visualizationMode == VisualizationMode.MASONRY && !fluidEnabled) {
			ViewGroup.LayoutParams layoutParams = nativeAdContainer.getLayoutParams();
			layoutParams.height = masonryHeight;
			nativeAdContainer.setLayoutParams(layoutParams);
		} else {
			ViewGroup.LayoutParams layoutParams = nativeAdContainer.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			nativeAdContainer.setLayoutParams(layoutParams);
		}
		adWidget.loadAd(adListener);
		nativeAdCard.setVisibility(View.VISIBLE);
		nativeAdContainer.setVisibility(View.VISIBLE);
		PublisherAdView adView = adWidget.getAdView();

		if (adView != null) {
			// Clears any placeholder or earlier ad left in a recycled holder.
			if (nativeAdContainer.getChildCount() > 0) {
				nativeAdContainer.removeAllViews();
			}

			// An Android view can have only one parent, so the ad view is detached from wherever
			// it was before, such as another holder's container.
			if (adView.getParent() != null) {
				((ViewGroup) adView.getParent()).removeView(adView);
			}

			nativeAdContainer.addView(adView);
		}
	}
}
