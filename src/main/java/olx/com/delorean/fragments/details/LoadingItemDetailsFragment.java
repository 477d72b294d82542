/*
 * Shows a quick preview of an ad from data the hosting ItemDetailsActivity already holds, while
 * the full ad is fetched in the background. onAttach stores the activity, onCreate injects
 * dependencies and restores the loaded flag, and initializeViews fills the preview from the
 * activity's ad widget or else from its ad item. Each onResume starts the full-ad request unless
 * the flag is set, and onPause disposes it. On success the fetched ad takes the preview's feed
 * version and spell, goes to the activity, and the activity switches to the details screen. On
 * failure a toast appears and the activity finishes.
 */
package olx.com.delorean.fragments.details;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.services.ImageLoader;
import olx.com.delorean.view.ad.AdDetailsFavView;
import olx.com.delorean.view.base.BaseFragment;

public class LoadingItemDetailsFragment extends BaseFragment {

    @BindView(R.id.image_pager)
    protected ImageView photoPlaceholder;
    @BindView(R.id.item_details_ad_title)
    protected TextView title;
    @BindView(R.id.item_details_ad_subtitle)
    protected TextView description;
    @BindView(R.id.item_details_ad_price)
    protected TextView price;
    @BindView(R.id.item_details_ad_location)
    protected TextView location;
    @BindView(R.id.location_pin)
    protected ImageView locationPin;
    @BindView(R.id.item_ad_fav_button)
    protected AdDetailsFavView adDetailsFavView;

    protected GetAdUseCase getAdUseCase;

    /**
     * Saved under the key fully_loaded, so that after the fragment is recreated a load that
     * already finished is not requested again in onResume.
     */
    private boolean isFullyLoaded = false;
    private ItemDetailsActivity activity;
    protected ImageLoader trackedImageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);

        if (savedInstanceState != null) {
            isFullyLoaded = savedInstanceState.getBoolean("fully_loaded");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("fully_loaded", isFullyLoaded);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_item_details_loading;
    }

    @Override
    protected void initializeViews() {
        String imageURL;
        String title;
        String price;
        String description;
        String location;
        // The ad widget takes priority. Only when it is null are the values read from
        // activity.getAdItem().
        if (activity.getAdWidget() != null) {
            imageURL = activity.getAdWidget().getImageUrl();
            title = activity.getAdWidget().getTitle();
            price = activity.getAdWidget().getPrice();
            description = activity.getAdWidget().getDescription();
            location = activity.getAdWidget().getLocation();

        } else {
            imageURL = activity.getAdItem().getFirstImageURL();
            title = activity.getAdItem().getTitle();
            price = activity.getAdItem().getLabel();
            description = activity.getAdItem().getMainInfo();
            location = activity.getAdItem().getLocationString();
        }

        // Without a URL the loader is not called, and the placeholder keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(imageURL)) {
            trackedImageLoader.displayImage(imageURL, photoPlaceholder);
        }
        // The title is always set. The price view, by contrast, is only ever made visible here and
        // never hidden, so its state when there is no price comes from the layout.
        this.title.setText(title);
        if (!TextUtils.isEmpty(price)) {
            this.price.setText(price);
            this.price.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(description)) {
            this.description.setText(description);
        } else {
            this.description.setVisibility(View.GONE);
        }
        // A missing location hides only the pin, and uses INVISIBLE so the pin keeps its space. A
        // missing description uses GONE, which collapses that view.
        if (!TextUtils.isEmpty(location)) {
            this.location.setText(location);
        } else {
            this.locationPin.setVisibility(View.INVISIBLE);
        }

        adDetailsFavView.setup(activity.getAdId(), null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // initializeViews, onResume and the result callbacks all read this field.
        this.activity = (ItemDetailsActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume until one succeeds. A pause that disposed an unfinished
        // request therefore leads to a fresh request on the next resume.
        if (!isFullyLoaded)
            getAdUseCase.execute(createGetAdSubscriber(), GetAdUseCase.Params.forFullAd(activity.getAdId()));
    }

    @Override
    public void onPause() {
        // Disposing here keeps callbacks from reaching the fragment while it is paused.
        getAdUseCase.dispose();
        super.onPause();
    }

    private UseCaseObserver<AdItem> createGetAdSubscriber() {
        return new UseCaseObserver<AdItem>() {
            @Override
            public void onNext(AdItem adItem) {
                // Feed version and spell are copied with the same widget-first priority as the
                // preview. When neither source exists, the fetched ad keeps its own values.
                if (activity.getAdWidget() != null) {
                    adItem.setFeedVersion(activity.getAdWidget().getFeedVersion());
                    adItem.setSpell(activity.getAdWidget().getSpell());
                } else if (activity.getAdItem() != null) {
                    adItem.setFeedVersion(activity.getAdItem().getFeedVersion());
                    adItem.setSpell(activity.getAdItem().getSpell());
                }
                activity.setAdItem(adItem);
                // The flag is set before showDetailsFragment, so any later state save records that
                // the load finished.
                LoadingItemDetailsFragment.this.isFullyLoaded = true;
                activity.showDetailsFragment();
            }

            @Override
            public void onError(Throwable t) {
                Logger2.logError(ItemDetailsActivity.class.getName(),t.getMessage());
                Toast.makeText(getContext(), R.string.error_title, Toast.LENGTH_LONG).show();

                LoadingItemDetailsFragment.this.getActivity().finish();
            }
        };
    }
}
