/*
 * Shows a card whose title, button label and vector icon are set once at construction. setData
 * only refreshes the favourites and views counters from the ad. Click listeners set on the card
 * are handed to its button.
 */
package olx.com.delorean.view.ad.details.monetization;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.FavouriteAd;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.StatisticsView;

public class FeatureAdCardView extends LinearLayout {

    @BindView(R.id.feature_ad_statistics_container)
    protected StatisticsView statisticsView;
    @BindView(R.id.feature_ad_btn)
    protected Button featureAdBtn;
    @BindView(R.id.feature_ad_title)
    protected TextView title;
    @BindView(R.id.feature_ad_image)
    protected ImageView image;

    public FeatureAdCardView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // This layout is shared with LimitCardView and LimitFreeCardView, which bind the same IDs.
        // Inflate must come before bind so those IDs can be found.
        inflate(getContext(), R.layout.view_feature_ad_card_new, this);
        ButterKnife.bind(this);
        title.setText(getContext().getString(R.string.fa_exposure_text));
        featureAdBtn.setText(getContext().getString(R.string.sell_faster_now));
        VectorDrawableCompat icon = VectorDrawableCompat.create(getResources(), R.drawable.ic_feature_ad, getContext().getTheme());
        image.setImageDrawable(icon);
    }

    /**
     * Nothing here reads the monetizable part of the item, so an item without one is accepted.
     */
    public void setData(AdItem adItem) {
        setStatisticsForFeatureAdCard(adItem);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Super is not called, so the listener sits only on the button and the card itself gets
        // none.
        featureAdBtn.setOnClickListener(onClickListener);
    }

    private void setStatisticsForFeatureAdCard(AdItem adItem) {
        setFavouritesStatistics(adItem);
        setViewsStatistics(adItem);
    }

    private void setFavouritesStatistics(AdItem adItem) {
        // The counter text defaults to "0" for a missing favourite record, and likewise for views
        // that TextFormatter reports as empty.
        String favouritesCount = "0";
        FavouriteAd favouriteAd = adItem.getFavouriteAd();
        if (favouriteAd != null) {
            favouritesCount = String.valueOf(favouriteAd.getFavouriteCount());
        }
        statisticsView.setFavourites(favouritesCount);
    }

    private void setViewsStatistics(AdItem adItem) {
        String viewsString = adItem.getViews();
        if (TextFormatter.isEmpty(viewsString)) {
            viewsString = "0";
        }
        statisticsView.setViews(viewsString);
    }
}
