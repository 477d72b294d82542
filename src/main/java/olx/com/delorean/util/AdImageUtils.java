/*
 * Chooses badge text styles for an ad's status, normalizes price strings, and loads listing images
 * for ads and widgets. Both image paths size an optional AspectRatioFrameLayout from the image's
 * stored ratio, pick a listing size from the visualization mode, rewrite the URL through
 * ImageUrlResizer, then hand it to the shared image loader with common display options. Each
 * ImageView's tag holds the last requested URL. A matching tag skips the request, and the failure
 * listener swaps the tag for a drawable id so a failed image can be requested again.
 */
package olx.com.delorean.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.letgo.ar.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.AdWidget;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.AspectRatioFrameLayout;

public class AdImageUtils {

    /**
     * Featured ads take the featured style whatever their status. Otherwise the status string
     * picks a style, and several statuses share one: "new", "blocked", "pending" and "unconfirmed"
     * all get the pending badge. The map is rebuilt on each call as an anonymous HashMap subclass.
     */
    public static int getMyAdsBadgeStyle(AdItem adItem) {
        if (adItem.isFeatured()) {
            return R.style.CustomTextViewStyle_MyAds_Badge_Featured;
        }

        Map<String, Integer> statusWithStyle = new HashMap<String, Integer>() {{
            put("active", R.style.CustomTextViewStyle_MyAds_Badge);
            put("disabled", R.style.CustomTextViewStyle_MyAds_Badge_Disabled);
            put("outdated", R.style.CustomTextViewStyle_MyAds_Badge_Outdated);
            put("sold", R.style.CustomTextViewStyle_MyAds_Badge_Sold);
            put("limited", R.style.CustomTextViewStyle_MyAds_Badge_Limited);
            put("new", R.style.CustomTextViewStyle_MyAds_Badge_Pending);
            put("blocked", R.style.CustomTextViewStyle_MyAds_Badge_Pending);
            put("pending", R.style.CustomTextViewStyle_MyAds_Badge_Pending);
            put("unconfirmed", R.style.CustomTextViewStyle_MyAds_Badge_Pending);
            put("moderated", R.style.CustomTextViewStyle_MyAds_Badge_Moderated);
            put("removed_by_moderator", R.style.CustomTextViewStyle_MyAds_Badge_Moderated);
        }};

        // A status that is not in the map, including null, falls back to the plain active badge
        // returned below.
        if (statusWithStyle.containsKey(adItem.getStatusAd().getStatus())) {
            return statusWithStyle.get(adItem.getStatusAd().getStatus());
        }
        return R.style.CustomTextViewStyle_MyAds_Badge;
    }

    /**
     * Same lookup as getMyAdsBadgeStyle, but with the item detail label styles. Keep the two key
     * sets in step when adding a status.
     */
    public static int getItemDetailBadgeStyle(AdItem adItem) {
        if (adItem.isFeatured()) {
            return R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Featured;
        }

        Map<String, Integer> statusWithStyle = new HashMap<String, Integer>() {{
            put("active", R.style.CustomTextViewStyle_ItemDetail_StatusLabel);
            put("disabled", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Disabled);
            put("outdated", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Outdated);
            put("sold", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Sold);
            put("limited", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Limited);
            put("new", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Pending);
            put("blocked", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Pending);
            put("pending", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Pending);
            put("unconfirmed", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Pending);
            put("moderated", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Moderated);
            put("removed_by_moderator", R.style.CustomTextViewStyle_ItemDetail_StatusLabel_Moderated);
        }};

        if (statusWithStyle.containsKey(adItem.getStatusAd().getStatus())) {
            return statusWithStyle.get(adItem.getStatusAd().getStatus());
        }
        return R.style.CustomTextViewStyle_ItemDetail_StatusLabel;
    }

    /**
     * Empty input returns an empty string. A price that CurrencyUtils already treats as formatted
     * comes back unchanged, and anything else goes through getCurrencyWithoutSpace.
     */
    public static String formatPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        if (CurrencyUtils.isFormattedPrice(price)) {
            return price;
        }
        return CurrencyUtils.getCurrencyWithoutSpace(price);
    }

    /**
     * Passes a null layout, so only the URL, size and load steps of loadAdImageWithAspect run.
     */
    public static void loadAdImage(ImageView adImageView, AdItem adItem, VisualizationMode visualizationMode,
                                   Activity activity) {
        loadAdImageWithAspect(null, adImageView, adItem, visualizationMode, activity);
    }

    public static void loadAdImageWithAspect(AspectRatioFrameLayout aspectRatioFrameLayout, ImageView adImageView,
                                             AdItem adItem, VisualizationMode visualizationMode,
                                             Activity activity) {
        // The ratio is applied only when the ad has a photo and a layout was given. A ratio of -1
        // means none is known, so fixed-ratio sizing is switched off instead.
        if (adItem.hasPhoto() && aspectRatioFrameLayout != null) {
            float adItemAspectRatio = adItem.getFirstImageAspectRatio();
            if (adItemAspectRatio == -1) {
                aspectRatioFrameLayout.setEnableAspectRatio(false);
            } else {
                aspectRatioFrameLayout.setEnableAspectRatio(true);
                aspectRatioFrameLayout.setAspectRatio(adItemAspectRatio);
            }
        }

        String imageUrl = adItem.getFirstImageURL();

        // Gallery mode gets the one-column size. Every other mode gets the two-column size, for
        // which ImageUrlResizer halves the width.
        ImageUrlResizer.ImageSize size = ImageUrlResizer.ImageSize.TWO_COLS_LISTING;
        if (visualizationMode == VisualizationMode.GALLERY) {
            size = ImageUrlResizer.ImageSize.ONE_COL_LISTING;
        }

        String resizedUrl = ImageUrlResizer.buildResizedUrl(imageUrl, size, activity);

        // The tag check matters for recycled views. Rebinding the same ad would otherwise reset
        // the view to the placeholder, since the display options reset the view before loading,
        // and then fetch the image again.
        if (adImageView.getTag() != null && adImageView.getTag().equals(resizedUrl)) {
            // Avoid loading the same URL multiple times
            return;
        }

        ImageLoaderImpl.getInstance().displayImageWithOptionsAndListener(resizedUrl, adImageView,
                createDisplayOptions(), createPlaceholderListener(adImageView));
        // Remember the requested URL; a failed load replaces it with the placeholder id
        adImageView.setTag(resizedUrl);
    }


    public static void loadWidgetImage(ImageView imageView, AdWidget widget, VisualizationMode visualizationMode, Activity activity) {
        loadWidgetImageWithAspect(null, imageView, widget, visualizationMode, activity);
    }

    /**
     * Mirrors loadAdImageWithAspect for a search widget. Here the ratio is applied when the
     * widget's image URL is non-empty, rather than when an ad has a photo.
     */
    public static void loadWidgetImageWithAspect(AspectRatioFrameLayout aspectRatioFrameLayout, ImageView imageView, AdWidget widget,
                                                 VisualizationMode visualizationMode, Activity activity) {
        if (!TextUtils.isEmpty(widget.getImageUrl()) && aspectRatioFrameLayout != null) {
            float adItemAspectRatio = widget.getImageAspectRatio();
            if (adItemAspectRatio == -1) {
                aspectRatioFrameLayout.setEnableAspectRatio(false);
            } else {
                aspectRatioFrameLayout.setEnableAspectRatio(true);
                aspectRatioFrameLayout.setAspectRatio(adItemAspectRatio);
            }
        }

        String imageUrl = widget.getImageUrl();

        ImageUrlResizer.ImageSize size = ImageUrlResizer.ImageSize.TWO_COLS_LISTING;
        if (visualizationMode == VisualizationMode.GALLERY) {
            size = ImageUrlResizer.ImageSize.ONE_COL_LISTING;
        }

        String resizedUrl = ImageUrlResizer.buildResizedUrl(imageUrl, size, activity);

        if (imageView.getTag() != null && imageView.getTag().equals(resizedUrl)) {
            // Avoid loading the same URL multiple times
            return;
        }

        ImageLoaderImpl.getInstance().displayImageWithOptionsAndListener(resizedUrl, imageView,
                createDisplayOptions(), createPlaceholderListener(imageView));
        // Remember the requested URL; a failed load replaces it with the placeholder id
        imageView.setTag(resizedUrl);
    }

    /**
     * Fades images in over Constants.IMAGE_FADE_IN_ANIMATION_TIME and caches them both in memory
     * and on disk. It also clears the view before each load and shows the default product drawable
     * while loading and on failure.
     */
    private static DisplayImageOptions createDisplayOptions() {
        return new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(Constants.IMAGE_FADE_IN_ANIMATION_TIME))
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .showImageOnLoading(R.drawable.default_product)
                .showImageOnFail(R.drawable.default_product)
                .build();
    }

    /**
     * On failure the tag becomes an Integer, which never equals a URL string. The next load call
     * for this view therefore passes the duplicate check and retries.
     */
    private static SimpleImageLoadingListener createPlaceholderListener(ImageView imageView) {
        return new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                imageView.setTag(R.drawable.default_product);
            }
        };
    }
}
