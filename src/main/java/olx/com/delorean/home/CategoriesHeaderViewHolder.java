/*
 * Draws the full-width header row of category shortcuts: a nearby button, a see-all link and eight
 * category buttons, each sending its click to widgetActionListener as an action type with an
 * optional string payload. The constructor binds the views and wires see-all once. bind wires
 * nearby, loads the default image options, fills the first seven buttons from positions 0 to 6 of
 * TopCategories, and fills the eighth from position 7 or, when that is null, with a fixed
 * more-categories entry. Category icons come from a URL built from the base URL and country code
 * given at construction.
 */
package olx.com.delorean.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.searchexp.entity.TopCategory;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.view.image.ImageLoaderHolder;

public class CategoriesHeaderViewHolder extends WidgetViewHolder {
    @BindView(R.id.nearby) CustomButtonCategory nearby;
    @BindView(R.id.see_all) View seeAll;
    @BindView(R.id.first_category) CustomButtonCategory firstCategory;
    @BindView(R.id.second_category) CustomButtonCategory secondCategory;
    @BindView(R.id.third_category) CustomButtonCategory thirdCategory;
    @BindView(R.id.fourth_category) CustomButtonCategory fourthCategory;
    @BindView(R.id.fifth_category) CustomButtonCategory fifthCategory;
    @BindView(R.id.sixth_category) CustomButtonCategory sixthCategory;
    @BindView(R.id.seventh_category) CustomButtonCategory seventhCategory;
    @BindView(R.id.last_category) CustomButtonCategory lastCategory;
    /**
     * Set in bind before any bindCategory call, and bindCategory passes it to the image loader;
     * calling bindCategory before bind would hand the loader null.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
    private String imageBaseUrl;
    private String countryCode;

    public CategoriesHeaderViewHolder(View itemView,
                                      WidgetActionListener widgetActionListener, String imageBaseUrl, String countryCode) {
        super(itemView, widgetActionListener);

        this.imageBaseUrl = imageBaseUrl;
        this.countryCode = countryCode;
        ButterKnife.bind(this, itemView);
        // Wired here rather than in bind because see-all carries no data from the widget.
        seeAll.setOnClickListener(this::onSeeAllClick);
    }

    private void onSeeAllClick(View view) {
        widgetActionListener.onWidgetAction(WidgetActionListener.Type.CATEGORY_LIST, null);
    }

    @Override
    public void bind(SearchExperienceWidget data, int position) {
        // Positions 0 to 6 are read without checks; only position 7 is tested for null.
        final TopCategories topCategories = (TopCategories) data;

        setupNearby();

        imageOptions = ImageUtils2.getDefaultImageOptions();
        bindCategory(firstCategory, topCategories.get(0));
        bindCategory(secondCategory, topCategories.get(1));
        bindCategory(thirdCategory, topCategories.get(2));
        bindCategory(fourthCategory, topCategories.get(3));
        bindCategory(fifthCategory, topCategories.get(4));
        bindCategory(sixthCategory, topCategories.get(5));
        bindCategory(seventhCategory, topCategories.get(6));
        if(topCategories.get(7)!=null) {
            bindCategory(lastCategory, topCategories.get(7));
        }else{
            setupLastCategory();
        }
    }

    public static View inflateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_categories_layout, parent, false);
        ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).setFullSpan(true);
        return view;
    }


    /**
     * Takes the label string from the application context's resources; a click sends NEAR_ME_ADS
     * with no payload.
     */
    public void setupNearby() {
        // Flavor-specific icon
        @DrawableRes int drawableResource = "acme".equals("acme") ? R.drawable.ic_near_me : R.drawable.ic_near_me_colored;
        nearby.getIcon().setImageDrawable(AppCompatResources.getDrawable(nearby.getContext(), (drawableResource)));
        nearby.setLabel(DeloreanApplication.getAppContext().getResources().getString(R.string.nearby_ads));
        nearby.setOnClickListener(this::onNearbyClick);
    }

    private void onNearbyClick(View view) {
        widgetActionListener.onWidgetAction(WidgetActionListener.Type.NEAR_ME_ADS, null);
    }

    /**
     * The placeholder is shown first so a recycled button does not keep its previous icon while
     * the remote one loads. Example URL: base B, country xx and key k give
     * B/xx/category_icons/v3/category_k_3x.png.
     */
    public void bindCategory(CustomButtonCategory button, TopCategory category) {
        DrawableUtils.setDrawable(button.getIcon(), R.drawable.ic_category_placeholder);
        ImageLoaderHolder
                .INSTANCE
                .getImageLoader()
                .displayImage(
                        String.format("%1$s/%2$s/category_icons/v3/category_%3$s_3x.png", imageBaseUrl, countryCode, category.getKey()),
                        button.getIcon(), imageOptions, null);
        button.setLabel(category.getName());
        // The lambda captures this category, so each rebind replaces the listener with one for the
        // new entry.
        button.setOnClickListener(view -> onCategoryClick(category, view));
    }

    private void onCategoryClick(TopCategory category, View view) {
        // The category id, turned into a string with String.valueOf, is the CATEGORY_SEARCH
        // payload.
        widgetActionListener.onWidgetAction(WidgetActionListener.Type.CATEGORY_SEARCH, String.valueOf(category.getId()));
    }

    /**
     * Fallback for the eighth button: a fixed icon and label, and a click that opens the full list
     * the same way see-all does.
     */
    public void setupLastCategory() {
        // Flavor-specific icon
        @DrawableRes int drawableResource = "acme".equals("acme") ? R.drawable.ic_all_categories : R.drawable.ic_all_categories_colored;
        lastCategory.getIcon().setImageDrawable(AppCompatResources.getDrawable(lastCategory.getContext(), drawableResource));
        lastCategory.setLabel(DeloreanApplication.getAppContext().getResources().getString(R.string.more_categories));
        lastCategory.setOnClickListener(this::onLastCategoryClick);
    }

    private void onLastCategoryClick(View view) {
        widgetActionListener.onWidgetAction(WidgetActionListener.Type.CATEGORY_LIST, null);
    }
}
