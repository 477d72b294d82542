/*
 * Shows the conversations about one ad as a list that a row of quick filters narrows down. The ad
 * and the initially selected filter arrive as JSON arguments. onCreate decodes them, and
 * initializeViews attaches the presenter, loads with that filter and builds the adapter. The
 * presenter answers through showAdBaseConversations, which also attaches the QuickFilterFragment
 * on the first result; that child fragment reports taps back through onQuickFilterSelected.
 * Adapter callbacks for opening, calling, tagging, marking read and removing either forward to the
 * presenter or start an activity, and most also send a tracking event tagged with the current
 * filter.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.inbox.adapters.InventoryAdapter;
import olx.com.delorean.data.utils.IntentFactory;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.b2cinbox.contract.AdBasedConversationContract;
import olx.com.delorean.domain.chat.b2cinbox.presenter.InventoryPresenter;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.DefaultEmptyView;
import olx.com.delorean.view.base.BaseFragment;

@Instrumented
public class InventoryFragment extends BaseFragment implements InventoryAdapter.InventoryListener,
        QuickFilterFragment.OnQuickFilterSelectedListener,
        AdBasedConversationContract.View,
        DefaultEmptyView.ActionListener {

    /**
     * Filled in onCreate by the screen component, before onStart and initializeViews call it.
     */
    InventoryPresenter presenter;

    @BindView(R.id.rv_ad_based_conversation)
    RecyclerView rvAdBasedConversation;
    InventoryAdapter adapter;

    /**
     * Currently applied filter. It starts as the decoded argument and is overwritten at the end of
     * every onQuickFilterSelected, so later tracking calls report the latest choice.
     */
    private Constants.Chat.Inbox.QuickFilter quickFilter;
    /**
     * Nothing in this class reassigns it, so every presenter query here is made as SELLER.
     */
    private Constants.Chat.Conversation.ConversationType conversationType = Constants.Chat.Conversation.ConversationType.SELLER;
    private ChatAd chatAd;
    /**
     * Stays null until showQuickFilter succeeds; showAdBaseConversations uses that null to attach
     * the filter row only once.
     */
    private QuickFilterFragment quickFilterFragment;


    /**
     * Serializes both values with plain Gson into string arguments so they survive fragment
     * recreation; onCreate reads them back under the same keys.
     */
    public static InventoryFragment newInstance(ChatAd chatAd, Constants.Chat.Inbox.QuickFilter quickFilter) {
        InventoryFragment fragment = new InventoryFragment();
        Bundle args = new Bundle();
        Gson gson = GsonFactory.getPlainGson();
        args.putString("chatAdExtra", gson.toJson(chatAd));
        args.putString("selectedQuickFilterExtra", gson.toJson(quickFilter));
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onStart and initializeViews, because both of them call the
        // presenter.
        DeloreanApplication.getInstance().getScreenComponent().inject(this);
        // Without arguments, chatAd and quickFilter stay null.
        if (getArguments() != null) {
            Gson gson = GsonFactory.getPlainGson();
            chatAd = gson.fromJson(getArguments().getString("chatAdExtra"), ChatAd.class);
            quickFilter = gson.fromJson(getArguments().getString("selectedQuickFilterExtra"), Constants.Chat.Inbox.QuickFilter.class);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_ad_based;
    }

    @Override
    protected void initializeViews() {

        // Attaching the view first lets the presenter deliver results. The initial filter is
        // applied through the same path as a tap, so it is also tracked and stored.
        presenter.setView(this);
        onQuickFilterSelected(quickFilter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        adapter = new InventoryAdapter(chatAd, this, getContext());
        rvAdBasedConversation.setLayoutManager(linearLayoutManager);
        rvAdBasedConversation.setAdapter(adapter);
    }

    @Override
    public void showAdBaseConversations(List<Conversation> conversationList) {
        // The filter row is attached lazily on the first result. It is attached only once, because
        // the fragment reference is kept afterwards.
        if (quickFilterFragment == null) {
            showQuickFilter();
        }
        adapter.setConversations(conversationList);
    }

    @Override
    public void showError(boolean isVisible) {

    }

    @Override
    public void showListEmptyView(boolean isVisible) {

    }

    @Override
    public void showQuickFilter() {
        // Skipped when the fragment is not attached, since the child fragment manager cannot be
        // used then. quickFilterFragment stays null, so the next result tries again.
        if (isAdded()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            quickFilterFragment = QuickFilterFragment.newInstance(quickFilter);
            ft.replace(R.id.fl_quick_filter, quickFilterFragment);
            ft.addToBackStack(null);
            // Committing with state loss allowed keeps a result that arrives after state was saved
            // from throwing. The commit runs later, so setting the listener on the next line still
            // happens before the child can be tapped.
            ft.commitAllowingStateLoss();
            quickFilterFragment.setListener(this);
        }
    }

    @Override
    public void OnUpdateTag(int position, Conversation conversation) {

        // adapter is null until initializeViews has run, so updates that come before that are
        // dropped.
        if (adapter != null) {
            adapter.updateConversation(position, conversation);
        }

    }

    @Override
    public void OnDelete(int position, InventoryBasedChatLead Conversation) {

    }

    @Override
    public void OnMarkAsRead(int position, int unread) {

    }

    @Override
    public void onQuickFilterSelected(Constants.Chat.Inbox.QuickFilter quickFilter) {
        // Each filter maps to one presenter query for the same ad and conversation type; for
        // example, UNREAD calls getUnReadAdBasedConversation(chatAd, SELLER). Any other value
        // shows a toast and loads nothing, but is still tracked and stored.
        switch (quickFilter) {
            case ALL:
                presenter.getAllAdBasedConversation(chatAd, conversationType);
                break;
            case NEW_LEADS:
                presenter.getNewAdBasedConversation(chatAd, conversationType);
                break;
            case UNREAD:
                presenter.getUnReadAdBasedConversation(chatAd, conversationType);
                break;
            case GOOD_OFFER:
                presenter.getHighOfferInventoryChatLead(chatAd, conversationType);
                break;
            case IMPORTANT:
                presenter.getFollowUpInventoryChatLead(chatAd, conversationType);
                break;
            default:
                Toast.makeText(getContext(), "Work In Progress", Toast.LENGTH_LONG).show();
        }

        // Tracked with the filter chosen in this selection
        getTrackingUtils().trackingB2CChatLeadFilterTap(quickFilter.getTitle());
        // Stored after the query so that later tracking events carry this filter.
        this.quickFilter = quickFilter;
    }

    @Override
    public void onConversationOpened(int position, Conversation conversation) {
        // Marks the conversation as read before leaving, then opens the chat screen for it.
        onConversationSelected(position, conversation);
        startActivity(IntentFactory2.getInboxChatIntent(conversation));
    }

    @Override
    public void onShareContact(String phoneNumber, Conversation conversation) {
        // Tracks the call tap with the adapter's source, the active filter and the item id, then
        // starts a call intent for the number.
        getTrackingUtils().trackingB2CTapCall(adapter.getTrackingSource(), quickFilter.getTitle(), String.valueOf(conversation.getItemId()));
        startActivity(IntentFactory.getCallIntent(phoneNumber));
    }

    @Override
    public void onAdClicked(ChatAd currentAd) {
        startActivity(IntentFactory2.getLoadAdIntent(currentAd.getId()));
        getTrackingUtils().trackingB2CAdTap(adapter.getTrackingSource(), quickFilter.getTitle(), currentAd.getId());
    }

    @Override
    public void onConversationSelected(int position, Conversation conversation) {
        // The unread count is zeroed on the object itself before the presenter persists it and the
        // adapter redraws that row as read.
        if (adapter != null) {
            conversation.setUnreadMsgCount(0);
            presenter.markUnreadCount(position, conversation);
            adapter.markRead(position);
        }

        // Tracking runs whether or not the adapter exists, and it reads the conversation's current
        // ad, so that ad must be present.
        getTrackingUtils()
                .trackingB2COverFlowMenu(
                        getString(R.string.label_mark_as_read),
                        conversation.getCurrentAd().getPrice(),
                        quickFilter.getTitle(), String.valueOf(conversation.getItemId()));

    }

    @Override
    public void onConversationAction(int position, String tagAction, Conversation conversation) {
        // Tag changes go through the presenter only; the list is not touched here.
        presenter.updateTag(position, tagAction, conversation);


        getTrackingUtils()
                .trackingB2COverFlowMenu(
                        getString(R.string.label_mark_as_read),
                        conversation.getCurrentAd().getPrice(),
                        quickFilter.getTitle(), String.valueOf(conversation.getItemId()));
    }

    @Override
    public void onConversationRemoved(int position, Conversation conversation) {

        // The row leaves the adapter before the presenter deletes the conversation, so the list
        // updates without waiting for the delete.
        if (adapter != null) {
            adapter.removeConversation(position);
            presenter.deleteConversations(position, conversation);
        }

        getTrackingUtils()
                .trackingB2COverFlowMenu(
                        getString(R.string.label_mark_as_read),
                        conversation.getCurrentAd().getPrice(),
                        quickFilter.getTitle(), String.valueOf(conversation.getItemId()));
    }

    @Override
    public void onActionClick() {
        // The empty view's action opens the posting screen.
        startActivity(IntentFactory2.getPostingIntent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter when the view goes away, pairing with setView in initializeViews.
        presenter.onDestroy();
    }
}
