/*
 * Carousel cell that shows only an ad's title, formatted price and image, and loads the image
 * without the aspect-handling variant. bind writes the three views directly and ignores the
 * listener and position, so this cell reports no taps itself.
 */
package olx.com.delorean.view.ad;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.util.AdImageUtils;

public class CarouselAdTextOnImageView extends BaseAdView {

    @BindView(R.id.item_ad_image)
    ImageView adImage;

    @BindView(R.id.item_ad_title)
    TextView adItemTitle;

    @BindView(R.id.item_ad_price)
    TextView adItemPrice;

    @Override
    public void bind(AdItem ad, ListingWidgetAdapter.ListingClickListener listener, int position) {
        adItemTitle.setText(ad.getTitle());
        adItemPrice.setText(AdImageUtils.formatPrice(ad.getLabel()));
        // getContext() is cast to Activity, which throws ClassCastException if the context is of
        // any other non-null type.
        AdImageUtils.loadAdImage(adImage, ad, VisualizationMode.NONE, (Activity) getContext());
    }

    protected CarouselAdTextOnImageView() {
        super(null);
    }
}
