/*
 * Runs the first posting step, which lists the top categories. start first shows a message dialog
 * when the A/B test service reports posting disabled, then shows the categories. The selection
 * callbacks report to tracking, and only subCategorySelected writes the category id into the
 * view's draft.
 */
package olx.com.delorean.domain.posting.presenter;

import java.util.List;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.posting.contract.PostingCategoryFirstContract;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public class PostingCategoryFirstPresenter extends PostingBasePresenter
    implements PostingCategoryFirstContract.Actions {

  /**
   * Key of the extra entry appended after the top categories.
   */
  private static final String MORE_CATEGORIES = "more-categories";
  private final ABTestService abTestService;
  private List<Category> allCategories;
  private TrackingService trackingService;
  private CategorizationRepository dao;

  public PostingCategoryFirstPresenter(TrackingService trackingService,
                                       CategorizationRepository dao,
                                       ABTestService abTestService) {
    super(dao);
    this.trackingService = trackingService;
    this.dao = dao;
    this.abTestService = abTestService;
  }

  @Override public void start() {
    showMessageDialog();
    showAllCategoriesList();
  }

  private void showMessageDialog() {
    if (abTestService.isPostingDisabled()) {
      getView().showMessageDialog();
    }
  }

  private void showAllCategoriesList() {
    // Loaded once per presenter, with the extra entry appended to that list, so later start calls
    // reuse it without adding the entry twice.
    if (allCategories == null) {
      allCategories = dao.getTopCategoriesForPost();
      allCategories.add(new Category.Builder().setKey(MORE_CATEGORIES).build());
    }
    getView().showTopCategories(allCategories);
  }

  @Override public void onCategorySelected(Category selectedCategory) {
    // Moves on without tracking or any draft change.
    getView().continueToNextStep();
  }

  @Override public PostingCategoryFirstContract.View getView() {
    return (PostingCategoryFirstContract.View) super.getView();
  }

  public void subCategorySelected(Category category) {
    trackingService.postingCategorySelect(category);

    getView().getPostingDraft().setCategoryId(category.getId());
  }

  public void parentCategorySelected(Category category) {
    trackingService.postingCategorySelect(category);
  }

  public void moreCategoriesSelected() {
    trackingService.postingCategoryStart();
  }
}
