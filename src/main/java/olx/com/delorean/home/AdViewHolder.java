/*
 * Shows one ad in a RecyclerView row of a staggered grid and reports taps to a
 * WidgetActionListener. inflateView picks a layout and a span width for each VisualizationMode,
 * the constructor binds the annotated views, and bind casts the widget to AdWidget and hands it to
 * bindAd. bindAd keeps the id of the ad it last drew in boundWidgetId and redraws the image and
 * text only when that id changes; fillAdDetails and its two helpers fill the text views. Favourite
 * taps and whole-row taps leave as FAVOURITE_AD and AD_DETAILS actions, with JSON payloads built
 * by Gson.
 */
package olx.com.delorean.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.adapters.ListingWidgetAdapter.ListingClickListener;
import olx.com.delorean.domain.entity.ad.Spell;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.AdWidget;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.AdImageUtils;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.ad.AdFavView;

@Instrumented
public class AdViewHolder extends WidgetViewHolder {

    @BindView(R.id.item_ad_image) ImageView adImage;
    @BindView(R.id.item_ad_title) TextView txtAdTitle;
    @BindView(R.id.item_ad_price) TextView txtAdPrice;
    @BindView(R.id.item_ad_header) TextView txtAdHeader;
    @BindView(R.id.item_details_ad_location) TextView txtLocation;
    @Nullable @BindView(R.id.item_details_ad_posted_date) TextView txtPostingDate;
    @BindView(R.id.item_ad_fav_button) AdFavView adFavView;
    @BindView(R.id.category_name) TextView categoryNameView;
    @BindView(R.id.spell) TextView spellNameView;
    @BindView(R.id.spell_version) View spellView;
    @BindView(R.id.featured_label) TextView featuredLabel;
    @BindView(R.id.location_pin) ImageView locationPin;

    /**
     * Mode passed to AdImageUtils when the image loads; nothing in this class reassigns it, so it
     * stays MASONRY here.
     */
    private VisualizationMode visualizationMode = VisualizationMode.MASONRY;
    /**
     * Id of the ad last fully drawn; it is null until the first bindAd, so the first call always
     * takes the full path.
     */
    private String boundWidgetId;
    public AdViewHolder(View itemView, WidgetActionListener widgetActionListener) {
        super(itemView, widgetActionListener);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns an unattached row view for the mode: LIST and GALLERY rows span every column of the
     * grid, while CAROUSEL and MASONRY rows take one column.
     */
    public static View inflateView(ViewGroup parent, VisualizationMode visualizationMode) {
        boolean fullSpan = true;
        @LayoutRes int layoutId;
        switch (visualizationMode) {
            case LIST:
                layoutId = R.layout.viewholder_ad_list;
                break;
            case GALLERY:
                layoutId = R.layout.viewholder_ad_gallery;
                break;
            case CAROUSEL:
                layoutId = R.layout.viewholder_ad_home_carousel;
                fullSpan = false;
                break;
            // Any mode not listed falls through to the masonry layout.
            default:
            case MASONRY:
                layoutId = R.layout.viewholder_ad;
                fullSpan = false;
                break;
        }
        // Passing parent with attachToRoot false gives the view the parent's layout params, and
        // the cast below needs them to be StaggeredGridLayoutManager ones. So parent must be a
        // RecyclerView that uses that layout manager.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(fullSpan);
        return view;
    }

    /**
     * Example: binding ad A and then A again runs only the favourite refresh in the else branch;
     * binding B next redraws everything and stores B. Both paths end with adFavView bound to the
     * current id and position, because fillAdDetails also calls bindAdId.
     */
    public void bindAd(AdWidget adWidget, ListingClickListener listingClickListener,
                       int position) {
        // Same ad already shown: only refresh the favourite state
        if(!adWidget.getId().equals(boundWidgetId)) {
            boundWidgetId = adWidget.getId();
            AdImageUtils.loadWidgetImage(adImage, adWidget, visualizationMode,
                    (Activity) itemView.getContext());
            fillAdDetails(adWidget, listingClickListener, position);
            // The spell row shows only while the preference flag returns true.
            spellView.setVisibility(AppPreferences.isSpellHiddenFeatureStatus() ? View.VISIBLE : View.GONE);
            Spell spell = adWidget.getSpell();
            // With no spell, the name view is cleared.
            if (spell != null) {
                spellNameView.setText(spell.toString());
            } else {
                spellNameView.setText(null);
            }
            // Shows the category id itself, not a name.
            categoryNameView.setText(adWidget.getCategoryId());
        }else{
            adFavView.bindAdId(adWidget.getId(), listingClickListener, position);
        }

    }

    /**
     * Empty parts are made INVISIBLE rather than GONE, so a missing price, description or location
     * still keeps its space in the layout.
     */
    void fillAdDetails(AdWidget adWidget, ListingClickListener listingClickListener, int position) {
        txtAdTitle.setText(adWidget.getTitle());
        showPrice(adWidget.getPrice());
        showDescription(adWidget);
        if(adWidget.isFeatured()){
            featuredLabel.setVisibility(View.VISIBLE);
        }else{
            featuredLabel.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty covers both a null and an empty location; the text and the pin hide
        // together.
        if(TextUtils.isEmpty(adWidget.getLocation())){
            txtLocation.setVisibility(View.INVISIBLE);
            locationPin.setVisibility(View.INVISIBLE);
        } else {
            txtLocation.setText(adWidget.getLocation());
            txtLocation.setVisibility(View.VISIBLE);
            locationPin.setVisibility(View.VISIBLE);
        }
        // Only some layouts contain the posting-date view; where it is absent, the binding leaves
        // this field null.
        if(txtPostingDate != null) txtPostingDate.setText(adWidget.getCreatedSince());
        adFavView.bindAdId(adWidget.getId(), listingClickListener, position);
    }

    /**
     * A null description hides the header; an empty string still counts as present and is shown.
     */
    private void showDescription(AdWidget adWidget) {
        if(adWidget.getDescription() != null) {
            txtAdHeader.setVisibility(View.VISIBLE);
            txtAdHeader.setText(adWidget.getDescription());
        } else {
            txtAdHeader.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Prices that CurrencyUtils already treats as formatted are shown unchanged; others go through
     * getCurrencyWithoutSpace first. A null or empty price hides the view.
     */
    private void showPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            if (CurrencyUtils.isFormattedPrice(price)) {
                txtAdPrice.setText(price);
            } else {
                txtAdPrice.setText(CurrencyUtils.getCurrencyWithoutSpace(price));
            }
            txtAdPrice.setVisibility(View.VISIBLE);
        } else {
            txtAdPrice.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * bindAd gets no ListingClickListener here. Favourite taps are reported through the listener
     * installed on adFavView afterwards, and the other two callbacks do nothing.
     */
    @Override
    public void bind(SearchExperienceWidget data, int position) {
        final AdWidget adWidget = (AdWidget) data;
        bindAd(adWidget, null, position);
        adFavView.setOnItemClickListener(new ListingClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onFavClick(View view, int position) {
                // Here position is the callback's own argument, which shadows bind's parameter;
                // the payload pairs it with the ad id.
                widgetActionListener.onWidgetAction(WidgetActionListener.Type.FAVOURITE_AD,
                        GsonFactory.getGson().toJson(new FavouriteActionPayload(position, adWidget.getId())));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Set again on every bind, so a recycled row opens the ad it now shows.
        itemView.setOnClickListener(view -> openDetails(adWidget, view));

    }

    /**
     * Sends the whole AdWidget, serialized to JSON, as the AD_DETAILS payload.
     */
    private void openDetails(AdWidget adWidget, View view) {
        widgetActionListener.onWidgetAction(WidgetActionListener.Type.AD_DETAILS, GsonFactory.getGson().toJson(adWidget));

    }
}
