/*
 * Shows the first category step as a two-column grid and reacts to taps that come back through
 * PostingCategoryFirstHolder.Listener. A top category with children opens
 * PostingCategorySelectionFragment fixed to that parent; one without children is treated as the
 * final choice. The final choice is stored in selectedCategory and passed to the presenter, and
 * continueToNextStep later saves it asynchronously and advances the flow. The presenter is started
 * in loadData and stopped in onPause.
 */
package olx.com.delorean.view.posting.postingFlow;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.adapters.CategoryFirstAdapter;
import olx.com.delorean.adapters.holder.PostingCategoryFirstHolder;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.posting.contract.PostingCategoryFirstContract;
import olx.com.delorean.domain.posting.entity.PostingFlow.PostingFlowStep;
import olx.com.delorean.domain.posting.presenter.PostingBasePresenter;
import olx.com.delorean.domain.posting.presenter.PostingCategoryFirstPresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.fragments.PostingFlowBaseFragment;
import olx.com.delorean.view.posting.MessageDialog;

/**
 * First category step: a grid of the top categories. A top category opens its subcategories, the
 * trailing tile opens the full category selection.
 */
public class PostingCategoryFirstFragment extends PostingFlowBaseFragment
        implements PostingCategoryFirstContract.View, PostingCategoryFirstHolder.Listener {

    protected PostingCategoryFirstPresenter presenter;
    protected CountryRepository countryRepository;

    @BindView(R.id.categories_list)
    RecyclerView categoriesList;

    /**
     * Null until a leaf category is tapped; continueToNextStep saves whatever this holds.
     */
    private Category selectedCategory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_posting_category_first;
    }

    @Override
    protected int getActionBarTitleRes() {
        return R.string.posting_choose_category_title;
    }

    @Override
    protected void initializeViews() {
        // Span count 2 gives two category tiles per row.
        categoriesList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        presenter.setView(this);
    }

    @Override
    protected void loadData() {
        presenter.start();
    }

    @Override
    public void onPause() {
        // Stops the presenter before the fragment pauses, so no presenter work reaches a paused
        // view.
        presenter.stop();
        super.onPause();
    }

    /**
     * Left empty: this step writes nothing to the draft when the flow asks it to update.
     */
    @Override
    protected void updateDraft() {
    }

    @Override
    public PostingBasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMessageDialog() {
        // The dialog's only button finishes the activity, leaving the posting flow.
        new MessageDialog.Builder(getActivity())
                .setTitle(getString(R.string.posting_disabled_title))
                .setMessage(getString(R.string.posting_disabled_message))
                .setButtonText(getString(R.string.ok))
                .setButtonClickListener(v -> getActivity().finish())
                .show();
    }

    @Override
    public void showTopCategories(List<Category> categories) {
        categoriesList.setAdapter(new CategoryFirstAdapter(categories, countryRepository, this));
    }

    @Override
    public void continueToNextStep() {
        // Only onComplete is overridden, so the flow advances only after the category save has
        // finished.
        getPostingActivity().saveCategoryAsync(selectedCategory, new UseCaseObserver<Object>() {
            @Override
            public void onComplete() {
                goToNextStep(PostingFlowStep.CATEGORY);
            }
        });
    }

    @Override
    public void onMoreCategoriesClicked() {
        // The presenter is told first, then the full selection screen opens with no parent set.
        presenter.moreCategoriesSelected();
        getNavigationActivity().addFragment(new PostingCategorySelectionFragment());
    }

    @Override
    public void onCategoryClicked(Category category) {
        presenter.parentCategorySelected(category);
        // A top category with null or empty children is picked directly, as if it were a
        // subcategory.
        if (category.getChildren() == null || category.getChildren().isEmpty()) {
            onSubcategoryClicked(category);
            return;
        }
        PostingCategorySelectionFragment fragment = new PostingCategorySelectionFragment();
        // Setting the parent also marks the screen as opened for a parent, so back leaves it
        // instead of showing the parents list.
        fragment.setSelectedParentCategory(category);
        getNavigationActivity().addFragment(fragment);
    }

    @Override
    public void onSubcategoryClicked(Category category) {
        // Stored before the presenter is told, so selectedCategory is already set if the presenter
        // leads to continueToNextStep.
        selectedCategory = category;
        presenter.subCategorySelected(category);
        presenter.onCategorySelected(category);
    }
}
