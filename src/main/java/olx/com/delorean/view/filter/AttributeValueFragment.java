/*
 * Lets the user drill down a tree of categories or attribute values and returns the chosen leaf to
 * the activity as a result. The tree starts from the "values" argument or, when that is absent,
 * from a root category built from the local database. currentItem stays that starting node, while
 * currentChildren tracks the level on screen and is what search filters. Picking a node with
 * children moves one level down, a lone child is followed at once, and a leaf finishes the
 * activity with RESULT_OK. Back presses first return to the starting level before letting the
 * activity close, and most steps are reported to TrackingService.
 */
package olx.com.delorean.view.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.adapters.CategorizationAdapter;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.SQLiteDeloreanBaseMultiLevelDAO;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.listeners.BackPressListener;
import olx.com.delorean.listeners.BackPressRegistrar;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.base.BaseFragment;

public class AttributeValueFragment extends BaseFragment implements View.OnFocusChangeListener, SearchView.OnQueryTextListener, CategorizationAdapter.OnCategorizationSelectedListener,
        BackPressListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_view)
    SearchView searchView;

    @Inject
    TrackingService trackingService;

    private CategorizationAdapter adapter;
    private ICategorization currentItem;
    private String categoryId;
    private String originSource;
    /**
     * Unfiltered items of the level on screen. Set when the search view is set up and on each
     * drill-down or refresh.
     */
    private List<ICategorization> currentChildren;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    /**
     * Needs arguments. When "values" is set it must hold an ICategorization, and the "id" argument
     * becomes the field_id returned on selection. Without "values", the synthetic root's id "-1"
     * is used instead.
     */
    @Override
    protected void initializeViews() {
        adapter = new CategorizationAdapter(this);
        setupRecyclerView(adapter);

        Serializable actualValues = getArguments().getSerializable("values");
        originSource = getArguments().getString("origin_source");
        if (actualValues != null) {
            currentItem = (ICategorization) actualValues;
            categoryId = getArguments().getString("id");
            // Links each child of a Category passed in to its parent, so the isViewAll path in
            // onCategorizationSelected can climb back up. linkChildren casts every child, so all
            // of them must be Category.
            if (currentItem instanceof Category) {
                linkChildren((Category) currentItem);
            }
        } else {
            Category rootCategory = createRootCategory();
            currentItem = rootCategory;
            categoryId = rootCategory.getId();
        }
        adapter.setItems(currentItem.getChildren());
        setTitle(currentItem.getName());

        // Only a tree that starts at an AttributeValue gets the search box, and its composed title
        // replaces the plain name set just above.
        if (currentItem instanceof AttributeValue) {
            setupSearchView();
            setTitle(buildTitle((AttributeValue) currentItem));
        }
    }

    private void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    private void setupRecyclerView(CategorizationAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setupSearchView() {
        currentChildren = currentItem.getChildren();
        searchView.setVisibility(View.VISIBLE);
        searchView.setQueryHint(buildSearchHint((AttributeValue) currentItem));
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(this);
        // Focus is cleared before the focus listener is attached, so setup itself does not record
        // a search-start event.
        searchView.clearFocus();
        searchView.setOnQueryTextFocusChangeListener(this);

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.toolbar_text));
        searchEditText.setHintTextColor(getResources().getColor(R.color.hint_color));

        DrawableUtils.setTintedDrawable(((ImageView) searchView.findViewById(R.id.search_close_btn)),
                R.drawable.ic_clear,
                R.color.toolbar_text);

        // TEXT_DIRECTION_LOCALE needs API 17 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            searchView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }
    }

    /**
     * A node with children is tracked as a non-final step and shown as the next level. A leaf is
     * tracked as final and ends the activity. Categories and attribute values go to different
     * tracking calls.
     */
    @Override
    public void onCategorizationSelected(ICategorization categorization) {
        if (!categorization.getChildren().isEmpty()) {
            if (categorization instanceof Category) {
                trackingService.trackCategorySelected(categorization.getId(), originSource, false);
            } else {
                trackingService.trackAttributeSearchItemSelect(originSource, categorization.getGroupKey());
            }
            // a single child is selected right away
            if (categorization.getChildren().size() == 1) {
                // Example: A's only child is B, and B's only child is the leaf C. A and B are
                // tracked as steps, and C becomes the result without being shown.
                onCategorizationSelected(categorization.getChildren().get(0));
                return;
            }

            setTitle(categorization.getName());

            // Turns off the highlighting a search may have turned on, and scrolls the new level to
            // its top.
            adapter.setShowSelected(false);
            adapter.setItems(categorization.getChildren());
            recyclerView.scrollToPosition(0);

            currentChildren = categorization.getChildren();

            // Entering a new attribute level clears the query without submitting it, swaps in the
            // new hint and hides the keyboard.
            if (categorization instanceof AttributeValue) {
                searchView.setQuery("", false);
                searchView.setQueryHint(buildSearchHint((AttributeValue) categorization));
                searchView.clearFocus();
                hideKeyboard(getContext(), searchView);
            }
        } else {
            if (categorization instanceof Category) {
                trackingService.trackCategorySelected(categorization.getId(), originSource, true);
                // When isViewAll is true and a parent exists, the parent is returned in place of
                // the chosen node.
                if (((Category) categorization).isViewAll() && categorization.getParent() != null) {
                    categorization = categorization.getParent();
                }
            } else {
                trackingService.trackAttributeSearchItemSelect(originSource, categorization.getGroupKey());
            }

            // The result carries categoryId under field_id and the chosen node under
            // categorization.
            Intent data = new Intent()
                    .putExtra("field_id", categoryId)
                    .putExtra("categorization", categorization);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    /**
     * With several level names, the first two are used; for example, levels [Brand, Model] give
     * search_by_nested with "brand" and "model". A single name gives search_by with that name, and
     * no names falls back to the value's own name. All are lower-cased.
     */
    private String buildSearchHint(AttributeValue attributeValue) {
        List<String> names = attributeValue.getAllLevelsNames();
        if (names.size() > 1) {
            return getResources().getString(R.string.search_by_nested,
                    names.get(0).toLowerCase(),
                    names.get(1).toLowerCase());
        } else if (!names.isEmpty()) {
            return getResources().getString(R.string.search_by, names.get(0).toLowerCase());
        }
        return getResources().getString(R.string.search_by, attributeValue.getName().toLowerCase());
    }

    /**
     * Only values with two or more levels get a composed title: the first name keeps its case and
     * the second is lower-cased. Otherwise the plain name is used.
     */
    private String buildTitle(AttributeValue attributeValue) {
        List<String> names = attributeValue.getAllLevelsNames();
        if (names.size() > 1) {
            return getResources().getString(R.string.nested_filter,
                    names.get(0),
                    names.get(1).toLowerCase());
        }
        return attributeValue.getName();
    }

    /**
     * Returns the list, hint and title to the starting node and turns off highlighting, undoing
     * any drill-down.
     */
    public void refreshList() {
        currentChildren = currentItem.getChildren();
        adapter.setShowSelected(false);
        adapter.setItems(currentItem.getChildren());
        if (currentItem instanceof AttributeValue) {
            searchView.setQueryHint(buildSearchHint((AttributeValue) currentItem));
            setTitle(buildTitle((AttributeValue) currentItem));
        } else {
            setTitle(currentItem.getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so back presses reach this fragment only
        // while it is in the foreground.
        if (getActivity() instanceof BackPressRegistrar) {
            ((BackPressRegistrar) getActivity()).addBackPressListener(this);
        }
    }

    @Override
    public void onPause() {
        if (getActivity() instanceof BackPressRegistrar) {
            ((BackPressRegistrar) getActivity()).removeBackPressListener(this);
        }
        super.onPause();
    }

    private void linkChildren(Category category) {
        for (ICategorization child : category.getChildren()) {
            ((Category) child).setParentCategory(category);
        }
    }

    /**
     * Builds a synthetic root with id and group name "-1" whose children are the categories from
     * the database. Each child gets the root as its parent and a view-all element named from
     * notif_action_view_all.
     */
    private Category createRootCategory() {
        Context appContext = DeloreanApplication.getAppContext();
        SQLiteDeloreanBaseMultiLevelDAO dao = SQLiteDeloreanBaseMultiLevelDAO.getInstance(appContext);
        Category.Builder builder = new Category.Builder();
        builder.setName(appContext.getString(R.string.group_name_category))
                .setGroupName("-1")
                .setId("-1");
        Category rootCategory = builder.build();

        List<Category> categories = dao.getCategoriesForSearch(null);

        for (Category category : categories) {
            category.setParentCategory(rootCategory);
            category.generateViewAllElement(getContext().getString(R.string.notif_action_view_all));
        }

        rootCategory.setSubCategories(categories);
        return rootCategory;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_single_option_selection;
    }

    /**
     * While the list differs from the starting children, which happens after a drill-down or a
     * search, a press resets to the start, clears the query and returns false to consume it. For
     * attribute trees that step is tracked as a search back. Once the list matches, attribute
     * trees are tracked again and true lets the activity close.
     */
    @Override
    public boolean onBackPressed() {
        if (!adapter.hasSameItems(currentItem.getChildren())) {
            if (!(currentItem instanceof Category) && !currentChildren.isEmpty()) {
                trackingService.trackAttributeSearchBack(originSource, currentGroupKey());
            }
            refreshList();
            searchView.setQuery("", false);
            return false;
        }
        if (!(currentItem instanceof Category)) {
            trackingService.trackAttributeSearchBack(originSource, currentItem.getGroupKey());
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves SearchView's default submit handling in place.
        trackingService.trackAttributeSearchComplete(originSource, currentGroupKey());
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        filterItems(query);
        return false;
    }

    /**
     * An empty query shows the current level unfiltered. Otherwise matches from the whole subtree
     * replace the list. At the starting level, a result that differs from the children turns
     * highlighting on and redraws.
     */
    private void filterItems(String filterString) {
        if (filterString == null || filterString.isEmpty()) {
            adapter.setItems(currentChildren);
        } else {
            adapter.setItems(filterTree(currentChildren, filterString));
            if (currentChildren.equals(currentItem.getChildren()) && !adapter.hasSameItems(currentItem.getChildren())) {
                adapter.setShowSelected(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Walks the tree depth-first, adding each matching node before its matching descendants, and a
     * match does not stop the search into its children. Case is ignored, so for [Red, Green, Blue]
     * the query "re" gives [Red, Green]. A null tree gives an empty list.
     */
    private List<ICategorization> filterTree(List<ICategorization> tree, String filterString) {
        List<ICategorization> filteredItems = new ArrayList<>();
        if (tree != null) {
            for (ICategorization item : tree) {
                if (org.apache.commons.lang3.StringUtils.containsIgnoreCase(item.getName(), filterString)) {
                    filteredItems.add(item);
                }
                filteredItems.addAll(filterTree(item.getChildren(), filterString));
            }
        }
        return filteredItems;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !(currentItem instanceof Category)) {
            trackingService.trackAttributeSearchStart(originSource, currentGroupKey());
        }
    }

    private String currentGroupKey() {
        // Uses the group key of the last item in the level on screen, so currentChildren must not
        // be empty.
        return currentChildren.get(currentChildren.size() - 1).getGroupKey();
    }
}
