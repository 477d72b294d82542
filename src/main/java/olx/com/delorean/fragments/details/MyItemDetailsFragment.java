/*
 * Shows the owner's own view of an ad's details. Chat and call do nothing, the options menu
 * follows the ad's status, and one container holds the monetization card. Each call to
 * initializePackageView empties that container and adds at most one card, taking the first that
 * applies: featured, upgrade, free or paid limit, or plain limit. If monetization is off and the
 * ad is new, it shows the finish dialog instead. Tapping a card sets a tracking origin, opens a
 * package listing screen and finishes the hosting activity. Deleting goes through a confirmation
 * dialog and DeleteAdUseCase, while mark-as-sold reports back through onActivityResult. isNewAd is
 * kept across recreation in the saved-state bundle.
 */
package olx.com.delorean.fragments.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.dialog.FinishAdDialog;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostUpdateEntity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.StatusAd;
import olx.com.delorean.domain.interactor.DeleteAdUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.ActivateAdWithFreeLimitUseCase;
import olx.com.delorean.domain.monetization.listings.entity.FreeLimitStatus;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.monetization.vas.entity.VASFeature;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.ad.details.monetization.AdFeaturedCardView;
import olx.com.delorean.view.ad.details.monetization.FeatureAdCardView;
import olx.com.delorean.view.ad.details.monetization.LimitCardView;
import olx.com.delorean.view.ad.details.monetization.LimitFreeCardView;

public class MyItemDetailsFragment extends ItemDetailsFragment implements FinishAdDialog.NotNowListener {

    /**
     * Request code sent with the mark-as-sold intent. onActivityResult acts only on results that
     * come back with this code.
     */
    private static final int RESULT_MARK_AS_SOLD = 9999;

    /**
     * These are used without null checks. mTrackingContextRepository is first used in onCreate,
     * right after the inject call, so it must be set by then.
     */
    protected FeatureToggleService featureToggleService;
    protected TrackingContextRepository mTrackingContextRepository;
    protected ActivateAdWithFreeLimitUseCase activateAdWithFreeLimitUseCase;

    /**
     * Single slot for the monetization card. initializePackageView and onActivityResult empty it
     * with removeAllViews.
     */
    @BindView(R.id.monetization_card_container) protected FrameLayout monetizationCardContainer;

    public static MyItemDetailsFragment newInstance(boolean isNewAd) {
        Bundle bundle = new Bundle();
        // onCreate reads this flag from the arguments only when there is no saved state.
        bundle.putBoolean("new_ad", isNewAd);
        MyItemDetailsFragment myItemDetailsFragment = new MyItemDetailsFragment();
        myItemDetailsFragment.setArguments(bundle);
        return myItemDetailsFragment;
    }

    /**
     * True while the ad is freshly posted. With monetization off it makes initializePackageView
     * show the finish dialog. onNotNow clears it.
     */
    private boolean isNewAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the tracking repository call at the end of onCreate, which
        // uses an injected field.
        getNetComponent().inject(this);

        // After recreation the saved value wins over the argument. A flag cleared by onNotNow
        // therefore stays false even though the argument still says true.
        if (savedInstanceState == null) {
            isNewAd = getArguments().getBoolean("new_ad");
        } else {
            isNewAd = savedInstanceState.getBoolean("new_ad");
        }

        mTrackingContextRepository.setOriginAdActionsItemDetail();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key onCreate reads back.
        outState.putBoolean("new_ad", isNewAd);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // The finish dialog is dismissed on every pause.
        hideFinishDialog();
        super.onPause();
        activateAdWithFreeLimitUseCase.dispose();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops any items already in the menu before the superclass inflates its own, so entries
        // are not stacked twice.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // A disabled ad hides the whole actions menu. For other ads republish is decided first,
        // and the edit rules below can hide more items. Example: an outdated, editable, active ad
        // shows republish, hides edit and keeps mark as sold.
        if (ad.statusIs("disabled")) {
            menu.findItem(R.id.menu_ad_actions).setVisible(false);
        } else {
            showUIforRepublishAd(menu);
            // An editable but pending ad hides only mark as sold. A non-editable ad hides mark as
            // sold and edit, and forces delete to be visible.
            if (ad.getStatusAd().isAllowEdit()) {
                if (ad.statusIsPending()) {
                    menu.findItem(R.id.menu_mark_as_sold).setVisible(false);
                }
            } else {
                menu.findItem(R.id.menu_mark_as_sold).setVisible(false);
                menu.findItem(R.id.menu_edit).setVisible(false);
                menu.findItem(R.id.menu_delete).setVisible(true);
            }
        }
    }

    private void showUIforRepublishAd(Menu menu) {
        // Republish is offered only for outdated ads that can still be edited, and it then takes
        // the place of edit.
        if (ad.statusIs("outdated") && ad.getStatusAd().isAllowEdit()) {
            menu.findItem(R.id.menu_republish).setVisible(true);
            menu.findItem(R.id.menu_edit).setVisible(false);
        } else {
            menu.findItem(R.id.menu_republish).setVisible(false);
        }
    }

    @Override
    protected void initializePackageView() {
        // Clearing first keeps repeated calls from stacking cards. The order of checks sets the
        // priority. Example: monetization on, ad not featured, status limited, with a free limit.
        // The upgrade check fails because the ad is neither active nor pending, so the limit-free
        // card is shown. The finish dialog needs monetization off, while every card check needs it
        // on, so the dialog and a card are never both chosen.
        removeMonetizationCard();
        if (needShowFeaturedAdCard()) {
            showAdFeaturedCard();
        } else if (needShowFeatureAdCard()) {
            showFeatureAdCard();
        } else if (needShowLimitFreeCard()) {
            showLimitFreeCard();
        } else if (needShowLimitCard()) {
            showLimitCard();
        } else if (needShowFinishDialog()) {
            showFinishDialog();
        }
    }

    private boolean needShowFeaturedAdCard() {
        return featureToggleService.isMonetizationEnabled() && this.ad.isFeatured();
    }

    private boolean needShowFeatureAdCard() {
        // Covers active and pending ads that have monetization data.
        return featureToggleService.isMonetizationEnabled()
                && this.ad.getAdMonetizable() != null
                && (this.ad.statusIs("active")
                    || this.ad.statusIsPending());
    }

    private boolean needShowLimitFreeCard() {
        VASFeature.AdMonetizable adMonetizable = this.ad.getAdMonetizable();
        // needShowLimitCard runs first, and its null check on the monetization data short-circuits
        // the && before that data is dereferenced.
        return needShowLimitCard()
                && (adMonetizable.hasPaidLimitAvailable() || adMonetizable.hasFreeLimitAvailable());
    }

    private boolean needShowLimitCard() {
        return featureToggleService.isMonetizationEnabled()
                && this.ad.getAdMonetizable() != null
                && this.ad.statusIs(StatusAd.LIMITED);
    }

    private boolean needShowFinishDialog() {
        // Depends only on the toggle being off and the ad being new, not on the ad's status.
        return !featureToggleService.isMonetizationEnabled()
                && isNewAd;
    }

    private void showFinishDialog() {
        // The fragment itself, which implements the not-now listener, is handed to the dialog
        // helper.
        DialogHelper.showDialog(getNavigationActivity().getSupportFragmentManager(), this);
    }

    private void hideFinishDialog() {
        DialogHelper.dismissDialog(getNavigationActivity().getSupportFragmentManager());
    }

    private void removeMonetizationCard() {
        monetizationCardContainer.removeAllViews();
    }

    private void showAdFeaturedCard() {
        AdFeaturedCardView adFeaturedCardView = new AdFeaturedCardView(getNavigationActivity());
        adFeaturedCardView.setData(ad);
        monetizationCardContainer.addView(adFeaturedCardView);
    }

    private void showFeatureAdCard() {
        FeatureAdCardView featureAdCardView = new FeatureAdCardView(getNavigationActivity());
        featureAdCardView.setData(ad);
        // The tap tracks the upgrade and sets the item-page origin. It then opens the package
        // listing with the UPGRADE code and finishes the hosting activity.
        featureAdCardView.setOnClickListener(view -> {
            trackingService.adTapOnUpgrade(ad);

            mTrackingContextRepository.setOriginLimitFlow("itempage");

            startActivity(PackageListingActivity.createConsumptionIntent(
                    ad,
                    null,
                    FeatureOrigin.ITEM_DETAILS,
                    MonetizationFeatureCodes.UPGRADE));
            getNavigationActivity().finish();
        });
        monetizationCardContainer.addView(featureAdCardView);
    }

    private void showLimitFreeCard() {
        LimitFreeCardView limitFreeCardView = new LimitFreeCardView(getNavigationActivity());
        // Posting tracking parameters are set when this card is built. The plain limit card sets
        // them only on tap.
        setPostingTrackingParams();
        limitFreeCardView.setOnClickListener(view -> {
            // The monetization data is checked again at tap time. A free limit wins over a paid
            // one: it activates the ad in place through the use case, while a paid limit opens the
            // LIMIT package listing. With neither, the tap does nothing.
            if (ad.getAdMonetizable() == null) return;

            if (ad.getAdMonetizable().hasFreeLimitAvailable()) {
                activateAdWithFreeLimitUseCase.execute(
                        getLimitStatusObserver(ad),
                        ActivateAdWithFreeLimitUseCase.Params.with(ad.getId()));
            } else if (ad.getAdMonetizable().hasPaidLimitAvailable()) {

                mTrackingContextRepository.setOriginLimitFlow("itempage");

                startActivity(PackageListingActivity.createConsumptionIntent(
                        ad,
                        null,
                        FeatureOrigin.ITEM_DETAILS,
                        MonetizationFeatureCodes.LIMIT));
                getNavigationActivity().finish();
            }
        });
        monetizationCardContainer.addView(limitFreeCardView);
    }

    private UseCaseObserver<FreeLimitStatus> getLimitStatusObserver(AdItem ad) {
        return new UseCaseObserver<FreeLimitStatus>() {
            @Override
            public void onNext(FreeLimitStatus status) {
                // Success needs both a status equal to 1 and the activation flag. Any other mix,
                // such as status 1 with the ad not activated, shows the same generic error toast
                // as onError.
                if (status.getStatus() == 1 && status.isAdActivated()) {
                    mTrackingContextRepository.setOriginLimitFlow("itempage");

                    // Opens the success screen for the LIMIT feature from item details, then
                    // finishes the hosting activity like the other card flows.
                    Intent succesIntent = PackageListingActivity.createSuccessIntent(
                            ad,
                            null,
                            false,
                            FeatureOrigin.ITEM_DETAILS,
                            MonetizationFeatureCodes.LIMIT,
                            false,
                            null);

                    startActivity(succesIntent);
                    getNavigationActivity().finish();
                } else {
                    Toast.makeText(
                            getNavigationActivity(),
                            getString(R.string.error_title),
                            Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(
                        getNavigationActivity(),
                        getString(R.string.error_title),
                        Toast.LENGTH_LONG).show();
            }
        };
    }

    private void showLimitCard() {
        LimitCardView limitCardView = new LimitCardView(getNavigationActivity());
        limitCardView.setData(ad);
        limitCardView.setOnClickListener(view -> {
            // Tracks the post-now tap and sets the posting parameters and origin before opening
            // the LIMIT proposition screen.
            trackingService.adTapOnPostNow(ad);

            setPostingTrackingParams();

            mTrackingContextRepository.setOriginLimitFlow("itempage");

            Intent postPackageIntent = PackageListingActivity.createPropositionIntent(
                    ad,
                    null,
                    FeatureOrigin.ITEM_DETAILS,
                    false,
                    MonetizationFeatureCodes.LIMIT,
                    false);
            startActivity(postPackageIntent);
            getNavigationActivity().finish();
        });
        monetizationCardContainer.addView(limitCardView);
    }

    private void setPostingTrackingParams() {
        // Shared by both limit cards, so the posting flow that follows is tracked as limit
        // unblocking with the ad index copy reset.
        mTrackingContextRepository.resetCopyOfAdIndexId();
        mTrackingContextRepository.setPostingFlowType("limit_unblocking");
    }

    @Override
    protected void notifyError() {
        // A null status shows nothing. An outdated ad that cannot be edited gets a fixed too-old
        // message, and any server message is ignored. Otherwise a non-empty message is tracked and
        // shown until dismissed. An empty message shows and logs nothing, and a null message is
        // only logged with the ad id.
        StatusAd statusAd = ad.getStatusAd();

        if (statusAd != null) {
            String message = statusAd.getMessage();
            if (ad.statusIs("outdated") && !statusAd.isAllowEdit()) {
                SnackbarUtils.showSnackbar(mainLayout, R.string.ad_expiration_republish_too_old, Snackbar.LENGTH_INDEFINITE);
            } else if (message != null) {
                if (!message.isEmpty()) {
                    getTrackingUtils().editItemError(ad, message);
                    Snackbar snackbar = SnackbarUtils.makeSnackbar(mainLayout, message, Snackbar.LENGTH_INDEFINITE);
                    final String link = statusAd.getLink();
                    // The "why" action is added only when the status carries a non-empty link.
                    if (link != null && !link.isEmpty()) {
                        snackbar.setAction(R.string.item_rejected_why,
                                view -> startActivity(IntentFactory2.getZendeskWebViewIntent(link)));
                    }
                    snackbar.show();
                }
            } else {
                logService.log(Log.ERROR, MyItemDetailsFragment.class.getName(), "Status ad message is null for ad id: " + ad.getId());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every case, handled or not, still falls through to the superclass after the switch.
        // Republish and edit finish the hosting activity after starting their screen.
        switch (item.getItemId()) {
            case R.id.menu_republish:
                getTrackingUtils().adTapOnRepublish(ad);
                startActivity(IntentFactory2.getRepublishIntent(ad));
                getNavigationActivity().finish();
                break;
            case R.id.menu_edit:
                getTrackingUtils().adTapOnEdit(ad);
                startActivity(IntentFactory2.getPostingEditIntent(ad));
                getNavigationActivity().finish();
                break;
            case R.id.menu_mark_as_sold:
                // The menu path tags the flow "mark_as_sold". The delete dialog's neutral button
                // tags it "deletion", so tracking can tell the two entry points apart.
                trackingContextRepository.setMarkAsSoldFlowType("mark_as_sold");
                markAsSoldAction();
                break;
            case R.id.menu_delete:
                getTrackingUtils().adTapOnRemove(ad);
                askToDeleteAd();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs an OK result with data, the mark-as-sold request code and a true "mark_as_sold"
        // extra. The card is only removed, not rebuilt.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == RESULT_MARK_AS_SOLD && data.getBooleanExtra("mark_as_sold", false)) {
                removeMonetizationCard();
            }
        }
    }

    @Override
    protected void executeChat(String inboxType) {
        //Do nothing
    }

    @Override
    protected void executeCall() {
        //Do nothing
    }

    public void markAsSoldAction() {
        // Nothing happens without an ad. The result returns to onActivityResult under
        // RESULT_MARK_AS_SOLD.
        if (ad != null) {
            getTrackingUtils().adTapOnMarkAsSold(ad);
            startActivityForResult(IntentFactory2.getMarkAsSoldIntent(ad), RESULT_MARK_AS_SOLD);
        }
    }

    @Override
    public void askToDeleteAd() {
        // The positive button deletes the ad. The neutral mark-as-sold button is added only when
        // the ad is editable and not pending, which matches the menu rule that hides mark as sold
        // for pending ads.
        final CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder(getNavigationActivity())
                .setTitle(getString(R.string.item_details_delete_ad_title))
                .setMessage(getString(R.string.item_details_delete_ad_message))
                .setPositiveButtonText(getString(R.string.item_details_delete_ok))
                .setNegativeButtonText(getString(android.R.string.cancel)).setPositiveButton((dialog, which) -> {
                    trackingContextRepository.setMarkAsSoldFlowType("deletion");
                    deleteAd();
                });
        if (ad.getStatusAd().isAllowEdit()) {
            if (!ad.statusIsPending()) {
                dialogBuilder
                        .setNeutralButtonText(getString(R.string.mark_as_sold_btn))
                        .setNeutralButton((dialog, which) -> {
                            trackingContextRepository.setMarkAsSoldFlowType("deletion");
                            markAsSoldAction();
                        });
            }
        }
        dialogBuilder.show();
    }

    public void deleteAd() {
        // updateButtons is a no-op here. The progress dialog stays up until the delete use case
        // reports back.
        updateButtons();
        DialogHelper.showProgressDialog(getNavigationActivity(), null,
                DeloreanApplication.getInstance().getResources().getString(R.string.removing_ad));
        getTrackingUtils().adMarkAsSoldConfirm(ad);
        // Deletes with reason "close" and no call-to-action id.
        excecuteDeleteAd(ad.getId(), "close", null);
    }

    @Override
    protected void updateButtons() {
        //Do nothing
    }

    private void excecuteDeleteAd(String id, String reason, String call_to_action_id) {
        // On success the ad's status is marked deleted locally and the details screen finishes
        // with "deleted". On error the progress dialog is dismissed and a short failure snackbar
        // is shown.
        deleteAdUseCase.execute(new UseCaseObserver<Boolean>() {
                                    @Override
                                    public void onNext(Boolean result) {
                                        ad.getStatusAd().setDeleted();
                                        onItemDetailsFinish("deleted");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        DialogHelper.dismissProgressDialog(getNavigationActivity());
                                        showFailureSnackbar();
                                    }
                                }, new DeleteAdUseCase.Params(id, reason, call_to_action_id)
        );
    }

    @Override
    protected void getConversationResponse(int resultCode) {
        //Do nothing
    }

    @Override
    protected void postDynamicFormDataResponse(String formId, DynamicFormPostUpdateEntity dynamicFormPostUpdateEntity) {
        // Do nothing
    }

    @Override
    protected void getDynamicFormConversationResponse(int activityResult, Intent intent) {
        //Do nothing
    }

    protected void showFailureSnackbar() {
        // Shown on the fragment's root view for a short time with the generic error title.
        SnackbarUtils.showSnackbar(getView(), R.string.error_title, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void onNotNow() {
        // Clearing the flag stops later initializePackageView calls from showing the finish dialog
        // again. onSaveInstanceState carries the false value across recreation.
        isNewAd = false;
    }
}
