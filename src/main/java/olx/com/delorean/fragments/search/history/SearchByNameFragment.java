/*
 * Abstract base for the search-by-name screens. When its views are initialized it puts the bound
 * list container into an empty state, then attaches a fresh SearchAdapter. The adapter reports
 * back to this fragment as its listener, and subclasses supply those callbacks. lastSearch,
 * adapter and list are shared with subclasses. adapter and list are only set once initializeViews
 * has run.
 */
package olx.com.delorean.fragments.search.history;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.adapters.search.SearchAdapter;
import olx.com.delorean.view.RecyclerViewDelorean;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.base.BaseFragment;

public abstract class SearchByNameFragment extends BaseFragment implements
    SearchAdapter.SearchAdapterListener {

  @BindView(R.id.search_location_list) RecyclerViewDelorean recyclerViewDelorean;

  protected String lastSearch;
  protected SearchAdapter adapter;
  protected RecyclerViewWithEmptyView list;

  @Override
  protected void initializeViews() {
    // The empty state gets a title and an icon but an empty subtitle string.
    recyclerViewDelorean.showEmptyState(
        getString(R.string.find_friends_by_name_empty_title),
        "",
        R.drawable.pic_error_empty);
    recyclerViewDelorean.onContentShown();
    list = recyclerViewDelorean.getList();
    // Keeps the inner list from showing its own empty view while it has no items.
    list.setEmptyViewNeedToShow(false);

    setLayoutManager(this.list);
    adapter = new SearchAdapter();
    adapter.setListener(this);
    list.setAdapter(adapter);
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_search_query;
  }

  /**
   * Subclasses can override this to change the layout; the default is a vertical linear list bound
   * to the navigation activity.
   */
  protected void setLayoutManager(RecyclerViewWithEmptyView list) {
    list.setLayoutManager(new LinearLayoutManager(getNavigationActivity()));
  }

  /**
   * May be called off the main thread, so the adapter change is posted to the UI thread. If the
   * fragment has no navigation activity, nothing is removed.
   */
  public void searchProgress() {
    if (getNavigationActivity() != null) {
      getNavigationActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          adapter.removeNonHistoryItems();
        }
      });
    }
  }
}
