/*
 * Declares the contract for picking a parent category and then a subcategory. The view expands or
 * collapses an extra category area, lists parents and subcategories and shows an earlier choice.
 * The actions side loads subcategories, recalls the previous choice, tracks both levels and saves
 * the selection onto the draft.
 */
package olx.com.delorean.domain.posting.contract;

import java.util.List;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingCategorySelectionContract {

    interface View extends PostingBaseContract.View {

        boolean isAnotherCategoryExpanded();

        void expandAnotherCategory();

        void collapseAnotherCategory();

        void continueToNextStep();

        PostingDraft getPostingDraft();

        Category getSelectedParentCategory();

        void showSubcategoriesList(Category parentCategory);

        void showPreviouslySelectedCategory(Category category);

        void showParentCategories(List<Category> parentCategories);
    }

    interface Actions extends PostingBaseContract.Actions {

        void saveSelectedCategoryOnDraft();

        void onCategorySelected(Category category);

        /**
         * The category id here is an int, while the base contract's getFields takes its category
         * id as a String.
         */
        void postingPredCategorySelect(String adId, int categoryId);

        void trackSubCategorySelected(Category category);

        void trackParentCategorySelected(Category category);

        List<Category> getSubcategories(Category parentCategory);

        Category getPreviouslySelectedCategory();
    }
}
