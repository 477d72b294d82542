/*
 * Renders one ad as a listing card with its image, title, price, header, location, posting date,
 * category, Spell value, a sold marker and a favourite toggle. bind loads the image and hands the
 * text fields and the toggle to bindContent. It then sets the Spell section, the sold marker and
 * the category. initView inflates and binds in the constructor, so every field is ready before the
 * first bind.
 */
package olx.com.delorean.view.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.Spell;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.AdImageUtils;
import olx.com.delorean.util.DateFormatter;

public class AdView extends BaseAdView {

    @BindView(R.id.item_ad_image)
    ImageView adImage;

    @BindView(R.id.item_ad_title)
    TextView txtAdTitle;

    @BindView(R.id.item_ad_price)
    TextView txtAdPrice;

    @BindView(R.id.item_ad_header)
    TextView txtAdHeader;

    /**
     * This nested toggle receives the listener and position, so its taps report this card's
     * position.
     */
    @BindView(R.id.item_ad_fav_button)
    AdFavView adFavView;

    @BindView(R.id.item_details_ad_location)
    TextView txtAdLocation;

    /**
     * This view is optional in the layout, and setCreatedDate skips it when the layout does not
     * contain it.
     */
    @BindView(R.id.item_details_ad_posted_date)
    TextView textAdPostedDate;

    @BindView(R.id.category_name)
    TextView categoryNameView;

    @BindView(R.id.spell)
    TextView spellNameView;

    @BindView(R.id.ad_status_text)
    TextView statusText;

    @BindView(R.id.spell_version)
    View spellView;

    public AdView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        inflate(getContext(), R.layout.view_ad, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(AdItem ad, ListingWidgetAdapter.ListingClickListener listener, int position) {
        // The context is cast to Activity, so this view must be built with an Activity context or
        // a ClassCastException is thrown here.
        AdImageUtils.loadAdImageWithAspect(null, adImage, ad, VisualizationMode.NONE, (Activity) getContext());
        bindContent(ad, listener, position);
        // The Spell section is shown only while the preference flag is on, but its text is set
        // either way.
        spellView.setVisibility(AppPreferences.isSpellHiddenFeatureStatus() ? View.VISIBLE : View.GONE);
        Spell spell = ad.getSpell();
        setStatus(ad);
        if (spell != null) {
            spellNameView.setText(spell.toString());
        } else {
            // Clearing the text keeps an earlier bind's Spell value from remaining on this view.
            spellNameView.setText(null);
        }
        categoryNameView.setText(ad.getCategoryId());
    }

    private void setStatus(AdItem adItem) {
        // Only an ad whose status matches "sold" shows the marker; any other status hides it,
        // which also resets the marker when the view is bound again.
        if (adItem.statusIs("sold")) {
            statusText.setVisibility(VISIBLE);
        } else {
            statusText.setVisibility(GONE);
        }
    }

    public void bindContent(AdItem item, ListingWidgetAdapter.ListingClickListener listener, int position) {
        txtAdTitle.setText(item.getTitle());
        txtAdPrice.setText(AdImageUtils.formatPrice(item.getLabel()));
        setHeader(item);
        setCreatedDate(item);
        setMyAdsProfile(item);
        setLocation(item.getLocationString());
        // The toggle is bound last, after setMyAdsProfile may already have hidden it; a hidden
        // toggle still gets the id, listener and position.
        adFavView.bindItem(item, listener, position);
    }



    private void setHeader(AdItem item) {
        String adHeader = item.getMainInfo();
        // A null header hides the row, while an empty string keeps the row visible with no text.
        if (adHeader != null) {
            txtAdHeader.setVisibility(VISIBLE);
            txtAdHeader.setText(adHeader);
        } else {
            txtAdHeader.setVisibility(GONE);
        }
    }

    private void setCreatedDate(AdItem item) {
        if (textAdPostedDate != null) {
            DateFormatter dateFormatter = new DateFormatter(getContext());
            // Whenever the view exists, the date row gets the formatted creation date and is made
            // visible on every bind.
            String formattedDate = dateFormatter.getTodayOrShortDate(item.getCreationDate());
            textAdPostedDate.setText(formattedDate);
            textAdPostedDate.setVisibility(VISIBLE);
        }
    }

    private void setLocation(final String adLocation) {
        txtAdLocation.setText(adLocation);
    }

    private void setMyAdsProfile(final AdItem item) {
        // Any non-null views value, including zero, hides the favourite toggle; only null shows
        // it.
        if (item.getViews() != null) {
            adFavView.setVisibility(GONE);
        } else {
            adFavView.setVisibility(VISIBLE);
        }
    }

}
