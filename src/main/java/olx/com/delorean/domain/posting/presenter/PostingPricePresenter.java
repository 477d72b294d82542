/*
 * Runs the posting price step. start loads the draft from the view, shows its price and any stored
 * validation errors. savePrice writes the user's entry back into the draft, both as the price and
 * as a "price" entry in the draft's field map. The price field model for a category comes from the
 * categorization repository held by the base class.
 */
package olx.com.delorean.domain.posting.presenter;

import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdAttribute;
import olx.com.delorean.domain.posting.contract.PostingPriceContract;
import olx.com.delorean.domain.posting.entity.Field;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.utils.ArabicTextChecker;

public class PostingPricePresenter extends PostingBasePresenter
    implements PostingPriceContract.Actions {

  private final TrackingService trackingService;
  private PostingDraft postingDraft;

  public PostingPricePresenter(TrackingService trackingService,
      CategorizationRepository categorizationRepository) {
    super(categorizationRepository);
    this.trackingService = trackingService;
  }

  @Override
  public void start() {
    PostingPriceContract.View view = (PostingPriceContract.View) getView();
    postingDraft = view.getPostingDraft();
    view.setPrice(postingDraft.getPrice());
    // Validation errors are shown only when the draft holds a results object.
    if (postingDraft.getAdValidationResults() != null) {
      view.showValidationErrors(postingDraft.getAdValidationResults());
    }
  }

  @Override
  public Field getPriceFieldModel(String categoryId) {
    return categorizationRepository.getPriceFieldForPost(categoryId);
  }

  @Override
  public void trackTapNextStep(String tappedContainerName, boolean adAvailable) {
    trackingService.postingTapNextStep(tappedContainerName, adAvailable);
  }

  @Override
  public void trackInvalidPrice(double price) {
    trackingService.postingInvalidPrice(price);
  }

  @Override
  public void savePrice(String price) {
    // The raw input passes through ArabicTextChecker before it is stored. The attribute built
    // below reads the price back from the draft, so it uses the formatted value rather than the
    // raw one.
    final String priceChecked = ArabicTextChecker.checkAndFormatUserInput(price);
    postingDraft.setPrice(priceChecked);
    Map<String, AdAttribute> fields = postingDraft.getFields();
    // Adds or replaces the "price" key. The draft price fills the first and third values, and the
    // view supplies the second.
    fields.put("price", new AdAttribute(postingDraft.getPrice(),
        ((PostingPriceContract.View) getView()).getPricePosting(),
        postingDraft.getPrice(), "price", false));
    postingDraft.setFields(fields);
  }
}
