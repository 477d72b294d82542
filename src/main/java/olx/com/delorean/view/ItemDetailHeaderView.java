/*
 * Renders the header of an ad's detail view: title, price, status badge, location, date, subtitle
 * and a favourite toggle. bind fills every part from a single AdItem through a sequence of
 * setters, each of which decides its own view's visibility. The date shows expiration text when
 * the ad belongs to the logged-in user and has an expiration date, and the creation date
 * otherwise. setFavourite and setAdDateVisibility update single parts after binding.
 */
package olx.com.delorean.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.StatusAd;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.AdExpirationFormatter;
import olx.com.delorean.util.AdImageUtils;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.view.ad.AdDetailsFavView;
import olx.com.delorean.view.ad.details.FavouriteView;

public class ItemDetailHeaderView extends LinearLayout {

    @BindView(R.id.item_details_ad_title)
    TextView txtAdTitle;
    @BindView(R.id.item_details_ad_price)
    TextView txtAdPrice;
    @BindView(R.id.item_details_ad_subtitle)
    TextView txtAdSubtitle;
    @BindView(R.id.item_details_ad_date)
    TextView txtAdDate;
    @BindView(R.id.item_details_ad_status_text)
    TextView statusText;
    @BindView(R.id.item_details_ad_location)
    TextView txtAdLocation;
    @BindView(R.id.location_pin)
    ImageView locationPin;
    @BindView(R.id.item_ad_fav_button)
    AdDetailsFavView adFavView;

    public ItemDetailHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_item_details_header, this);
        ButterKnife.bind(this);
    }

    /**
     * adItem must be non-null, since the title line and setPrice dereference it before setStatus's
     * own null check.
     */
    public void bind(AdItem adItem, boolean hideLocation, FavouriteView.OnFavouriteClickListener favouriteClickListener) {
        txtAdTitle.setText(adItem.getTitle());
        setPrice(adItem.getLabel());
        setStatus(adItem);
        setLocation(adItem, hideLocation);
        setDate(adItem);
        setSubTitle(adItem);

        adFavView.setup(adItem.getId(), favouriteClickListener);
    }

    /**
     * An empty price leaves the price view's visibility as it was. A price already formatted is
     * shown unchanged, and anything else goes through getCurrencyWithoutSpace.
     */
    private void setPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            txtAdPrice.setVisibility(VISIBLE);

            if (CurrencyUtils.isFormattedPrice(price)) {
                txtAdPrice.setText(price);
            } else {
                txtAdPrice.setText(CurrencyUtils.getCurrencyWithoutSpace(price));
            }
        }
    }

    /**
     * The badge shows only when needToShowStatusOnView holds, with a text appearance chosen per
     * ad; every other case, including a null ad, hides it with GONE.
     */
    private void setStatus(AdItem adItem) {
        if (adItem != null) {
            StatusAd statusAd = adItem.getStatusAd();
            if (adItem.needToShowStatusOnView()) {
                statusText.setText(statusAd.getDisplayStatus());
                TextViewCompat.setTextAppearance(statusText, AdImageUtils.getItemDetailBadgeStyle(adItem));
                statusText.setVisibility(VISIBLE);
            } else if (adItem.isFeatured()) {
                statusText.setVisibility(GONE);
            } else {
                statusText.setVisibility(GONE);
            }
        } else {
            statusText.setVisibility(GONE);
        }
    }

    /**
     * Hides the location with INVISIBLE so its space stays reserved, when the caller asks, when
     * the location string is empty, or when the text view is null; e.g. hideLocation false with an
     * empty location still hides both views.
     */
    protected void setLocation(AdItem adItem, boolean hideLocation) {
        boolean shouldHideLocation = hideLocation ||
                (TextUtils.isEmpty(adItem.getLocationString()) || txtAdLocation == null);
        if (!shouldHideLocation) {
            txtAdLocation.setText(adItem.getLocationString());
            txtAdLocation.setVisibility(VISIBLE);
            locationPin.setVisibility(VISIBLE);
        } else {
            if (txtAdLocation != null) {
                txtAdLocation.setVisibility(INVISIBLE);
            }
            locationPin.setVisibility(INVISIBLE);
        }
    }

    /**
     * Empty date text hides the view with GONE and leaves its earlier text in place.
     */
    private void setDate(AdItem adItem) {
        String dateText;
        if (isMyAdWithExpiration(adItem)) {
            dateText = getExpirationText(adItem);
        } else {
            dateText = getDateText(adItem);
        }
        // The fully qualified platform TextUtils is needed here because the imported TextUtils is
        // the domain one.
        boolean isDateEmpty = android.text.TextUtils.isEmpty(dateText);
        if (!isDateEmpty) {
            txtAdDate.setText(dateText);
        }
        setAdDateVisibility(!isDateEmpty);
    }

    public void setAdDateVisibility(boolean show) {
        txtAdDate.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * The subtitle view may be absent from the layout, hence the null check; a null mainInfo hides
     * it, but an empty string is still shown as VISIBLE.
     */
    private void setSubTitle(AdItem adItem) {
        String mainInfo = adItem.getMainInfo();
        if (txtAdSubtitle != null) {
            if (mainInfo != null) {
                txtAdSubtitle.setVisibility(VISIBLE);
                txtAdSubtitle.setText(mainInfo);
            } else {
                txtAdSubtitle.setVisibility(GONE);
            }
        }
    }

    /**
     * True only for the logged-in user's own ad with a non-null, non-empty expiration date.
     */
    private boolean isMyAdWithExpiration(AdItem adItem) {
        return adItem.isMyAd(AppPreferences.getUserIdLogged())
                && adItem.getExpirationDate() != null
                && !adItem.getExpirationDate().isEmpty();
    }

    /**
     * Formats the expiration date when isMyAdWithExpiration holds, otherwise the first creation
     * date as a today-or-short date.
     */
    private String getDateText(AdItem adItem) {
        return isMyAdWithExpiration(adItem)
                ? new AdExpirationFormatter().formatExpirationDate(adItem.getExpirationDate(), getContext())
                : new DateFormatter(getContext()).getTodayOrShortDate(adItem.getCreationFirstDate());
    }

    private String getExpirationText(AdItem adItem) {
        return new AdExpirationFormatter().formatExpirationDate(adItem.getExpirationDate(), getContext());
    }

    public void setFavourite(boolean favourite) {
        if (adFavView != null) {
            adFavView.showFavourite(favourite);
        }
    }
}
