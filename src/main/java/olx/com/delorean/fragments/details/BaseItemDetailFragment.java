/*
 * Shared base for ad-detail screens. It holds the AdItem on display and a set of injected
 * repositories, services and use cases, and leaves the screen-specific work to abstract hooks. The
 * ad comes from the host ItemDetailsActivity in onAttach. onCreate restores it from saved state
 * only when it is still null, and onSaveInstanceState writes it back under "currentAd".
 * initializeViews runs the hooks updateViewWithFullItem and then updateButtons. Finishing goes
 * through updateIntentResult, so the caller receives the ad in a RESULT_OK intent.
 */
package olx.com.delorean.fragments.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.maps.MapsInitializer;

import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormGetUpdateEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.dynamicForm.helper.DynamicFormRequestsHelper;
import olx.com.delorean.domain.dynamicForm.repository.DynamicFormConfigurationCache;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.interactor.AdRecommendationUseCase;
import olx.com.delorean.domain.interactor.DeleteAdUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetMutualFriendsUseCase;
import olx.com.delorean.domain.interactor.GetProfileUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.service.RateUsService;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.RateUsPresenter;
import olx.com.delorean.view.ad.details.FavouriteView;
import olx.com.delorean.view.base.BaseFragment;

public abstract class BaseItemDetailFragment extends BaseFragment
    implements View.OnClickListener, FavouriteView.OnFavouriteClickListener {

  /**
   * Becomes true as soon as updateIntentResult has set a result on the activity. It is never reset
   * here.
   */
  public boolean wasAdUpdated = false;
  /**
   * Set in onAttach from the host activity. onCreate replaces it from the saved Bundle only when
   * onAttach left it null.
   */
  protected AdItem ad;
  protected FavouritesRepository favouritesRepository;
  protected GetMutualFriendsUseCase mutualFriendsUseCase;
  protected UserSessionRepository userSessionRepository;
  protected DeleteAdUseCase deleteAdUseCase;
  protected RateUsService rateUsService;
  protected ABTestService abTestService;
  protected AdRecommendationUseCase recommendationUseCase;
  protected GetProfileUseCase getProfileUseCase;
  protected CountryRepository countryRepository;
  protected OnBoardingRepository onBoardingRepository;
    protected AdvertisingService advertisingService;
  protected CategorizationRepository categorizationRepository;
  protected LogService logService;
  protected TrackingService trackingService;
  protected DynamicFormConfigurationCache dynamicFormConfigurationCache;
  protected TrackingContextRepository trackingContextRepository;
  protected EventListenerUseCase<DynamicFormGetUpdateEntity> dynamicFormGETDataEventListenerUseCase;
  protected EventListenerUseCase<DynamicFormPostUpdateEntity> dynamicFormPOSTDataEventListenerUseCase;
  protected DynamicFormRequestsHelper dynamicFormRequestsHelper;
  protected String dynamicFormName;
    /**
     * Stays null unless the fragment arguments carry "feed_version".
     */
    protected String feedVersion = null;

  @Override
  public boolean canDoOnBackPressed() {
    return true;
  }

  protected abstract void executeCall();

  /**
   * The result is set first, then the progress dialog is dismissed, and only then is the activity
   * finished, so the caller receives the updated ad.
   */
  public void onItemDetailsFinish(String destiny) {
    updateIntentResult(destiny);
    DialogHelper.dismissProgressDialog(getNavigationActivity());
    getNavigationActivity().finish();
  }

  /**
   * The result intent's action is the ad id, which lets the receiver tell which ad changed. A
   * non-null param becomes a boolean extra set to true; for example, param "x" adds x=true next to
   * the ad under "currentAd". The ad must be non-null, because getId is called unconditionally.
   */
  protected void updateIntentResult(String param) {
    wasAdUpdated = true;
    String key = ad.getId();
    Intent result = new Intent(key);

    if (param != null)
      result.putExtra(param, true);

    result.putExtra("currentAd", ad);
    getNavigationActivity().setResult(Activity.RESULT_OK, result);
  }

  protected abstract void askToDeleteAd();

    protected abstract void executeChat(String type);

  protected abstract void notifyError();

  protected abstract void getConversationResponse(int resultCode);

  protected abstract void updateViewWithFullItem();

  protected abstract void getDynamicFormConversationResponse(int resultCode, Intent data);

  protected abstract void postDynamicFormDataResponse(String body, DynamicFormPostUpdateEntity dynamicFormPostUpdateEntity);

  protected abstract void updateButtons();
    protected abstract void initializePackageView();

  /**
   * By default only the buttons are refreshed. Subclasses may override this to react to the
   * profile.
   */
  protected void updateViewByProfile() {
    updateButtons();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs right after super.onCreate, so every injected field is set before the lines
    // below or any later callback use them.
    getComponent().inject(this);
    setHasOptionsMenu(true);
    MapsInitializer.initialize(DeloreanApplication.getInstance().getApplicationContext());

    // getArguments() must be non-null here, or containsKey throws, so the fragment has to be
    // created with arguments.
    if (getArguments().containsKey("feed_version")) {
      feedVersion =  getArguments().getString("feed_version");
    }

    if (ad == null && savedInstanceState != null) {
      if (savedInstanceState.containsKey("currentAd")) {
        ad = (AdItem) savedInstanceState.getSerializable("currentAd");
      }
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // Written under the same key that onCreate reads back.
    outState.putSerializable("currentAd", ad);
    super.onSaveInstanceState(outState);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must be an ItemDetailsActivity; any other activity makes this cast throw
    // ClassCastException.
    ad = ((ItemDetailsActivity) activity).getAdItem();
  }

  @Override
  public void onPause() {
    // Disposes in-flight use cases once the screen leaves the foreground. The null check covers
    // fields that were never injected, and isDisposed keeps each one from being disposed twice.
    super.onPause();
    if (mutualFriendsUseCase != null && !mutualFriendsUseCase.isDisposed()) {
      mutualFriendsUseCase.dispose();
    }
    if (recommendationUseCase != null && !recommendationUseCase.isDisposed()) {
      recommendationUseCase.dispose();
    }
    if (deleteAdUseCase != null && !deleteAdUseCase.isDisposed()) {
      deleteAdUseCase.dispose();
    }
    if (getProfileUseCase != null && !getProfileUseCase.isDisposed()) {
      getProfileUseCase.dispose();
    }
  }

  @Override protected void initializeViews() {
    updateViewWithFullItem();
    updateViewByProfile();
  }

  /**
   * The prompt appears only when the service allows it, tagged with "mark_as_sold" as its origin.
   */
  protected void showRateUs() {
    if (rateUsService.canShow()) {
      new RateUsPresenter().setup(getNavigationActivity(), rateUsService, trackingService, "mark_as_sold");
    }
  }

    /**
     * Overwrites all four margins: left, top and bottom become 0. The button's parent must use
     * LinearLayout params, or the cast throws.
     */
    protected void setRightMarginToButton(int marginRight, View button) {
    LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
    buttonLayoutParams.setMargins(0, 0, marginRight, 0);
    button.setLayoutParams(buttonLayoutParams);
  }

    /**
     * Returns BaseFragment's network component, which onCreate uses for injection.
     */
    public ViewComponent getComponent() {
        return getNetComponent();
    }
}
