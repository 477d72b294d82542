/*
 * Shows one liked ad as a card. The constructor inflates the layout and binds its child views.
 * setData then fills the image, title, optional header line and formatted price, and finally asks
 * for the ad's category fields when they are missing. The favourite button is exposed through
 * getFavBtn so callers can wire it up.
 */
package olx.com.delorean.view.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.data.database.CategoriesProvider;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.util.AdImageUtils;
import olx.com.delorean.util.AdvertisingIdTask;

public class MyAdsLikedAdView extends FrameLayout {

    @BindView(R.id.item_ad_image)
    ImageView image;
    @BindView(R.id.item_ad_title)
    TextView title;
    @BindView(R.id.item_ad_header)
    TextView header;
    @BindView(R.id.item_ad_price)
    TextView price;
    @BindView(R.id.item_ad_fav_button)
    MyAdsAdFavView favBtn;
    /**
     * The ad last passed to setData; the field lookup reads it, so setData stores it before
     * starting that lookup.
     */
    private AdItem ad;

    public MyAdsLikedAdView(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        // Inflation must come before ButterKnife.bind, or the annotated views would not exist to
        // be found.
        inflate(getContext(), R.layout.view_ad_liked_myads, this);
        ButterKnife.bind(this);
    }

    public void setData(AdItem ad) {
        this.ad = ad;
        AdImageUtils.loadAdImage(image, ad, VisualizationMode.MY_ADS, (Activity) getContext());
        title.setText(ad.getTitle());
        setHeader(ad);
        price.setText(AdImageUtils.formatPrice(ad.getLabel()));
        loadFieldsAsync();
    }

    public MyAdsAdFavView getFavBtn() {
        return favBtn;
    }

    private void setHeader(AdItem ad) {
        String mainInfo = ad.getMainInfo();
        // With no main info the header is hidden and the title may use the freed space: two lines
        // instead of one.
        if (mainInfo == null) {
            header.setVisibility(GONE);
            title.setMaxLines(2);
        } else {
            header.setVisibility(VISIBLE);
            header.setText(mainInfo);
            title.setMaxLines(1);
        }
    }

    // Fills in the ad's category fields if they are not loaded yet
    private void loadFieldsAsync() {
        AdvertisingIdTask.execute(this::loadFieldsIfMissing);
    }

    private void loadFieldsIfMissing() {
        // Only fetches when fields are null, so an ad that already carries fields is left
        // untouched.
        if (ad.getFields() == null) {
            ad.setFields(CategoriesProvider.getFields(ad));
        }
    }
}
