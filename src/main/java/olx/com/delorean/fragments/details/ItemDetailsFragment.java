/*
 * Renders the detail page of one listing inside its hosting detail activity, leaving subclasses to
 * decide how a dynamic form submission is answered. initializeViews draws what the ad already
 * carries (gallery or plain toolbar, profile, map, header, report link), and the
 * updateViewWithFullItem hook adds the panels listed in the ad's meta panels, a bottom banner and
 * the ad id. Lifecycle callbacks forward pause, resume, low-memory and destroy to the map and
 * banner, and start and stop to the presenter, which reports favourite toggles back through
 * updateFavorite. Login, gallery, sold-marking and dynamic form screens are opened for a result,
 * and onActivityResult resumes the matching action by request code.
 */
package olx.com.delorean.fragments.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.adapters.CarouselListingAdapter;
import olx.com.delorean.adapters.ListingWidgetAdapter;
import olx.com.delorean.dialog.ReportDialog;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.CarouselFeed;
import olx.com.delorean.domain.entity.listing.AdType;
import olx.com.delorean.domain.entity.listing.ListingWidget;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.interactor.AdRecommendationUseCase;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.services.AdvertisingServiceImpl;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.FollowManager;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.auth.social.SocialProfileHelper;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.view.ImagePager;
import olx.com.delorean.view.ItemDetailHeaderView;
import olx.com.delorean.view.ProgressBarWithDescriptionView;
import olx.com.delorean.view.ad.AdFavView;
import olx.com.delorean.view.ad.AdRecommendationView;
import olx.com.delorean.view.ad.details.AdInfoView;
import olx.com.delorean.view.ad.details.GalleryView;
import olx.com.delorean.view.ad.details.MapLocationView;
import olx.com.delorean.view.ad.details.ProfileView;

/**
 * Abstract because postDynamicFormDataResponse is left to subclasses; it also listens to the
 * gallery so the photo counter follows the visible image.
 */
public abstract class ItemDetailsFragment extends BaseItemDetailFragment implements ItemDetailsContract.View, ImagePager.OnImageChangeListener {
  /**
   * Bound by id from the layout returned by getLayout; several of these are null-checked before
   * each use, so new code touching them should do the same.
   */
  @BindView(R.id.gallery_view) GalleryView galleryView;
  @BindView(R.id.item_detail_header_view) ItemDetailHeaderView itemDetailHeaderView;
  /**
   * Receives the formatted ad id text in updateViewWithFullItem.
   */
  @BindView(R.id.delivery_method) TextView adIdText;
  @BindView(R.id.adInfoView) AdInfoView adInfoView;
  @BindView(R.id.profileView) ProfileView profileView;
  @BindView(R.id.mapView) MapLocationView mapView;
  @BindView(R.id.report_ad_view) View reportAdView;
  @BindView(R.id.relative_container) RelativeLayout relativeContainer;
  @BindView(R.id.main_layout) CoordinatorLayout mainLayout;
  @BindView(R.id.native_ad_container) ViewGroup nativeAdContainer;
  @BindView(R.id.photo_count) TextView photoCount;
  @BindView(R.id.adRecommendationView) AdRecommendationView adRecommendationView;
  @BindView(R.id.progress_bar_with_description_view) ProgressBarWithDescriptionView progressBarWithDescriptionView;
  @BindView(R.id.empty_view) FrameLayout emptyView;

  /**
   * Filled by the injection in onCreate, which must run before onCreateView hands this fragment to
   * it as its view.
   */
  public ItemDetailsPresenter itemDetailsPresenter;

  /**
   * Set in onAttach by a cast, so the hosting activity has to be an ItemDetailsActivity or
   * attaching throws ClassCastException.
   */
  private ItemDetailsActivity activity;
  /**
   * Cached result of the mutual friends request, replayed when generateDynamicFields adds the
   * seller panel; it is null until that request returns.
   */
  protected MutualFriends mutualFriends;
  /**
   * Stays null unless initializeNativeAdContainer found an available advertising service, which is
   * why pause, resume and destroy check it first.
   */
  private PublisherAdView adView;
  /**
   * Written by showProgressBar and read by the POST observer to work out how long the loader has
   * been shown.
   */
  long startTime;

  /**
   * Non-null only while a favourite toggle started from a recommendation carousel item is pending;
   * updateFavorite uses it to route the result to that item instead of the header, then clears it.
   */
  private View currentCarouselItemView;
  private CarouselListingAdapter adAdapter;
  /**
   * Carousel position of the pending favourite tap, with -1 meaning none has been tapped.
   */
  int currentPosition = -1;

  /**
   * Requests mutual friends only for someone else's ad, with a logged-in user, a profile view and
   * no friends shown yet; since onResume calls it, each resume retries until they are shown. The
   * result is cached even when the fragment is detached, but the view is only updated while it is
   * added.
   */
  private void getMutualFriends() {
    if (!ad.isMyAd(AppPreferences.getUserIdLogged())
        && AppPreferences.isUserLoggedIn()
        && profileView != null
        && !profileView.isMutualFriendsShown()) {
      String userId = ad.getUserId();
      mutualFriendsUseCase
          .execute(new UseCaseObserver<MutualFriends>() {
            @Override
            public void onNext(MutualFriends mutualFriends) {
              ItemDetailsFragment.this.mutualFriends = mutualFriends;
              if (isAdded()) {
                profileView.showMutualFriends(mutualFriends, FollowManager.isFollowing(userId));
              }
            }
          }, new GetMutualFriendsUseCase.Params(userId));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens here so the presenter and use cases exist before onCreateView and the
    // lifecycle calls that use them.
    getComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The presenter gets its view before the base class inflates the layout.
    itemDetailsPresenter.setView(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The copy constructor starts from the current outState contents; the map writes into this
    // copy, which is stored under its own key and read back in onViewCreated.
    Bundle mapViewSaveState = new Bundle(outState);
    if (mapView != null) {
      mapView.saveMapState(mapViewSaveState);
    }
    outState.putBundle("mapViewSaveState", mapViewSaveState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Starts the counter at the first photo; setPhotoCount hides it when the ad has zero or one
    // photo.
    setPhotoCount(1, ad.getPhotos().size());
    // View tracking runs only on a fresh creation, not when the fragment is rebuilt from saved
    // state, so one visit is counted once.
    if (savedInstanceState == null) {
      if (activity.isFromHomeCarousel()) {
        getTrackingUtils().viewItemHomeCarousel(ad);
      } else {
        getTrackingUtils().viewItem(ad, SocialProfileHelper.getProfileSection(ad.getUserId()), feedVersion);
      }
    }
    // Recommendations are requested only for someone else's ad and only when the layout has the
    // carousel view, using the last stored location and carousel feed version.
    if (adRecommendationView != null && !ad.isMyAd(AppPreferences.getUserIdLogged())) {
      AdRecommendationUseCase.Params params =
          new AdRecommendationUseCase.Params.Builder(
              ad.getId(),
              ad.getCategoryId(),
              AppPreferences.getLastLocation().latitude,
              AppPreferences.getLastLocation().longitude,
              AppPreferences.getCarouselFeedVersion()
          ).build();
      recommendationUseCase.execute(createAdRecommendationsSubscriber(), params);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (ItemDetailsActivity) activity;
  }

  /**
   * onStart shows the carousel in its loading state, onNext shows or hides it depending on whether
   * the feed has ads and tracks the carousel view with the feed version and total ads even when
   * empty, and onError logs and hides it.
   */
  private UseCaseObserver<CarouselFeed> createAdRecommendationsSubscriber() {
    return new UseCaseObserver<CarouselFeed>() {
      @Override
      protected void onStart() {
        setAdRecommendationsLoading(true);
      }

      @Override
      public void onNext(CarouselFeed feed) {
        if (!feed.isEmpty()) {
          showAdRecommendations(feed);
        } else {
          hideAdRecommendations();
        }
        getTrackingUtils().viewItemCarousel(
            activity.getAdItem(),
            SocialProfileHelper.getProfileSection(ad.getUserId()),
            feed.getFeedVersion(),
            feed.getTotalAds());
      }

      @Override
      public void onError(Throwable e) {
        Logger2.logError(ItemDetailsActivity.class.getName(), e.getMessage());
        hideAdRecommendations();
      }
    };
  }

  /**
   * Built per adapter so clicks read widgets from the same adapter that is showing them; only
   * widgets of type platformAd react, other widget types are ignored.
   */
  private ListingWidgetAdapter.ListingClickListener createAdCarouselClickListener(CarouselListingAdapter adAdapter) {
    return new ListingWidgetAdapter.ListingClickListener() {
      @Override
      public void onItemLongClick(View view, int position) {
        // No action on long click
      }

      @Override
      public void onItemClick(View view, int position) {
        ListingWidget widget = adAdapter.getItem(position);
        if (widget.getAdType() == AdType.platformAd) {
          Intent intent = IntentFactory2.getItemDetailsIntent((AdItem) widget);
          // The opened detail page is told it came from this ad's recommendations, and gets the
          // feed version that showAdRecommendations stored as the adapter query.
          intent.putExtra("origin_source", getCarouselSource());
          intent.putExtra("feed_version", adAdapter.getQuery());
          startActivity(intent);
        }
      }

      @Override
      public void onFavClick(View view, int position) {
        ListingWidget widget = adAdapter.getItem(position);

        // The tap is tracked before the widget type and login are checked, so every tap is
        // counted.
        getTrackingUtils().itemTapFav(ad, "item_carousel");
        if (widget.getAdType() == AdType.platformAd) {
          AdItem adItem = (AdItem) widget;
          // A logged-out user is sent to login under the favourites request code instead of
          // toggling.
          if (!AppPreferences.isUserLoggedIn()) {
            TrackingContextImpl.getInstance().setOriginLoginFlow("itempage");

            Intent intent = LoginActivity.getLoginIntent();
            startActivityForResult(intent, Constants.ActivityResultCode.LOGIN_FAVOURITES);
          } else {
            // Remembering the tapped view lets updateFavorite switch that carousel item's heart
            // once the presenter answers.
            currentCarouselItemView = view;
            currentPosition = position;
            itemDetailsPresenter.toggleAsFavourite(adItem.getId());
          }
        }
      }
    };
  }

  /**
   * For an ad with id "123" this yields "rec|123".
   */
  private String getCarouselSource() {
    return "rec" + "|" + ad.getId();
  }

  /**
   * Set once the dynamic panels are built; generateDynamicFields runs from both onViewCreated and
   * updateViewWithFullItem, and this flag keeps the second call from adding the panels again.
   */
  protected boolean dynamicFieldsGenerated = false;

  /**
   * Builds the dynamic container as a leading separator, then each recognised panel followed by
   * its own separator. For panels ["attributes", "foo", "map"] the result is separator,
   * adInfoView, separator, mapView, separator; "foo" is logged and skipped with no separator. When
   * the ad or its meta panels are null nothing is built and the flag stays false, so a later call
   * can still build them.
   */
  private synchronized void generateDynamicFields() {
    if (ad != null && ad.getMetaPanels() != null) {
      // Check it the fields has been already generated, to avoid duplicated info
      if (dynamicFieldsGenerated) return;

      ViewGroup container = (ViewGroup) getView().findViewById(R.id.dynamic_container);
      container.removeAllViews();
      View separator = getLayoutInflater().inflate(R.layout.item_separator, container, false);
      container.addView(separator);

      for (String module : ad.getMetaPanels()) {
        switch (module) {
          case "seller":
            // On the viewer's own ad the seller panel is skipped through continue, which also
            // skips its trailing separator.
            if (!ad.isMyAd(AppPreferences.getUserIdLogged())) {
              container.addView(profileView);
              // Replays whatever mutual friends are cached, which may still be null if the request
              // has not returned.
              profileView.showMutualFriends(mutualFriends, FollowManager.isFollowing(ad.getUserId()));
            } else {
              continue;
            }
            break;
          case "attributes":
            container.addView(adInfoView);
            break;
          case "map":
            container.addView(mapView);
            mapView.setData(ad);
            break;
          default:
            Log.d(getClass().getName(), "Unknown panel");
            continue;
        }
        View nextSeparator = getLayoutInflater().inflate(R.layout.item_separator, container, false);
        container.addView(nextSeparator);
      }
      dynamicFieldsGenerated = true;
    }
  }

  @Override
  protected void initializeViews() {
    super.initializeViews();
    // A true "delete" extra on the activity intent opens the delete prompt straight away.
    if (getNavigationActivity().getIntent().getBooleanExtra("delete", false)) {
      askToDeleteAd();
    }
    // With photos the gallery shows them and reports image changes; without photos the gallery is
    // hidden and the toolbar gets a solid background, the ad title, and back and overflow icons
    // tinted with the toolbar text color.
    if (ad.hasPhoto()) {
      galleryView.setOrigin("itempage");
      galleryView.setImages(ad);
      galleryView.setOnImageChangeListener(this);
      if (adInfoView != null) {
        adInfoView.setData(ad);
      }
    } else {
      galleryView.setVisibility(View.GONE);
      activity.applyContainerMargin();

      getNavigationActivity().getSupportActionBar().setTitle(ad.getTitle());
      getNavigationActivity().getToolbar()
          .setBackground(new ColorDrawable(getResources().getColor(R.color.toolbar_background)));
      Drawable backArrow = DrawableUtils.getTintedDrawable(getContext(), R.drawable.ic_back, R.color.toolbar_text);
      getSupportActionBar().setHomeAsUpIndicator(backArrow);

      getNavigationActivity().getToolbar().getOverflowIcon().setColorFilter(getResources().getColor(R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
    }
    if (profileView != null) {
      setUpProfileView(ad);
    }
    if (mapView != null) {
      mapView.setData(ad);
    }
    if (itemDetailHeaderView != null) {
      itemDetailHeaderView.bind(ad, ad.isMyAd(AppPreferences.getUserIdLogged()), this);
    }
    // The report link is set up last, after the ad-dependent views.
    initializeReportAdView();
  }

  @Override
  protected void updateViewWithFullItem() {
    // Runs the banner and dynamic panels first, then refreshes the views that depend on the full
    // ad data.
    initializeNativeAdContainer();
    generateDynamicFields();
    // When the ad has no location text, the activity's location string is copied into the ad
    // before the views read it.
    if (TextFormatter.isEmpty(ad.getLocationString())) {
      ad.setLocationString(activity.getLocation2());
    }
    if (adInfoView != null) {
      adInfoView.setDataWithFullItem(ad);
    }
    if (profileView != null) {
      setUpProfileView(ad);
    }
    if (itemDetailHeaderView != null) {
      itemDetailHeaderView.bind(ad, ad.isMyAd(AppPreferences.getUserIdLogged()), this);
    }
    // Fills the ad id label from the ad_id string resource.
    adIdText.setText(getString(R.string.ad_id, ad.getId()));
    initializePackageView();
    initializeDynamicForm("adDetail");
    notifyError();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This early build may find no meta panels yet; the flag in generateDynamicFields keeps a
    // later successful build from duplicating it.
    generateDynamicFields();

    // Reads the map state written in onSaveInstanceState; on a first creation there is none and
    // the map starts from null.
    Bundle mapViewSaveState = savedInstanceState != null ? savedInstanceState.getBundle("mapViewSaveState") : null;
    mapView.setData(ad);
    mapView.createMap(mapViewSaveState);

    // A true "share" argument opens the share chooser as soon as the view exists.
    if (openNativeShare()) {
      startActivity(IntentFactory2.getShareTextIntent(
          TextFormatter.getShareTextWithId(ad, getContext()),
          TextFormatter.getShareText(ad, getContext())));
    }
  }

  @Override
  public void onPause() {
    if (mapView != null) {
      mapView.pauseMap();
    }
    if (adView != null) {
      adView.pause();
    }
    // Clears the progress overlay and its touch block so the window is not left untouchable when
    // the fragment pauses mid-post.
    hideProgressBar();
    super.onPause();
  }

  @Override
  public void onDestroy() {
    if (mapView != null) {
      mapView.destroyMap();
    }
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onLowMemory() {
    if (mapView != null) {
      mapView.lowMemoryMap();
    }
    super.onLowMemory();
  }

  /**
   * Each feed gets a new adapter over a copy of its ads; the feed version is kept as the adapter
   * query so carousel clicks can forward it.
   */
  public void showAdRecommendations(CarouselFeed feed) {
    adAdapter = new CarouselListingAdapter();
    List<ListingWidget> listings = new ArrayList<>(feed.getAds());
    adAdapter.setListings(listings);
    adAdapter.setQuery(feed.getFeedVersion());
    adAdapter.setListener(createAdCarouselClickListener(adAdapter));

    if (adRecommendationView != null) {
      adRecommendationView.setAdapter(adAdapter);
      adRecommendationView.setLoading(false);
      adRecommendationView.setVisibility(View.VISIBLE);
    }
  }

  public void hideAdRecommendations() {
    if (adRecommendationView != null) {
      adRecommendationView.setVisibility(View.GONE);
    }
  }

  /**
   * Loading makes the carousel visible; ending loading only changes the loading state and leaves
   * visibility as it was.
   */
  public void setAdRecommendationsLoading(boolean isLoading) {
    if (adRecommendationView == null) return;

    if (isLoading) {
      adRecommendationView.setVisibility(View.VISIBLE);
    }
    adRecommendationView.setLoading(isLoading);
  }

  protected void setUpProfileView(AdItem ad) {
    profileView.setData(ad);
  }

  /**
   * Sharing starts only when the "share" argument is present and true.
   */
  private boolean openNativeShare() {
    return getArguments() != null
        && getArguments().containsKey("share")
        && getArguments().getBoolean("share");
  }

  /**
   * Builds a bottom banner only when the advertising service is present and available, lets it
   * pick among the fluid, banner, medium rectangle and large banner sizes, and shows or hides its
   * container once loading succeeds or fails. The request is built through AdvertisingServiceImpl,
   * so the injected service has to be that class or the cast throws.
   */
  public void initializeNativeAdContainer() {
    if (advertisingService != null && advertisingService.isAvailable()) {
      AdvertisingService.NativeAdsContext adsContext = advertisingService
          .createNativeAdsContext(AdvertisingService.Target.DETAILS,
              AdvertisingService.Placement.BOTTOM,
              ad.getCategoryId(),
              ad);
      adView = new PublisherAdView(getContext());
      adView.setAdSizes(AdSize.FLUID, AdSize.BANNER, AdSize.MEDIUM_RECTANGLE, AdSize.LARGE_BANNER);
      adView.setAdUnitId(advertisingService.getAdUnitId(adsContext));
      nativeAdContainer.addView(adView);
      adView.setAdListener(new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
          super.onAdFailedToLoad(errorCode);
          // Load callbacks can arrive after the fragment is detached, so the container is touched
          // only while it is added.
          if (isAdded()) {
            nativeAdContainer.setVisibility(View.GONE);
          }

        }

        @Override
        public void onAdLoaded() {
          super.onAdLoaded();
          if (isAdded(
          ) && nativeAdContainer != null) {
            nativeAdContainer.setVisibility(View.VISIBLE);
          }

        }
      });
      PublisherAdRequest adRequest = ((AdvertisingServiceImpl) advertisingService).buildAdRequest(adsContext);
      adView.loadAd(adRequest);
    }
  }

  /**
   * The report link appears only on someone else's ad; its clicks go to onClick.
   */
  private void initializeReportAdView() {
    if (!ad.isMyAd(AppPreferences.getUserIdLogged())) {
      reportAdView.setVisibility(View.VISIBLE);
      reportAdView.setOnClickListener(this);
    }
  }

  private void reportAd() {
    ReportDialog.showReportDialog(getNavigationActivity().getSupportFragmentManager(), 0,
        ad.getId(), "itempage");
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (ad.isMyAd(AppPreferences.getUserIdLogged())) {
      inflater.inflate(R.menu.menu_my_ad, menu);
    } else {
      inflater.inflate(R.menu.menu_other_ad, menu);
    }

    // mutate gives each icon its own drawable state, so the tint below does not spread to other
    // users of the same drawable; icons are tinted only when the ad has no photo, matching the
    // plain toolbar set in initializeViews.
    for (int i = 0; i < menu.size(); i++) {
      Drawable drawable = menu.getItem(i).getIcon();
      if (drawable != null) {
        drawable.mutate();
        if (!ad.hasPhoto()) {
          drawable.setColorFilter(ContextCompat.getColor(getNavigationActivity(), R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
        }
      }
    }

    super.onCreateOptionsMenu(menu, inflater);

    // Action item backgrounds in the toolbar are made transparent after the base class has handled
    // the menu.
    changeActionMenuItemsBackground(activity, activity.findViewById(R.id.toolbar), R.color.transparent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_share) {
      startActivity(IntentFactory2.getShareTextIntent(
          TextFormatter.getShareTextWithId(ad, getContext()),
          TextFormatter.getShareText(ad, getContext())));
      // The share is tracked, and the base class still receives every item so other menu entries
      // keep working.
      getTrackingUtils().socialItemShare(SocialProfileHelper.getProfileSection(ad.getUserId()), "other_social_network");
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View v) {
    v.setPressed(true);
    // Reporting needs a logged-in user; otherwise login opens under the report request code, and
    // onActivityResult opens the report dialog after it succeeds.
    if (v.getId() == R.id.report_ad_view) {
      if (!AppPreferences.isUserLoggedIn()) {
        TrackingContextImpl.getInstance().setOriginLoginFlow("report");

        Intent intent = LoginActivity.getLoginIntent();
        startActivityForResult(intent, Constants.ActivityResultCode.REPORT_DIALOG);
      } else {
        reportAd();
      }

    }
  }

  @Override
  public void onActionFavourite() {
    updateFavourite();
  }

  @Override
  public void showLogin() {
    TrackingContextImpl.getInstance().setOriginLoginFlow("favourite");

    Intent intent = LoginActivity.getLoginIntent();
    startActivityForResult(intent, Constants.ActivityResultCode.LOGIN_FAVOURITES);
  }

  /**
   * Toggles this page's own ad, unlike carousel taps, which toggle the tapped carousel ad.
   */
  protected void updateFavourite() {
    itemDetailsPresenter.toggleAsFavourite(ad.getId());
  }

  /**
   * Reads the favourite state back from the repository after a toggle, shows it in the header,
   * tracks it and updates the intent result with no action name.
   */
  public void updateFavouriteStatus(String adId) {
    boolean isFavourite = favouritesRepository.isAdFavourite(adId);

    if (itemDetailHeaderView != null) {
      itemDetailHeaderView.setFavourite(isFavourite);
    }
    getTrackingUtils().trackingFavourites(isFavourite, ad, "itempage");
    updateIntentResult(null);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are ignored when isNecessaryChangeFragmentOwner is true, that is when this
    // other-user fragment now shows an ad owned by the logged-in user.
    if (resultCode == Activity.RESULT_OK && !isNecessaryChangeFragmentOwner()) {
      switch (requestCode) {
        // LOGIN_FAVOURITES is the request code of the login started from a favourite tap, so the
        // toggle is retried after a successful login.
        case Constants.ActivityResultCode.LOGIN_FAVOURITES:
          updateFavourite();
          break;
        // Logins started by offer, chat, call, SMS or show-phone actions all resume through
        // getConversationResponse with the original request code.
        case Constants.ActivityResultCode.LOGIN_MAKE_OFFER:
        case Constants.ActivityResultCode.LOGIN_CHAT:
        case Constants.ActivityResultCode.LOGIN_MAKE_CALL:
        case Constants.ActivityResultCode.LOGIN_SEND_SMS:
        case Constants.ActivityResultCode.LOGIN_SHOW_PHONE:
          getConversationResponse(requestCode);
          break;

        // A true "mark_as_sold" extra marks the ad sold, refreshes the info panel and buttons,
        // shows the rate prompt and records "mark_as_sold" as the intent result.
        case 9999:
          boolean markAsSold = data.getBooleanExtra("mark_as_sold", false);
          if (markAsSold) {
            ad.setSold();

            if (adInfoView != null) {
              adInfoView.setDataWithFullItem(ad);
            }
            updateButtons();
            showRateUs();

            updateIntentResult("mark_as_sold");
          }
          break;

        case Constants.ActivityResultCode.GALLERY:
          if (data != null) {
            // The gallery screen returns the photo the user ended on; -1 means no index was sent
            // and the gallery is left alone.
            int selectedPhotoIndex = data.getIntExtra("selectedPhotoIndex", -1);
            if (selectedPhotoIndex != -1) {
              galleryView.setSelectedPhoto(selectedPhotoIndex);
            }
          }
          break;
        // REPORT_DIALOG is the login started by the report button. Ownership is checked again
        // because the user who just logged in may own the ad.
        case Constants.ActivityResultCode.REPORT_DIALOG:
          if (!ad.isMyAd(AppPreferences.getUserIdLogged())) {
            reportAd();
          }
          break;
        // After a chat or call form returns, the old form state is cleared and rebuilt before the
        // returned data is handled.
        case Constants.ActivityResultCode.AD_DETAIL_CHAT_REQUEST_CODE:
        case Constants.ActivityResultCode.AD_DETAIL_CALL_REQUEST_CODE:
          resetDynamicFormData();
          initializeDynamicForm("adDetail");
          getDynamicFormConversationResponse(requestCode, data);
          break;

        default:
          break;
      }
    }
    // A cancelled request 9999 carrying an "error" extra shows that string resource in a snackbar,
    // with error_title when the extra holds no value.
    if (resultCode == Activity.RESULT_CANCELED
        && !isNecessaryChangeFragmentOwner()
        && requestCode == 9999
        && data != null
        && data.hasExtra("error")) {
      int message = data.getIntExtra("error", R.string.error_title);
      showErrorSnackBar(getView(), message);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mapView != null) {
      mapView.resumeMap();
    }
    if (adView != null) {
      adView.resume();
    }
    // Mutual friends are requested on every resume for someone else's ad; getMutualFriends itself
    // skips the request once they are shown.
    if (!ad.isMyAd(userSessionRepository.getUserIdLogged())) {
      getMutualFriends();
    }
    // A fully transparent layout is faded back in.
    if (mainLayout.getAlpha() == 0) {
      mainLayout.animate().alpha(1);
    }

    getSupportActionBar().show();
  }

  private boolean isNecessaryChangeFragmentOwner() {
    // True only when this is an OtherItemDetailsFragment and the ad belongs to the logged-in user.
    return (ItemDetailsFragment.this instanceof OtherItemDetailsFragment && ad.isMyAd(AppPreferences.getUserIdLogged()));
  }

  @Override
  public void onImageChanged(int position) {
    getTrackingUtils().itemScrollImage(ad, position, "itempage");
    // Gallery positions start at 0, so on the second of five photos position 1 shows " 2 / 5 ".
    setPhotoCount(position + 1, ad.getPhotos().size());
  }

  /**
   * The counter is filled only for two or more photos and hidden otherwise; once hidden, nothing
   * here shows it again.
   */
  private void setPhotoCount(int position, int size) {
    if (photoCount == null) return;

    if (size > 1) {
      photoCount.setText(String.format(Locale.ENGLISH, " %1$d / %2$d ", position, size));
    } else {
      photoCount.setVisibility(View.GONE);
    }
  }

  private void initializeDynamicForm(final String source) {
    // Intentionally left empty
  }

  /**
   * Clears the form name and cached GET response and disposes both form listeners unless already
   * disposed, so a following execute does not run alongside an old subscription.
   */
  private void resetDynamicFormData() {
    dynamicFormName = null;
    dynamicFormRequestsHelper.setDynamicFormGetResponse(null);

    if (!dynamicFormGETDataEventListenerUseCase.isDisposed()) {
      dynamicFormGETDataEventListenerUseCase.dispose();
    }

    if (!dynamicFormPOSTDataEventListenerUseCase.isDisposed()) {
      dynamicFormPOSTDataEventListenerUseCase.dispose();
    }
  }

  /**
   * The overlay is shown and the POST listener registered before the request is sent, so the
   * response arrives at an observer that is already listening.
   */
  protected void postDynamicFormData(String source) {

    setProgressBarView();
    showProgressBar();
    dynamicFormPOSTDataEventListenerUseCase.execute(dynamicFormPOSTDataEventObserver(), DynamicFormPostUpdateEntity.class);
    dynamicFormRequestsHelper.executeDynamicFormPostRequest(source, getDynamicFormPostParamsMap(source, true),
        dynamicFormRequestsHelper.showDynamicForm());
  }

  /**
   * A known form name opens the form screen; with no form name the call or chat runs directly.
   */
  protected void openDynamicFormBasedOnAction(String action, int requestCode, String method) {
    if (!TextFormatter.isEmpty(dynamicFormName)) {
      openDynamicForm(action, dynamicFormName, requestCode);
    } else {
      executeCompletionRequestBasedOnUserAction(action, method);
    }
  }

  /**
   * The helper decides the order: show the form if it wants one, else post the collected data
   * automatically, else run the plain call or chat action.
   */
  protected void dynamicFormActionOnButtonClick(String action, int requestCode, String method) {
    if (dynamicFormRequestsHelper.showDynamicForm()) {
      openDynamicFormBasedOnAction(action, requestCode, method);
    } else if (dynamicFormRequestsHelper.autoPostDynamicFormData()) {
      postDynamicFormData(action);
    } else {
      executeCompletionRequestBasedOnUserAction(action, method);
    }
  }

  /**
   * Only "onTapCall" and "onTapChat" lead anywhere; any other action does nothing.
   */
  private void executeCompletionRequestBasedOnUserAction(String action, String method) {
    if (action.equals("onTapCall")) {
      executeCall();
    } else if (action.equals("onTapChat")) {
      executeChat(method);
    }
  }

  /**
   * Identifies the ad and seller for the form screen's filters.
   */
  private Map<String, String> getDynamicFormFilterParamsMap() {
    Map<String, String> filterParams = new HashMap<>();

    filterParams.put("ad_id", ad.getId());
    filterParams.put("seller_id", ad.getUserId());

    return filterParams;
  }

  /**
   * Carries source, ad, seller and logged-in user ids; for a POST the helper's collected form data
   * is merged in last, so any entry with one of these keys replaces it.
   */
  private Map<String, Object> getDynamicFormPostParamsMap(String action, boolean isPostForm) {

    Map<String, Object> formParams = new HashMap<>();

    formParams.put("source", action);
    formParams.put("ad_id", ad.getId());
    formParams.put("seller_id", ad.getUserId());
    formParams.put("user_id", userSessionRepository.getUserIdLogged());

    if (isPostForm) {
      formParams.putAll(dynamicFormRequestsHelper.getDynamicFormPostDataParamsMap());
    }
    return formParams;
  }

  protected void openDynamicForm(String action, String dynamicFormName, int requestCode) {
    // A null ad or a category id that is null or not numeric leaves the category at -1.
    int categoryId = -1;
    if (ad != null) {
      try {
        categoryId = Integer.parseInt(ad.getCategoryId());
      } catch (NumberFormatException e) {
        categoryId = -1;
      }
    }

    Intent intent = IntentFactory2.getDynamicFormIntent(
            dynamicFormName,
            categoryId,
            getDynamicFormPostParamsMap(action, false),
            getDynamicFormFilterParamsMap(),
            dynamicFormRequestsHelper.getDynamicFormGetResponse());
    startActivityForResult(intent, requestCode);
  }

  /**
   * Subclasses decide how the page reacts once a dynamic form post has answered.
   */
  @Override
  protected abstract void postDynamicFormDataResponse(String source, DynamicFormPostUpdateEntity updateEntity);

  @Override
  protected int getLayout() {
    return R.layout.fragment_item_details_new;
  }

  protected void setProgressBarView() {
    // Sets the loader's text and text color before showProgressBar makes it visible.
    progressBarWithDescriptionView.setData(getResources().getString(R.string.dynamic_form_submit_loader_message));
    progressBarWithDescriptionView.setProgressBarDescriptionFontColor(ContextCompat.getColor(getContext(), R.color.neutral_main));
  }

  protected void showProgressBar() {
    // FLAG_NOT_TOUCHABLE stops the window from taking touches while the overlay is up; the start
    // time is recorded for the minimum display time.
    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    emptyView.setVisibility(View.VISIBLE);
    progressBarWithDescriptionView.setVisibility(View.VISIBLE);
    startTime = System.currentTimeMillis();
  }

  protected void hideProgressBar() {
    // Skipped when the fragment has no activity or is detached, since the window and views may be
    // gone.
    if (activity == null || !isAdded()) return;
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    emptyView.setVisibility(View.GONE);
    progressBarWithDescriptionView.setVisibility(View.GONE);
  }

  UseCaseObserver<DynamicFormPostUpdateEntity> dynamicFormPOSTDataEventObserver() {
    return new UseCaseObserver<DynamicFormPostUpdateEntity>() {
      @Override
      public void onNext(final DynamicFormPostUpdateEntity value) {
        // Keep the loader visible for at least two seconds
        long diff = System.currentTimeMillis() - startTime;

        // A response after 500 ms is handed on 1500 ms later; one after 2500 ms is handed on at
        // once.
        if (diff > 2000) {
          doPostDynamicFormAction(value);
        } else {
          new Handler()
              .postDelayed(() -> doPostDynamicFormAction(value), 2000 - diff);
        }
      }
    };
  }

  final void doPostDynamicFormAction(DynamicFormPostUpdateEntity value) {
    // A delayed call can land after the fragment is detached, so nothing is done then; otherwise
    // the form state is reset, the subclass gets the response, and the touch block is lifted.
    if (activity == null || !isAdded()) return;
    resetDynamicFormData();

    initializeDynamicForm("adDetail");
    postDynamicFormDataResponse(value.getSource(), value);

    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
  }

  @Override
  public void updateFavorite(Boolean isFavorite) {
    // With no pending carousel tap the page header is refreshed from the repository; otherwise
    // only the tapped carousel item's heart changes and the pending view is cleared.
    if (currentCarouselItemView == null) {
      updateFavouriteStatus(ad.getId());
    } else {
      ((AdFavView) currentCarouselItemView).showFavourite(isFavorite);
      currentCarouselItemView = null;
    }
  }

  @Override
  public void showFavoritesOK() {
    // Confirms the save, naming the my-ads section in the message.
    SnackbarUtils.showSnackbar(mainLayout,
        getString(R.string.saved_in_ads_menu,
            getString(R.string.title_my_ads)),
        Snackbar.LENGTH_SHORT);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The presenter runs only between onStart and onStop.
    itemDetailsPresenter.start();
  }

  @Override
  public void onStop() {
    super.onStop();
    itemDetailsPresenter.stop();
  }
}
