/*
 * Runs the category selection step of posting. If the view has no chosen parent, start shows the
 * parent category list, plus the category already in the draft if there is one. Otherwise it shows
 * the subcategories of the chosen parent. A selection is held in selectedCategory and written to
 * the draft only by saveSelectedCategoryOnDraft. Choosing a different category wipes the draft's
 * field values right away. Subcategories are rebuilt as new Category objects linked to their
 * parent.
 */
package olx.com.delorean.domain.posting.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.posting.contract.PostingCategorySelectionContract;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.TextUtils;

public class PostingCategorySelectionPresenter extends PostingBasePresenter
        implements PostingCategorySelectionContract.Actions {

    private TrackingService trackingService;
    private CategorizationRepository dao;
    private ABTestService abTestService;
    private List<Category> allCategories;
    private PostingDraft postingDraft;
    /**
     * Last category passed to onCategorySelected; while it is null, saving to the draft does
     * nothing.
     */
    private Category selectedCategory;


    public PostingCategorySelectionPresenter(TrackingService trackingService,
                                             CategorizationRepository dao,
                                             ABTestService abTestService) {
        super(dao);
        this.trackingService = trackingService;
        this.dao = dao;
        this.abTestService = abTestService;
    }

    @Override
    public void start() {
        // The draft must be read here before onCategorySelected, saveSelectedCategoryOnDraft or
        // getPreviouslySelectedCategory use it.
        postingDraft = getView().getPostingDraft();

        if (getView().getSelectedParentCategory() == null) {
            showAllCategoriesList();

            if (!TextUtils.isEmpty(postingDraft.getCategoryId())) {
                getView().showPreviouslySelectedCategory(getPreviouslySelectedCategory());
            }
        } else {
            getView().showSubcategoriesList(getView().getSelectedParentCategory());
        }
    }

    @Override
    public List<Category> getSubcategories(Category parent) {
        List<ICategorization> children = parent.getChildren();
        List<Category> subcategories = new ArrayList<>();

        // Each child becomes a new Category carrying the parent's id and a direct link to the
        // parent; only id, group name, name and photo limits are copied from the child.
        for (ICategorization cat : children) {
            Category.Builder builder = new Category.Builder();
            builder.setId(cat.getId());
            builder.setParentId(parent.getId());
            builder.setGroupName(cat.getGroupName());
            builder.setName(cat.getName());
            builder.setMaxPhotos(cat.getMaxPhotos());
            builder.setMinPhotos(cat.getMinPhotos());
            Category subCategory = builder.build();

            subCategory.setParentCategory(parent);
            subcategories.add(subCategory);
        }

        return subcategories;
    }

    @Override
    public void onCategorySelected(Category selectedCategory) {
        String currentCategoryId = postingDraft.getCategoryId();
        // Null-safe comparison that resets fields whenever the id changes, including from none to
        // a real id. For example, draft "12" with selection "15" clears them, while reselecting
        // "12" keeps them.
        if (currentCategoryId == null ? selectedCategory.getId() != null
                : !currentCategoryId.equals(selectedCategory.getId())) {
            postingDraft.setFields(new HashMap<>());
        }

        this.selectedCategory = selectedCategory;

        getView().continueToNextStep();
    }

    @Override
    public void saveSelectedCategoryOnDraft() {
        if (selectedCategory != null) {
            postingDraft.setCategoryId(selectedCategory.getId());
        }
    }

    @Override
    public void trackParentCategorySelected(Category selectedCategory) {
        trackingService.postingCategorySelect(selectedCategory);
    }

    @Override
    public void trackSubCategorySelected(Category selectedCategory) {
        trackingService.postingCategorySelect(selectedCategory);
    }

    @Override
    public void postingPredCategorySelect(String searchFor, int position) {
        trackingService.postingPredCategorySelect(searchFor, position);
    }

    @Override
    public Category getPreviouslySelectedCategory() {
        // Looks up the draft's category and, if it has a parent id, attaches the parent looked up
        // by that id so the view can show both levels. Returns null when the repository returns
        // null.
        Category categoryForPost = dao.getCategoryForPost(postingDraft.getCategoryId());

        if (categoryForPost != null && !TextUtils.isEmpty(categoryForPost.getParentId())) {
            categoryForPost.setParentCategory(dao.getCategoryForPost(categoryForPost.getParentId()));
        }

        return categoryForPost;
    }

    private List<Category> getAllCategories() {
        return dao.getCategoriesForPost(null);
    }

    private void showAllCategoriesList() {
        // Fetched once and reused on later start calls.
        if (allCategories == null) {
            allCategories = getAllCategories();
        }

        getView().showParentCategories(allCategories);
    }

    /**
     * This and the next two methods only forward to the view.
     */
    public boolean isAnotherCategoryExpanded() {
        return getView().isAnotherCategoryExpanded();
    }

    public void collapseAnotherCategory() {
        getView().collapseAnotherCategory();
    }

    public void expandAnotherCategory() {
        getView().expandAnotherCategory();
    }

    @Override
    public PostingCategorySelectionContract.View getView() {
        return (PostingCategorySelectionContract.View) super.getView();
    }
}
