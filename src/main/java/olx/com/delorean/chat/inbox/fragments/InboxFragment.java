/*
 * Shows the chat inbox as three tabs (all, buying and selling) in a view pager tied to a tab
 * layout, with a search action in the menu. initializeViews finds the views, attaches the
 * presenter and builds the pager. The presenter is started on resume and stopped on pause. It
 * calls back through the view methods to swap the seller tab's fragment type, set unread counts on
 * tabs, toggle the loading view and show search results. Typing in the search box asks the
 * presenter to search the current tab's conversation type, and selecting a tab tracks an inbox
 * view.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.inbox.contract.InboxContract;
import olx.com.delorean.domain.chat.inbox.presenter.InboxPresenter;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.view.base.BaseFragment;

/**
 * The chat tab: all, buying and selling conversations in a pager, with a search over the shown
 * tab. The child lists report their unread counts and loading state through InboxView.
 */
public class InboxFragment extends BaseFragment implements InboxView, InboxContract.View,
        ViewPager.OnPageChangeListener, SearchView.OnQueryTextListener {

    protected ABTestService abTestService;
    protected InboxPresenter presenter;
    protected TrackingUtil trackingUtil;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View loadingView;
    private MenuItem searchItem;
    /**
     * Kept so that isLoading can answer even without a loading view.
     */
    private boolean loading;
    /**
     * Remembered so the search item, created later in onCreateOptionsMenu, starts with the last
     * requested visibility.
     */
    private boolean searchVisible;
    /**
     * Null until the first showInboxType call, so that first call always builds the pager.
     */
    private Constants.Chat.Inbox.Type inboxType;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Tab order. Indexes here match pager positions and tab indexes, because showInboxType adds
     * the fragments in this same order.
     */
    private final Constants.Chat.Conversation.ConversationType[] conversationTypes = {
            Constants.Chat.Conversation.ConversationType.ALL,
            Constants.Chat.Conversation.ConversationType.BUYER,
            Constants.Chat.Conversation.ConversationType.SELLER
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_inbox;
    }

    @Override
    protected void initializeViews() {
        tabLayout = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.inbox_view_pager);
        loadingView = getView().findViewById(R.id.inbox_loading);
        // The views must be found before showInboxType, which reads viewPager.
        presenter.setView(this);
        showInboxType(Constants.Chat.Inbox.Type.NORMAL);
        viewPager.addOnPageChangeListener(this);
        // Linking after the adapter is set lets the tab layout create one tab per pager page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is set again on every resume, before start.
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaches this fragment from the pager and from the presenter before the view goes away.
        viewPager.removeOnPageChangeListener(this);
        presenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * The pager is built again only when the type changes, so a repeated type keeps the open tab.
     */
    @Override
    public void showInboxType(Constants.Chat.Inbox.Type inboxType) {
        if (inboxType == this.inboxType) {
            return;
        }
        this.inboxType = inboxType;
        // The position is read before the adapter is replaced and restored after, so switching
        // type keeps the user on the same tab.
        int currentItem = viewPager.getCurrentItem();
        fragments.clear();
        titles.clear();
        fragments.add(ConversationFragment.newInstance(Constants.Chat.Conversation.ConversationType.ALL));
        fragments.add(ConversationFragment.newInstance(Constants.Chat.Conversation.ConversationType.BUYER));
        // Only the seller tab changes with the type; the other two are always conversation lists.
        if (inboxType == Constants.Chat.Inbox.Type.B2C) {
            fragments.add(B2CSellerInboxFragment.newInstance(Constants.Chat.Conversation.ConversationType.SELLER));
        } else {
            fragments.add(ConversationFragment.newInstance(Constants.Chat.Conversation.ConversationType.SELLER));
        }
        titles.add(getString(R.string.inbox_tab_all));
        titles.add(getString(R.string.inbox_tab_buying));
        titles.add(getString(R.string.inbox_tab_selling));
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, titles));
        // A limit equal to the page count keeps all three pages alive, so none is rebuilt when
        // swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(currentItem);
    }

    @Override
    public void showSearchResults(ChatConversations chatConversations) {
        // Results go only to the shown tab, and only if it is a ConversationFragment; a B2C seller
        // fragment does not receive them.
        Fragment current = fragments.get(viewPager.getCurrentItem());
        if (current instanceof ConversationFragment) {
            ((ConversationFragment) current).showContent(chatConversations);
        }
    }

    /**
     * A positive count is shown after the tab title, for example "Selling (3)".
     */
    @Override
    public void showConversationTab(Constants.Chat.Conversation.ConversationType conversationType, int unreadCount) {
        // Finds the tab by the type's index in conversationTypes; a type that is not listed leaves
        // every tab unchanged. titles holds the plain text, so a count of 0 restores the bare
        // title.
        for (int i = 0; i < conversationTypes.length; i++) {
            if (conversationTypes[i] == conversationType) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setText(unreadCount > 0 ? titles.get(i) + " (" + unreadCount + ")" : titles.get(i));
                }
            }
        }
    }

    @Override
    public void setLoading(boolean state) {
        loading = state;
        // Null before initializeViews, but the state is still recorded.
        if (loadingView != null) {
            loadingView.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setEmptyVisible(boolean show) {
        searchVisible = show;
        if (searchItem != null) {
            searchItem.setVisible(show);
        }
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_inbox, menu);
        searchItem = menu.findItem(R.id.action_search);
        // Applies a visibility that was requested before the menu existed.
        searchItem.setVisible(searchVisible);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting only hides the keyboard, because searching already happens as the text
        // changes.
        hideKeyboard(getActivity(), getView());
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change searches within the current tab's type; an empty string is passed on as is.
        presenter.searchConversations(newText, conversationTypes[viewPager.getCurrentItem()]);
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes conversationTypes directly, which relies on the same tab order.
        getTrackingUtils().viewChatInbox(trackingUtil.getConversationTypeForTracking(conversationTypes[position]));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
