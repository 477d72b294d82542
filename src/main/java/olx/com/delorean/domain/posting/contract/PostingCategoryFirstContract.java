/*
 * Declares the contract for a category-first posting step: the view shows top categories and a
 * message dialog, exposes the draft and moves on, and the actions side reacts to a chosen
 * Category.
 */
package olx.com.delorean.domain.posting.contract;

import java.util.List;

import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingCategoryFirstContract {
    interface View extends PostingBaseContract.View {
        void showMessageDialog();

        void showTopCategories(List<Category> categories);

        void continueToNextStep();

        PostingDraft getPostingDraft();

    }

    interface Actions extends PostingBaseContract.Actions {
        void onCategorySelected(Category category);

    }

}
