/*
 * Lets the user pick a category in two levels on a single list, with the level set by
 * selectedParentCategory. While it is null, the list shows parent categories; a parent with
 * children switches the list to its subcategories, and a parent without children is chosen
 * directly. Any chosen category is stored and passed to presenter.onCategorySelected, and
 * continueToNextStep saves it to the draft and asynchronously before advancing the flow.
 * openedForParent records whether a caller fixed the parent, and canDoOnBackPressed uses it to
 * decide whether back returns to the parents list or leaves the screen.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.CategoryAdapter;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.posting.contract.PostingCategorySelectionContract;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.posting.presenter.PostingCategorySelectionPresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.fragments.PostingFlowBaseFragment;

/**
 * Full category selection: the parent categories, then the subcategories of the chosen parent.
 * Back from the subcategories returns to the parents.
 */
public class PostingCategorySelectionFragment extends PostingFlowBaseFragment
        implements PostingCategorySelectionContract.View, CategoryAdapter.OnCategoryClickListener {

    protected PostingCategorySelectionPresenter presenter;
    protected CountryRepository countryRepository;

    @BindView(R.id.categories_list)
    RecyclerView categoriesList;
    @BindView(R.id.another_category_list)
    View anotherCategoryList;
    @BindView(R.id.selected_category)
    TextView selectedCategoryView;

    /**
     * Null means the parents list is showing; otherwise the list shows this category's
     * subcategories and clicks count as subcategory picks.
     */
    private Category selectedParentCategory;
    private Category selectedCategory;
    /**
     * True only after setSelectedParentCategory, and never reset, so back always leaves a screen
     * opened that way.
     */
    private boolean openedForParent;

    /**
     * The caller sets this before adding the fragment, as PostingCategoryFirstFragment does, so
     * the screen opens with the parent already fixed.
     */
    public void setSelectedParentCategory(Category parentCategory) {
        this.selectedParentCategory = parentCategory;
        this.openedForParent = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_category_selection;
    }

    @Override
    protected int getActionBarTitleRes() {
        return R.string.posting_choose_category_title;
    }

    @Override
    protected void initializeViews() {
        // One category per row, unlike the two-column grid of the first step.
        categoriesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.setView(this);
    }

    @Override
    protected void loadData() {
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override
    protected void updateDraft() {
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return presenter;
    }

    @OnClick(R.id.another_category)
    void onAnotherCategoryClicked() {
        // Toggles the extra list through the presenter, which calls back into
        // expandAnotherCategory or collapseAnotherCategory.
        if (presenter.isAnotherCategoryExpanded()) {
            presenter.collapseAnotherCategory();
        } else {
            presenter.expandAnotherCategory();
        }
    }

    @Override
    public void onCategoryClick(Category category, int position) {
        // On the parents list, a parent with children only switches the list and selects nothing;
        // a childless parent falls through and is selected. On a subcategories list, every click
        // is a selection.
        if (selectedParentCategory == null) {
            presenter.trackParentCategorySelected(category);
            if (category.getChildren() != null && !category.getChildren().isEmpty()) {
                showSubcategoriesList(category);
                return;
            }
        } else {
            presenter.trackSubCategorySelected(category);
        }
        selectedCategory = category;
        presenter.onCategorySelected(category);
    }

    @Override
    public boolean isAnotherCategoryExpanded() {
        // The expanded state is read from the view's visibility rather than kept in a field.
        return anotherCategoryList.getVisibility() == View.VISIBLE;
    }

    @Override
    public void expandAnotherCategory() {
        anotherCategoryList.setVisibility(View.VISIBLE);
    }

    @Override
    public void collapseAnotherCategory() {
        anotherCategoryList.setVisibility(View.GONE);
    }

    @Override
    public void continueToNextStep() {
        // The choice is written to the draft first; the flow moves on only when the async save
        // completes.
        presenter.saveSelectedCategoryOnDraft();
        getPostingActivity().saveCategoryAsync(selectedCategory, new UseCaseObserver<Object>() {
            @Override
            public void onComplete() {
                goToNextStep(PostingFlowStep.CATEGORY);
            }
        });
    }

    @Override
    public PostingDraft getPostingDraft() {
        return super.getPostingDraft();
    }

    @Override
    public Category getSelectedParentCategory() {
        return selectedParentCategory;
    }

    @Override
    public void showSubcategoriesList(Category parentCategory) {
        // Setting the parent here, without setting openedForParent, makes the next click count as
        // a subcategory and makes back return to the parents list.
        selectedParentCategory = parentCategory;
        // The title shows the parent's name until back restores the step title.
        getSupportActionBar().setTitle(parentCategory.getName());
        categoriesList.setAdapter(new CategoryAdapter(presenter.getSubcategories(parentCategory), false, this));
    }

    @Override
    public void showPreviouslySelectedCategory(Category category) {
        // A null category hides the label instead of showing stale text.
        if (category == null) {
            selectedCategoryView.setVisibility(View.GONE);
            return;
        }
        selectedCategoryView.setVisibility(View.VISIBLE);
        selectedCategoryView.setText(category.getName());
    }

    @Override
    public void showParentCategories(List<Category> parentCategories) {
        categoriesList.setAdapter(new CategoryAdapter(parentCategories, true, this));
    }

    @Override
    public boolean canDoOnBackPressed() {
        // A parent picked here goes back to the parents list; one handed in by the caller leaves.
        if (selectedParentCategory != null && !openedForParent) {
            selectedParentCategory = null;
            getSupportActionBar().setTitle(getActionBarTitleRes());
            presenter.start();
            return false;
        }
        return true;
    }
}
