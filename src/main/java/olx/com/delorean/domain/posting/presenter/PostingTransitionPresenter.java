/*
 * Decides what follows ad submission in posting. decideNextStep records the posting origin and
 * copies the current ad index id in the tracking context. It then sends an ad whose status is
 * "limited" to a consumption page when a paid limit is available, or to a proposition page
 * otherwise. Any other ad goes to the next posting step. The view is cached in start, so start
 * must run before decideNextStep and getErrorMessage.
 */
package olx.com.delorean.domain.posting.presenter;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.Status;
import olx.com.delorean.domain.posting.contract.PostingTransitionContract;
import olx.com.delorean.domain.posting.entity.AdValidationResults;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public class PostingTransitionPresenter extends PostingBasePresenter
    implements PostingTransitionContract.Actions {

  private final TrackingContextRepository mTrackingContextRepository;
  private final TrackingService trackingService;
  private final PostingDraftRepository draftRepository;
  private PostingTransitionContract.View mView;

  public PostingTransitionPresenter(CategorizationRepository categorizationRepository,
      TrackingContextRepository trackingContextRepository,
      PostingDraftRepository draftRepository, TrackingService trackingService) {
    super(categorizationRepository);
    mTrackingContextRepository = trackingContextRepository;
    this.trackingService = trackingService;
    this.draftRepository = draftRepository;
  }

  @Override
  public void decideNextStep(AdItem adItem) {
    mTrackingContextRepository.setOriginLimitFlow("posting");
    // The copy is made before branching, so it happens for every ad regardless of its status.
    mTrackingContextRepository.setCopyOfAdIndexId(mTrackingContextRepository.getAdIndexId());
    if (adItem.statusIs("limited")) {
      if (isPaidAvailable(adItem)) {
        mView.showConsumptionPage(adItem);
      } else {
        mView.showPropositionPage(adItem);
      }
    } else {
      mView.showPostingNextStep();
    }
  }

  @Override
  public void start() {
    mView = (PostingTransitionContract.View) getView();
  }

  /**
   * The monetizable, its limits and the paid-limit flag must all be present and true; a null at
   * either link counts as not available.
   */
  private boolean isPaidAvailable(AdItem adItem) {
    return adItem.getAdMonetizable() != null && adItem.getAdMonetizable().getLimits() != null
        && adItem.getAdMonetizable().getLimits().isPaidLimitAvailable();
  }

  public void trackSubmissionError(int code, String errorTitle, String errorType) {
    trackingService.trackSubmissionError(code, errorTitle, errorType);
  }

  public void cleanPostingStatus() {
    // Reads, edits and writes back the draft, so the repository ends up holding the PENDING
    // status.
    PostingDraft postingDraft = draftRepository.getPostingDraft();
    postingDraft.setStatus(Status.PENDING);
    draftRepository.setPostingDraft(postingDraft);
  }

  public String getErrorMessage(){
    // Starts from the view's default message. If the draft has validation errors, the first value
    // yielded by the error map's iteration replaces it, so which error is shown depends on that
    // map's ordering.
    String errorMessageToUser = mView.getDefaultValidationErrorMessage();
    AdValidationResults validationResults =
        ((PostingTransitionContract.View) getView()).getPostingDraft().getAdValidationResults();
    if (!validationResults.getErrorList().isEmpty()) {
      errorMessageToUser = validationResults.getErrorList().values().iterator().next();
    }
    return errorMessageToUser;
  }
}
