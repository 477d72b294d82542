/*
 * Hosts an ad's detail screen. It works out which ad to show from, in order: a saved AdItem, an
 * AdWidget passed as JSON, or an AdItem extra. On a fresh start it first shows a loading fragment.
 * The real detail fragment is put in later by showDetailsFragment, which picks the owner or
 * visitor variant by comparing the ad with the logged-in user. Fragments read the ad, its id and
 * its location through the public getters, and activity results are passed on to the detail
 * fragment while it is attached.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.searchexp.entity.AdWidget;
import olx.com.delorean.dialog.MakeOfferDialog;
import olx.com.delorean.fragments.details.BaseItemDetailFragment;
import olx.com.delorean.fragments.details.LoadingItemDetailsFragment;
import olx.com.delorean.fragments.details.MyItemDetailsFragment;
import olx.com.delorean.fragments.details.OtherItemDetailsFragment;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.base.BaseFragmentActivity;

@Instrumented
public class ItemDetailsActivity extends BaseFragmentActivity implements MakeOfferDialog.MakeOfferListener {
    /**
     * Null until showDetailsFragment runs; the loading fragment is created in a local variable and
     * never stored here.
     */
    protected BaseItemDetailFragment detailsFragment;
    @Inject
    Gson gson;
    private boolean isNewAd;
    private AdItem adItem;
    private AdWidget adWidget;
    private String adId;
    private String location;
    private boolean fromHomeCarousel;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is saved only once an AdItem is known; a screen opened from a widget with no
        // AdItem set saves nothing and goes through the fresh-start branch again on recreation.
        if (adItem != null) {
            outState.putSerializable("itemDetailsAdExtra", adItem);
            outState.putSerializable("location", location);
        }
        super.onSaveInstanceState(outState);
    }

    public boolean isFromHomeCarousel() {
        return fromHomeCarousel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        removeContainerMargin();
        transitionFade();
        getToolbar().setBackgroundResource(R.drawable.action_bar_background_gradient);
        setToolbarVisible(false);
        showCloseIcon();
        isNewAd = getIntent().getBooleanExtra("new_ad", false);
        fromHomeCarousel = getIntent().getBooleanExtra("home_carousel", false);
        // On restore, the widget is parsed again from the intent because it is not saved, the id
        // comes from the saved AdItem, and no new fragment is added in this branch.
        if (savedInstanceState != null && savedInstanceState.containsKey("itemDetailsAdExtra")) {
            if (getIntent().hasExtra("adWidgetExtra")) {
                adWidget = gson.fromJson(getIntent().getStringExtra("adWidgetExtra"), AdWidget.class);
            }
            adItem = (AdItem) savedInstanceState.getSerializable("itemDetailsAdExtra");
            adId = adItem.getId();
            location = savedInstanceState.getString("location");
        } else {
            // A widget extra takes precedence over an AdItem extra; if neither is present, adId
            // and location stay null.
            if (getIntent().hasExtra("adWidgetExtra")) {
                adWidget = gson.fromJson(getIntent().getStringExtra("adWidgetExtra"), AdWidget.class);
                adId = adWidget.getId();
                location = adWidget.getLocation();
            } else if (getIntent().hasExtra("itemDetailsAdExtra")) {
                adItem = (AdItem) getIntent().getSerializableExtra("itemDetailsAdExtra");
                adId = adItem.getId();
                location = adItem.getLocationString();
            }
            LoadingItemDetailsFragment detailsFragment = new LoadingItemDetailsFragment();
            showFragmentTracked(detailsFragment, false);
        }
    }

    @Override
    public void onPause() {
        // The make-offer dialog is found by the tag equal to its class's simple name and dismissed
        // whenever the screen pauses.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MakeOfferDialog.class.getSimpleName());
        if (fragment != null) {
            MakeOfferDialog dialog = (MakeOfferDialog) fragment;
            dialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected int getToolbarTextColor() {
        return R.color.background_white;
    }

    @Override
    public void onOfferCancel() {
        // Nothing to do when the offer is cancelled
    }

    @Override
    public void onOfferSubmitted(ChatAd chatAd, ChatProfile chatProfile, String entryPoint, String offerText) {
        // Long.valueOf parses the chat ad's string id and throws NumberFormatException if it is
        // not numeric.
        startActivity(IntentFactory2.getChatOfferIntent(
                new Conversation.ConversationBuilder()
                        .setItemId(Long.valueOf(chatAd.getId()))
                        .setUser(chatProfile)
                        .setCurrentAd(chatAd)
                        .build(),
                entryPoint
        ));
    }

    @Override
    public void onBackPressed() {
        finish();
        transitionFade();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login rebuilds the detail fragment, since whether the ad is the user's own
        // can change once someone is logged in.
        if (isLoginRequestCode(requestCode) && resultCode == RESULT_OK) {
            showDetailsFragment();
        }
        if (detailsFragment != null && detailsFragment.isAdded()) {
            detailsFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void showDetailsFragment() {
        // Requires adItem to be set, because createDetailsFragment calls isMyAd on it.
        detailsFragment = createDetailsFragment(adItem);
        // The fragment receives the original intent extras as its arguments, not the restored
        // state.
        detailsFragment.setArguments(getIntent().getExtras());
        addFragmentToContainer(detailsFragment);
    }

    private BaseItemDetailFragment createDetailsFragment(AdItem adItem) {
        // The owner sees MyItemDetailsFragment, which is told whether the ad was just posted;
        // everyone else sees OtherItemDetailsFragment.
        return adItem.isMyAd(AppPreferences.getUserIdLogged()) ? MyItemDetailsFragment.newInstance(isNewAd) : new OtherItemDetailsFragment();
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public void setAdItem(AdItem adItem) {
        this.adItem = adItem;
    }

    public AdWidget getAdWidget() {
        return adWidget;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * Returns the cached location when it is non-empty; otherwise it takes it from the widget, or
     * from the AdItem when there is no widget, and caches the result. The AdItem must be set
     * whenever there is no widget.
     */
    public String getLocation2() {
        if (!TextFormatter.isEmpty(location)) {
            return location;
        }
        if (getAdWidget() != null) {
            location = getAdWidget().getLocation();
        } else {
            location = getAdItem().getLocationString();
        }
        return location;
    }
}
