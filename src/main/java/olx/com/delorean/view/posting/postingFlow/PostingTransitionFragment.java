/*
 * Last step of the posting flow. loadData subscribes once to PostingStatusUpdate events and,
 * unless posting has already begun, starts the posting service with the current draft.
 * Photo-upload updates rewrite the status text. A success hands the ad to the presenter, which
 * picks among showPostingNextStep, showPropositionPage and showConsumptionPage. An exception
 * stores any draft it carries and shows an error with a retry button. Retry clears the presenter's
 * status, reloads the draft and starts the service again.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.domain.posting.contract.PostingTransitionContract;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.entity.PostingStatusUpdate;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.posting.presenter.PostingTransitionPresenter;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.fragments.PostingFlowBaseFragment;

/**
 * Sends the draft to the posting service and follows its status events: photo upload progress,
 * then the posted ad (handed to the presenter to pick the next screen) or the error with a retry.
 */
public class PostingTransitionFragment extends PostingFlowBaseFragment implements PostingTransitionContract.View {

    /**
     * The step that a submission error is reported against.
     */
    public static PostingFlowStep currentStep = PostingFlowStep.TRANSITION;

    /**
     * Subscribed once per instance in loadData and disposed in onDestroy. Updates are delivered
     * for as long as the fragment is alive, not only while it is resumed.
     */
    EventListenerUseCase<PostingStatusUpdate> postingStatusListenerUseCase;
    UserSessionRepository userSessionRepository;
    LogService logService;
    ABTestService abTestService;
    PostingTransitionPresenter presenter;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.retry_button)
    View retryButton;

    /**
     * Set when the service is first started and carried through the saved state under
     * "posting_started", so a recreated fragment does not submit the draft again. For example,
     * after a rotation mid-post, onCreate reads true and loadData only re-subscribes.
     */
    private boolean postingStarted;
    /**
     * Per instance and not saved, so a recreated fragment subscribes again, while repeated
     * loadData calls on one instance subscribe only once.
     */
    private boolean listening;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
        // On first creation there is no bundle, so the flag starts false.
        postingStarted = savedInstanceState != null && savedInstanceState.getBoolean("posting_started");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("posting_started", postingStarted);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_transition;
    }

    @Override
    protected int getActionBarTitleRes() {
        return 0;
    }

    @Override
    protected void initializeViews() {
        presenter.setView(this);
        presenter.start();
    }

    @Override
    protected void loadData() {
        // currentStep is static and shared by all instances; each load resets it to TRANSITION.
        currentStep = PostingFlowStep.TRANSITION;
        if (!listening) {
            listening = true;
            // Only onNext is overridden, so errors and completion fall through to
            // UseCaseObserver's own handling.
            postingStatusListenerUseCase.execute(new UseCaseObserver<PostingStatusUpdate>() {
                @Override
                public void onNext(PostingStatusUpdate update) {
                    onPostingStatusUpdate(update);
                }
            }, PostingStatusUpdate.class);
        }
        if (!postingStarted) {
            startPosting();
        }
    }

    @Override
    public void onDestroy() {
        postingStatusListenerUseCase.dispose();
        super.onDestroy();
    }

    @Override
    protected void updateDraft() {
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return presenter;
    }

    private void startPosting() {
        // The flag is raised before the service is started, so it is already set if the state is
        // saved during the launch.
        postingStarted = true;
        retryButton.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        statusText.setText(R.string.posting_transition_posting);
        // The service receives the draft as getPostingDraft returns it at this moment.
        getActivity().startService(IntentFactory2.getPostingServiceIntent(getPostingDraft()));
    }

    @OnClick(R.id.retry_button)
    void onRetryClicked() {
        // The presenter's status is cleared and the draft is reloaded through the activity before
        // the service starts again, so the retry sends the reloaded draft.
        presenter.cleanPostingStatus();
        getPostingActivity().loadDraft();
        startPosting();
    }

    private void onPostingStatusUpdate(PostingStatusUpdate update) {
        switch (update.getType()) {
            case PHOTO_UPLOADED:
                // The format string receives the uploaded and total counts in that order, for
                // example 2 and 5 while the third of five photos is pending.
                statusText.setText(getString(R.string.posting_transition_uploading_photos,
                        update.getUploadedPhotos(), update.getTotalPhotos()));
                break;
            case POSTED_SUCCESSFULLY:
                presenter.decideNextStep(update.getAdItem());
                break;
            case POSTING_EXCEPTION:
                // A draft carried by the exception is saved through the activity before the error
                // is shown. Retry reloads the draft through the same activity.
                if (update.getPostingDraft() != null) {
                    getPostingActivity().saveDraft(update.getPostingDraft());
                }
                showPostingError(update);
                break;
            default:
                break;
        }
    }

    private void showPostingError(PostingStatusUpdate update) {
        progress.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        // The default message remains when no exception is attached and also for non-validation
        // exceptions. Only validation errors replace it with the presenter's message.
        String message = getDefaultValidationErrorMessage();
        if (update.getPostingException() != null) {
            logService.log(update.getPostingException().getLogDetails());
            if (update.getPostingException().isValidationError()) {
                message = presenter.getErrorMessage();
                // Validation failures are tracked with code 1, the shown message and "validation".
                // Other failures use code 2, the exception's own description and "posting".
                presenter.trackSubmissionError(1, message, "validation");
            } else {
                presenter.trackSubmissionError(2, update.getPostingException().getErrorDescription(), "posting");
            }
        }
        statusText.setText(message);
    }

    @Override
    public PostingDraft getPostingDraft() {
        return super.getPostingDraft();
    }

    @Override
    public String getDefaultValidationErrorMessage() {
        return getString(R.string.error_subtitle);
    }

    @Override
    public void showPostingNextStep() {
        getPostingActivity().interceptStep(PostingFlowStep.TRANSITION);
    }

    @Override
    public void showPropositionPage(AdItem adItem) {
        // The draft is cleared and the posting activity finished after the package screen is
        // launched, so going back does not return to the finished post.
        startActivity(PackageListingActivity.createPropositionIntent(adItem, null, FeatureOrigin.POSTING, true,
                MonetizationFeatureCodes.LIMIT, false));
        getPostingActivity().clearDraft();
        getActivity().finish();
    }

    @Override
    public void showConsumptionPage(AdItem adItem) {
        startActivity(PackageListingActivity.createConsumptionIntent(adItem, null, FeatureOrigin.POSTING,
                MonetizationFeatureCodes.LIMIT));
        getPostingActivity().clearDraft();
        getActivity().finish();
    }

    @Override
    public boolean canDoOnBackPressed() {
        // Back is honoured only while the retry button is visible, that is after an error. During
        // posting the button is gone and back is refused.
        return retryButton.getVisibility() == View.VISIBLE;
    }
}
