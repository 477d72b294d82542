/*
 * Shows one of the user's own published ads with its image, title, price, view and like counts, a
 * status badge and a popup menu. Construction injects the feature toggle service, inflates the
 * layout, binds views, tints the stat icons and hooks up the menu button. setData stores the ad
 * and action listener, fills the texts, recomputes stats and badge, chooses a rejected, feature or
 * no touchpoint, and asks for missing category fields. The stored ad and listener are shared by
 * the touchpoint views, the menu and the field lookup.
 */
package olx.com.delorean.view.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.listeners.MyAdsActionListener;
import olx.com.delorean.data.database.CategoriesProvider;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.StatusAd;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.util.AdImageUtils;
import olx.com.delorean.util.AdvertisingIdTask;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.myads.FeatureAdTouchpointView;
import olx.com.delorean.view.myads.RejectedAdTouchpointView;

public class MyAdsPublishedAdView extends FrameLayout {

    @BindView(R.id.item_ad_image)
    ImageView image;
    @BindView(R.id.item_ad_title)
    TextView title;
    @BindView(R.id.item_ad_price)
    TextView price;
    @BindView(R.id.item_ad_views)
    TextView views;
    @BindView(R.id.item_ad_likes)
    TextView likes;
    @BindView(R.id.item_ad_stats)
    LinearLayout stats;
    @BindView(R.id.item_ad_status_text)
    TextView statusText;
    @BindView(R.id.fa_touchpoint_container)
    FrameLayout touchpointContainer;
    @BindView(R.id.menu_btn)
    ImageView menuBtn;

    @Inject
    protected FeatureToggleService featureToggles;

    private AdItem ad;
    /**
     * May be null; the menu then consumes clicks without acting.
     */
    private MyAdsActionListener listener;

    public MyAdsPublishedAdView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Injection runs first because setData later needs the toggles, and binding follows
        // inflation so the annotated fields resolve.
        DeloreanApplication.getInstance().getAppComponent().inject(this);
        inflate(getContext(), R.layout.view_ad_published_myads, this);
        ButterKnife.bind(this);

        // The like and view icons are tinted and attached once here, since they do not depend on
        // the ad.
        DrawableUtils.setCompoundDrawables(likes, R.color.textColorPrimary, R.drawable.ic_likes_list,
                                           0, 0, 0);
        DrawableUtils.setCompoundDrawables(views, R.color.textColorPrimary, R.drawable.ic_views_list,
                                           0, 0, 0);
        setupMenuButton();
    }

    public void setData(AdItem ad, MyAdsActionListener listener) {
        this.ad = ad;
        this.listener = listener;
        AdImageUtils.loadAdImage(image, ad, VisualizationMode.MY_ADS, (Activity) getContext());
        title.setText(ad.getTitle());
        price.setText(AdImageUtils.formatPrice(ad.getLabel()));
        likes.setText(ad.getFavouriteCount());
        views.setText(ad.getViews());
        updateStats();
        updateTouchpoint();
        loadFieldsAsync();
    }

    private void updateTouchpoint() {
        // A moderated status wins over monetization and always gets the rejected touchpoint.
        // Otherwise the feature touchpoint shows only when monetization is enabled, the ad has
        // monetization data and it is active or pending; every other case hides the container.
        // Example: an inactive monetizable ad with monetization on hides the touchpoint.
        if (ad.statusIsModerated()) {
            showRejectedTouchpoint();
        } else if (featureToggles.isMonetizationEnabled() && ad.getAdMonetizable() != null) {
            if (ad.statusIs("active") || ad.statusIsPending()) {
                showFeatureTouchpoint();
            } else {
                hideTouchpoint();
            }
        } else {
            hideTouchpoint();
        }
    }

    private void showFeatureTouchpoint() {
        title.setVisibility(VISIBLE);
        price.setVisibility(VISIBLE);

        // Old children are removed so the container holds only the touchpoint for the current ad
        // even when setData runs again.
        touchpointContainer.removeAllViews();
        FeatureAdTouchpointView featureAdTouchpoint = new FeatureAdTouchpointView(getContext(), ad,
                                                                                 listener);
        touchpointContainer.addView(featureAdTouchpoint);
        touchpointContainer.setVisibility(VISIBLE);
    }

    private void showRejectedTouchpoint() {
        // The rejected touchpoint takes the place of title and price, so both are hidden; the
        // other two paths make them visible again.
        title.setVisibility(GONE);
        price.setVisibility(GONE);

        touchpointContainer.removeAllViews();
        RejectedAdTouchpointView rejectedAdTouchpointView = new RejectedAdTouchpointView(getContext(),
                                                                                         ad,
                                                                                         listener);
        touchpointContainer.addView(rejectedAdTouchpointView);
        touchpointContainer.setVisibility(VISIBLE);
    }

    /**
     * Restores title and price in case an earlier rejected ad hid them; any old touchpoint child
     * stays but is invisible.
     */
    private void hideTouchpoint() {
        title.setVisibility(VISIBLE);
        price.setVisibility(VISIBLE);
        touchpointContainer.setVisibility(GONE);
    }

    @SuppressLint("ResourceType")
    private void updateStats() {
        // Stats start hidden and are shown only when the featured branch or the no-badge branch
        // turns them on.
        stats.setVisibility(GONE);
        if (ad != null) {
            StatusAd statusAd = ad.getStatusAd();
            if (featureToggles.isMonetizationEnabled() && ad.isFeatured()) {
                // Marks the status object as featured before its display status is read below.
                statusAd.setFeatured();
                stats.setVisibility(VISIBLE);
            }
            // The badge shows when the ad asks for status display or is featured; otherwise stats
            // show and the badge hides. Example: a featured ad with monetization on shows both
            // stats and badge.
            if (ad.needToShowStatusOnView() || ad.isFeatured()) {
                statusText.setText(statusAd.getDisplayStatus());
                // Badge colours come from the style picked for the ad's status
                int badgeStyleId = AdImageUtils.getMyAdsBadgeStyle(ad);
                // Index 0 is text colour and index 1 background, in the order of the attribute
                // array; missing entries fall back to the default status and primary text colours.
                TypedArray typedArray = getContext()
                        .obtainStyledAttributes(badgeStyleId,
                                                new int[]{android.R.attr.textColor, android.R.attr.background});
                statusText.setBackgroundColor(
                        typedArray.getColor(1, getResources().getColor(R.color.status_default)));
                statusText.setTextColor(typedArray
                                                .getColor(0, getResources().getColor(R.color.textColorPrimary)));
                statusText.setVisibility(VISIBLE);
                // Recycled only after both colours are read; the array must not be used after
                // this.
                typedArray.recycle();
            } else {
                stats.setVisibility(VISIBLE);
                hideStatusText();
            }
            // Hard moderated ads are drawn at 64 of 255 alpha, about a quarter opacity; others are
            // set back to full so an earlier dimmed state does not carry over.
            if (ad.statusIsHardModerated()) {
                image.setImageAlpha(64);
            } else {
                image.setImageAlpha(255);
            }
        } else {
            // With no ad only the badge is hidden; stats already stay hidden from the first step.
            hideStatusText();
        }
    }

    private void hideStatusText() {
        statusText.setVisibility(GONE);
    }

    private void setupMenuButton() {
        menuBtn.setOnClickListener(view -> {
            showMenu(view);
        });
    }

    private void showMenu(View v) {
        // The themed wrapper styles the popup's items.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(),
                                                          R.style.CustomTextViewStyle_MenuItem_PopupMenu);
        PopupMenu popup = new PopupMenu(ctw, menuBtn);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_my_ad_popup, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        // Edit is hidden when the status disallows editing; delete always stays.
        if (!ad.getStatusAd().isAllowEdit()) {
            popup.getMenu().findItem(R.id.menu_edit).setVisible(false);
        }
        popup.show();
    }

    private boolean onMenuItemSelected(MenuItem item) {
        // Every path returns true, marking the click consumed even with no listener or an unknown
        // item.
        if (listener == null) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.menu_edit:
                listener.editAd(ad);
                return true;

            case R.id.menu_delete:
                listener.deleteAd(ad);
                return true;
        }
        return true;
    }

    // Fills in the ad's category fields if they are not loaded yet
    private void loadFieldsAsync() {
        AdvertisingIdTask.execute(this::loadFieldsIfMissing);
    }

    private void loadFieldsIfMissing() {
        // Only fetches when fields are null, so fields already present are kept.
        if (ad.getFields() == null) {
            ad.setFields(CategoriesProvider.getFields(ad));
        }
    }
}
