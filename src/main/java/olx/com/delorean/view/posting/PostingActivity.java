/*
 * Runs the multi-step ad posting screen. onCreate injects dependencies, loads the stored
 * PostingDraft or makes a new one, trims the injected PostingFlowManager's steps to fit the draft,
 * wires an interceptor and a chain target, and shows the first step. Steps advance through
 * interceptStep, whose chain target is proceedToStep; that method asks the manager for the next
 * step and adds its fragment, or at SUCCESS opens the posted ad and finishes. The draft lives in a
 * field that saveDraft, persistDraft and clearDraft mirror to PostingDraftRepository. Back
 * navigation removes the current step from the draft before rewinding the manager.
 */
package olx.com.delorean.view.posting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.letgo.ar.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.PriceUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountFragment;
import olx.com.delorean.view.linkaccount.mergeaccount.MergeAccountRouter;
import olx.com.delorean.view.posting.interceptor.ChainTarget;
import olx.com.delorean.view.posting.interceptor.StepInterceptor;
import olx.com.delorean.view.posting.postingFlow.PostingAttributesWithTitleFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategoryFirstFragment;
import olx.com.delorean.view.posting.postingFlow.PostingCategorySelectionFragment;
import olx.com.delorean.view.posting.postingFlow.PostingLocationFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepOneFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhoneVerificationStepTwoFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPhotosFragment;
import olx.com.delorean.view.posting.postingFlow.PostingPriceFragment;
import olx.com.delorean.view.posting.postingFlow.PostingTransitionFragment;

import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.POST;
import static olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep.SUCCESS;

public class PostingActivity extends BaseFragmentActivity implements MergeAccountRouter {

    protected PostingDraftRepository postingDraftRepository;
    protected ABTestService abTestService;
    protected TrackingService trackingService;
    PostExecutionThread postExecutionThread;
    public PostingFlowManager postingFlow;
    protected TrackingContextRepository trackingContextRepository;
    protected UserSessionRepository userSessionRepository;
    protected CategorizationRepository categorizationRepository;

    private PostingDraft postingDraft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the repository fields read on the next lines stay
        // null until it runs.
        getApplicationComponent().inject(this);
        setSupportActionBar(getToolbar());
        // A stored draft is resumed and tagged "posting_draft"; with none stored, a fresh draft is
        // built and tagged "posting_no_draft".
        postingDraft = postingDraftRepository.getPostingDraft();
        if (postingDraft == null) {
            createNewDraft();
        } else {
            trackingContextRepository.setPostingFlowType("posting_draft");
        }
        initPostingFlow();
    }

    private void createNewDraft() {
        postingDraft = new PostingDraft();
        // The new draft carries the tracking context's current ad index id, which onDestroy later
        // resets.
        postingDraft.setAdIndexId(trackingContextRepository.getAdIndexId());

        trackingContextRepository.setPostingFlowType("posting_no_draft");
    }

    private void initPostingFlow() {
        closeable = true;
        popLastFragment();

        // The flow is trimmed from the draft before isFirstStep and getCurrentStep are read below.
        removeCategoryStep();
        removePriceStepIfNeeded();

        addInterceptors();

        // Only two cases show anything here: at index 0 the current step's fragment is shown, and
        // a current step of SUCCESS goes straight to the posted ad. Any other current step adds no
        // fragment in this method.
        if (postingFlow.isFirstStep()) {
            showStep(postingFlow.getCurrentStep());
        } else if (SUCCESS.equals(postingFlow.getCurrentStep())) {
            openPostedAd();
        }
    }

    public void addVerificationStepIfNeeded() {
        // Both conditions must hold: the user has no phone verification and the A/B test enables
        // the feature. Otherwise the flow is left as it is.
        if (!userSessionRepository.hasPhoneVerification() && abTestService.shouldShowListerVerificationFeature()) {
            postingFlow.addVerificationSteps();
        }
    }

    public void addMergeAccountStep() {
        postingFlow.addMergeAccountStep();
    }

    private void addInterceptors() {
        // Acts only on LOCATION: for that step it runs goToStep, which enforces login, and returns
        // true. For any other step it does nothing and returns false.
        postingFlow.addInterceptor(new StepInterceptor(PostingFlowStep.LOCATION) {
            @Override
            public boolean intercept(PostingFlowStep step) {
                if (step == targetStep) {
                    goToStep(step);
                    return true;
                }
                return false;
            }
        });
        // The chain's target moves the flow forward through proceedToStep.
        postingFlow.setChainTarget(new ChainTarget() {
            @Override
            public void proceed(PostingFlowStep step) {
                proceedToStep(step);
            }
        });
    }

    private void proceedToStep(PostingFlowStep step) {
        // A null next step leaves the screen unchanged.
        PostingFlowStep nextStep = postingFlow.goToNextStep(step);
        if (nextStep == null) {
            return;
        }

        // SUCCESS has no fragment, since createFragment returns null for it, so the posted ad is
        // opened instead.
        if (nextStep == SUCCESS) {
            openPostedAd();
        } else {
            showStep(nextStep);
        }
    }

    private void removePriceStepIfNeeded() {
        // Price is dropped only for a draft that already has an ad id and whose category has no
        // price field. A draft without an ad id keeps the price step here.
        if (!TextFormatter.isEmpty(postingDraft.getAdId()) && !PriceUtils.hasPriceField(postingDraft.getCategoryId())) {
            postingFlow.removePriceStep();
        }
    }

    private void removeCategoryStep() {
        if (!TextFormatter.isEmpty(postingDraft.getAdId())) {
            postingFlow.removeCategoryStep();
        }
    }

    public void goToStep(PostingFlowStep step) {
        // A logged-out user is sent to login after the draft is saved to the repository, and the
        // step is not advanced. A logged-in user advances at once.
        if (!userSessionRepository.isUserLogged()) {
            TrackingContextImpl.getInstance().setOriginLoginFlow("posting");
            saveDraft(postingDraft);
            startActivityForResult(LoginActivity.getLoginIntent(), Constants.ActivityResultCode.LOGIN_POSTING);
        } else {
            proceedToStep(step);
        }
    }

    public void interceptStep(PostingFlowStep step) {
        // Pushes a step through the manager's interceptor chain rather than advancing the flow
        // directly.
        postingFlow.interceptorChain.execute(step);
    }

    public void openPostedAd() {
        // With no posted ad in the repository nothing happens and the activity stays open.
        // Otherwise the draft is cleared before the detail screen starts and this activity
        // finishes.
        AdItem adItem = getPostedAd();
        if (adItem != null) {
            clearDraft();
            startActivity(IntentFactory2.getNewItemDetailsIntent(adItem));
            finish();
        }
    }

    private void showStep(PostingFlowStep step) {
        showStepFragment(step, true);
    }

    private void showStepFragment(PostingFlowStep step, boolean animate) {
        // The first step goes through showFragmentWithFlags; every later step goes through
        // addFragment.
        if (postingFlow.isFirstStep()) {
            showFragmentWithFlags(createFragment(step), false, true);
        } else {
            addFragment(createFragment(step));
        }
    }

    private PostingFlowBaseFragment createFragment(PostingFlowStep step) {
        switch (step) {
            case CATEGORY:
                // When there are no top categories to offer, a failure is tracked and the plain
                // selection fragment is used; otherwise the category-first fragment is used.
                if (categorizationRepository.getTopCategoriesForPost().size() == 0) {
                    trackingService.postingCategoryFail();
                    return new PostingCategorySelectionFragment();
                }
                return new PostingCategoryFirstFragment();
            case PHOTOS:
                return new PostingPhotosFragment();
            case ATTRIBUTES:
                return new PostingAttributesWithTitleFragment();
            case LOCATION:
                return new PostingLocationFragment();
            case POST:
                return new PostingPhoneVerificationStepOneFragment();
            case PRICE:
                return new PostingPriceFragment();
            case CODE_VERIFICATION:
                return new PostingPhoneVerificationStepTwoFragment();
            case TRANSITION:
                return new PostingTransitionFragment();
            case MERGE_ACCOUNT:
                return new MergeAccountFragment();
            // SUCCESS and any unlisted step give null; proceedToStep and initPostingFlow send
            // SUCCESS to openPostedAd instead of here.
            case SUCCESS:
            default:
                return null;
        }
    }

    public void setToolbarTitle(String title) {
        getToolbar().setTitle(title);
    }

    @Override
    public void hideToolbarContent() {
        getSupportActionBar().hide();
    }

    @Override
    public void showToolbarContent() {
        getSupportActionBar().show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        handleBack();
        return true;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void handleBack() {
        // An empty container counts as permission to go back. Otherwise the fragment can veto with
        // canDoOnBackPressed, and then nothing changes.
        PostingFlowBaseFragment fragment = (PostingFlowBaseFragment)getSupportFragmentManager().findFragmentById(R.id.container);
        if ((fragment == null ? true : fragment.canDoOnBackPressed())) {
            // The step is removed from the draft before goBackOneStep, because afterwards
            // getCurrentStep names the earlier step.
            postingDraft.removeCompletedStep(postingFlow.getCurrentStep());
            postingFlow.goBackOneStep();
            super.onBackPressed();
        }
    }

    public void clearDraft() {
        // After this, getDraft returns null until saveDraft or loadDraft sets the field again.
        postingDraft = null;
        postingDraftRepository.setPostingDraft(null);
    }

    public void saveDraft(PostingDraft postingDraft) {
        // Unlike persistDraft, this also replaces the in-memory draft with the one passed in.
        this.postingDraft = postingDraft;
        postingDraftRepository.setPostingDraft(postingDraft);
    }

    public PostingDraft getDraft() {
        return postingDraft;
    }

    public void persistDraft() {
        // Writes the current in-memory draft back, so changes made through getDraft reach the
        // repository.
        postingDraftRepository.setPostingDraft(postingDraft);
    }

    public AdItem getPostedAd() {
        return postingDraftRepository.getPostedAd();
    }

    public void showDiscardDialog() {
        // The dialog is non-cancelable and ignores outside touches, so it closes only through its
        // buttons. The positive button finishes the activity and clears the draft; the negative
        // button has no listener of its own.
        new CustomAlertDialog.Builder(this)
                .setTitle(getString(R.string.breadcrumb_discard_dialog_title))
                .setMessage(getString(R.string.breadcrumb_discard_dialog_description))
                .setPositiveButtonText(getString(R.string.edit_item_dialog_pending_ok))
                .setNegativeButtonText(getString(R.string.edit_item_dialog_pending_cancel))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        clearDraft();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11032 with RESULT_CANCELED clears the draft and finishes; any other
        // result just reaches super.
        if (11032 == requestCode && resultCode == RESULT_CANCELED) {
            clearDraft();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A draft without an ad id stays in the repository, so the next onCreate resumes it; a
        // draft with an ad id is cleared.
        clearDraftIfPosted();
        trackingContextRepository.resetAdIndexId();
    }

    private void clearDraftIfPosted() {
        if (postingDraft != null && !TextFormatter.isEmpty(postingDraft.getAdId())) {
            clearDraft();
        }
    }

    /**
     * The flow change and the persist run on the scheduler from Schedulers.newThread(). The observer is
     * notified on postExecutionThread's scheduler.
     */
    public void saveCategoryAsync(final Category category, UseCaseObserver<Object> observer) {
        // The observer gets no onNext, only onComplete or onError.
        Observable.create(emitter -> applyCategoryChange(category, emitter))
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(postExecutionThread.getScheduler())
                  .subscribe(observer);
    }

    /**
     * For a category with a price field, PRICE is added before LOCATION; otherwise it is removed.
     * The emitter's onComplete() runs only after persistDraft returns. RxJava's create routes an exception
     * thrown here to the observer's error path.
     */
    private void applyCategoryChange(Category category, ObservableEmitter emitter) throws Exception {
        if (!PriceUtils.hasPriceField(category.getId())) {
            postingFlow.removePriceStep();
        } else {
            postingFlow.addPriceStep();
        }
        persistDraft();
        emitter.onComplete();
    }

    public PostingDraft loadDraft() {
        // Replaces the in-memory draft with the stored one, which may be null.
        postingDraft = postingDraftRepository.getPostingDraft();
        return postingDraft;
    }

    public void goBackToStep(PostingFlowStep step) {
        // Each step back rewinds the manager, drops any merge-account step and pops one fragment
        // synchronously. A count of two means two rewinds and two pops; a count of zero does
        // nothing.
        int stepsToBack = postingFlow.getStepsToBack(step);
        for (int i = 0; i < stepsToBack; i++) {
            postingFlow.goBackOneStep();
            postingFlow.removeMergeAccountStep();
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void closeMergeFlow() {
        // Sends MERGE_ACCOUNT through the interceptor chain, where the LOCATION interceptor does
        // not act on it.
        interceptStep(PostingFlowStep.MERGE_ACCOUNT);
    }

    @Override
    public void goToPreviousScreen() {
        // Leaving the merge-account screen rewinds the flow to the POST step.
        goBackToStep(POST);
    }

}
