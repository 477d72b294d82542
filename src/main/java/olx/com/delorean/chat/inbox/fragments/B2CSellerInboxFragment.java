/*
 * Shows a seller's chat leads grouped by inventory item, filtered by a quick-filter tab, and
 * passes user actions on those leads to the injected presenter. The presenter is bound in
 * initializeViews, started in onResume, stopped in onPause and destroyed in onDestroyView, and it
 * reports back through the contract view methods such as showContent and showNewMessageDialog. The
 * quickFilter field is shared by loading, the adapter and tracking, so each reload path keeps it
 * matched with the child QuickFilterFragment. Loading, empty-state and search-icon changes go to
 * the parent fragment only when that parent implements InboxView.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.inbox.adapters.InboxInventoryAdapter;
import olx.com.delorean.chat.listener.ChatAdListener;
import olx.com.delorean.data.utils.IntentFactory;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.b2cinbox.contract.B2CBuyerInboxContract;
import olx.com.delorean.domain.chat.b2cinbox.presenter.B2CSellerInboxPresenter;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.view.DefaultEmptyView;
import olx.com.delorean.view.base.BaseFragment;

public class B2CSellerInboxFragment extends BaseFragment implements View.OnClickListener, ChatAdListener,
        InboxInventoryAdapter.InboxItemActionListener, QuickFilterFragment.OnQuickFilterSelectedListener, B2CBuyerInboxContract.View, DefaultEmptyView.ActionListener {

    @BindView(R.id.rv_inventoryThreads)
    RecyclerView rvInventoryThreads;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    private InboxView parentListener;
    @BindView(R.id.fl_quick_filter)
    View quickFilterViewContainer;
    private QuickFilterFragment quickFilterFragment;
    /**
     * Replaced in onCreate by the "arg_conversation_type" argument when one is present; SELLER
     * stays otherwise.
     */
    private Constants.Chat.Conversation.ConversationType conversationType = Constants.Chat.Conversation.ConversationType.SELLER;
    /**
     * Starts at ALL; onQuickFilterSelected changes it, and tapping the new-message banner resets
     * it to ALL.
     */
    private Constants.Chat.Inbox.QuickFilter quickFilter = Constants.Chat.Inbox.QuickFilter.ALL;
    private InboxInventoryAdapter inboxAdapter;

    @Inject
    B2CSellerInboxPresenter presenter;

    /**
     * Stores the type by its enum name so onCreate can rebuild it with valueOf; passing a null
     * type fails here when name() is called.
     */
    public static B2CSellerInboxFragment newInstance(Constants.Chat.Conversation.ConversationType conversationType) {
        Bundle arguments = new Bundle();
        arguments.putString("arg_conversation_type", conversationType.name());
        B2CSellerInboxFragment fragment = new B2CSellerInboxFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_b2c_buyer_inbox;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Injection runs first in onCreate so presenter is set before initializeViews uses it;
        // onDestroyView resets this same screen component.
        DeloreanApplication.getInstance().getScreenComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String type = arguments.getString("arg_conversation_type");
            if (type != null) {
                conversationType = Constants.Chat.Conversation.ConversationType.valueOf(type);
            }
        }
    }

    /**
     * Both onAttach overloads keep the parent only when it implements InboxView; otherwise
     * parentListener stays null and the parent callbacks below return without effect.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getParentFragment() instanceof InboxView) {
            parentListener = (InboxView) getParentFragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof InboxView) {
            parentListener = (InboxView) getParentFragment();
        }
    }

    /**
     * Creates the adapter with the current filter, binds the presenter to this view, then requests
     * the ALL list with true; unlike loadInventoryByFilter, this first load does not call
     * observeNewMessage.
     */
    @Override
    protected void initializeViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        inboxAdapter = new InboxInventoryAdapter(getContext(), this, this, quickFilter);
        rvInventoryThreads.setLayoutManager(linearLayoutManager);
        // Passing true makes RecyclerView remove and recycle views held by any previous adapter.
        rvInventoryThreads.swapAdapter(inboxAdapter, true);
        rvInventoryThreads.setNestedScrollingEnabled(false);
        presenter.setView(this);
        presenter.getInventoryBaseChatLead(true);
        tvNewMessage.setOnClickListener(this);

    }

    @Override
    public void showError(boolean error) {

    }

    /**
     * The quick-filter row is added lazily on the first content delivery; later deliveries only
     * push the current filter and the new lead list to the adapter.
     */
    @Override
    public void showContent(List<InventoryBasedChatLead> inventoryBasedChatLeadList) {
        if (quickFilterFragment == null) {
            showQuickFilters();
        }
        inboxAdapter.setQuickFilter(quickFilter);
        inboxAdapter.setLeads(inventoryBasedChatLeadList);
    }

    @Override
    public void showMAMLoading(boolean loading) {
        if (parentListener == null) {
            return;
        }
        parentListener.setLoading(loading);
    }

    /**
     * Replaces whatever sits in fl_quick_filter with a new QuickFilterFragment preselected to
     * quickFilter, and stores it so showContent does not add another. commitAllowingStateLoss lets
     * the transaction run even after state was saved, at the cost of losing it on restore.
     */
    @Override
    public void showQuickFilters() {
        FragmentTransaction add = getChildFragmentManager()
                .beginTransaction();
        QuickFilterFragment quickFilterFragment = QuickFilterFragment.newInstance(quickFilter);
        add.replace(R.id.fl_quick_filter, quickFilterFragment);
        add.addToBackStack(QuickFilterFragment.class.getName());
        add.commitAllowingStateLoss();
        quickFilterFragment.setListener(this);
        this.quickFilterFragment = quickFilterFragment;
    }

    /**
     * Subtracts the read conversation's unread messages from the lead's total and counts one new
     * lead as handled, never taking new leads below zero. Example: a lead with 5 unread and 2 new
     * leads, marked with conversationUnreadCount 3, ends with 2 unread and 1 new lead, and
     * replaceLead then redraws that row.
     */
    @Override
    public void OnMarkAsRead(int adapterPosition, int conversationUnreadCount) {
        if (inboxAdapter != null) {
            InventoryBasedChatLead chatLead = inboxAdapter.getLead(adapterPosition);
            int oldUnreadValue = chatLead.getUnReadChat();
            int newUnreadValue = oldUnreadValue - conversationUnreadCount;
            if (chatLead.getNewLeads() > 0) {
                chatLead.setNewLeads(chatLead.getNewLeads() - 1);
            }
            chatLead.setUnReadChat(newUnreadValue);
            inboxAdapter.replaceLead(adapterPosition, chatLead);
        }
    }

    /**
     * Both OnDelete and OnUpdateTag do nothing while the adapter has not yet been created in
     * initializeViews.
     */
    @Override
    public void OnDelete(int position, InventoryBasedChatLead chatLeadToUpdate) {
        if (inboxAdapter != null) {
            inboxAdapter.refreshLead(position, chatLeadToUpdate);
        }
    }

    @Override
    public void OnUpdateTag(int position, InventoryBasedChatLead chatLeadToUpdate) {
        if (inboxAdapter != null) {
            inboxAdapter.replaceLead(position, chatLeadToUpdate);
        }
    }

    /**
     * A count of 0 or less hides the banner; otherwise the count is inserted into
     * label_new_messages with String.format.
     */
    @Override
    public void showNewMessageDialog(int unreadMessageCount) {
        if (unreadMessageCount > 0) {
            tvNewMessage.setVisibility(View.VISIBLE);
            tvNewMessage.setText(String.format(getString(R.string.label_new_messages), unreadMessageCount));
        } else {
            tvNewMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads with the current filter and true, so new-message observation is also turned on.
     */
    @Override
    public void updateInventoryRequired() {
        loadInventoryByFilter(quickFilter, true);
    }

    /**
     * Maps each filter to its presenter query and passes isMessageReceived through; when it is
     * true, observeNewMessage(true) is also called. A filter not listed reaches default, which
     * only shows a toast and loads nothing. Example: onQuickFilterSelected passes false, so
     * switching tabs reloads without calling observeNewMessage.
     */
    private void loadInventoryByFilter(Constants.Chat.Inbox.QuickFilter filter, boolean isMessageReceived) {
        switch (filter) {
            case ALL:
                presenter.getInventoryBaseChatLead(isMessageReceived);
                break;
            case NEW_LEADS:
                presenter.getNewLeadBasedInventoryChatLead(isMessageReceived);
                break;
            case UNREAD:
                presenter.getUnReadLeadBasedInventoryChatLead(isMessageReceived);
                break;
            case GOOD_OFFER:
                presenter.getHighOfferInventoryChatLead(isMessageReceived);
                break;
            case IMPORTANT:
                presenter.getFollowUpInventoryChatLead(isMessageReceived);
                break;
            default:
                Toast.makeText(getContext(), "Work In Progress", Toast.LENGTH_LONG).show();
                break;
        }
        if (isMessageReceived) {
            presenter.observeNewMessage(true);
        }
    }

    /**
     * Without an InboxView parent this returns early and leaves the filter row unchanged;
     * otherwise the filter row follows the same flag that is sent to setEmptyVisible.
     */
    @Override
    public void showSearchIcon(boolean visible) {
        if (parentListener == null) {
            return;
        }
        parentListener.setEmptyVisible(visible);

        if (visible) {
            quickFilterViewContainer.setVisibility(View.VISIBLE);
        } else {
            quickFilterViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onConversationOpened(int position, Conversation conversation) {
        resetUnreadCount(position, conversation);
        startActivity(IntentFactory2.getInboxChatIntent(conversation));
    }

    @Override
    public void onShareContact(String formattedNumber, Conversation conversation) {
        getTrackingUtils().trackingB2CTapCall(inboxAdapter.getItemCount() - 1, quickFilter.getTitle(), String.valueOf(conversation.getItemId()));
        startActivity(IntentFactory.getCallIntent(formattedNumber));
    }

    /**
     * Asks the chat host to fetch more by broadcasting its load-more action, then tracks the tap
     * with the current item count.
     */
    @Override
    public void onFooterClick() {
        getContext().sendBroadcast(new Intent(ChatHelper.getInstance().getHost().getLoadMoreFromServerAction()));
        getTrackingUtils().trackingB2CTapLoadMore(inboxAdapter.getItemCount(), quickFilter.getTitle());
    }

    /**
     * Opens the inventory screen for the lead's ad with the current filter and tracks how many
     * conversations the lead holds.
     */
    @Override
    public void onLeadClick(InventoryBasedChatLead inventoryBasedChatLead) {
        startActivity(IntentFactory2.getInventoryIntent(inventoryBasedChatLead.getAd(), quickFilter));
        getTrackingUtils().trackingB2CAdTap(inventoryBasedChatLead.getConversations().size(), quickFilter.getTitle(), inventoryBasedChatLead.getAd().getId());
    }

    @Override
    public void showListEmptyView(boolean emptyNeedToShow) {

    }

    /**
     * The load uses newFilter directly, so it can run before quickFilter is updated; the tracking
     * call after the update then reports the new filter's title. Passing false means
     * observeNewMessage is not called here.
     */
    @Override
    public void onQuickFilterSelected(Constants.Chat.Inbox.QuickFilter newFilter) {
        loadInventoryByFilter(newFilter, false);
        quickFilter = newFilter;
        getTrackingUtils().trackingB2CChatLeadFilterTap(quickFilter.getTitle());
    }

    @Override
    public void onConversationSelected(int position, Conversation conversation) {
        resetUnreadCount(position, conversation);
        getTrackingUtils().trackingB2COverFlowMenu(getString(R.string.label_mark_as_read), conversation.getCurrentAd().getPrice(), quickFilter.getTitle(), String.valueOf(conversation.getItemId()));
    }

    /**
     * Reads the unread count before zeroing it, so the presenter receives how many messages were
     * just read, along with the lead's full conversation list. Example: a conversation with 4
     * unread is sent as previousUnreadCount 4 and then holds 0. position must be a valid adapter
     * index for getLead.
     */
    private void resetUnreadCount(int position, Conversation conversation) {
        int previousUnreadCount = conversation.getUnreadMsgCount();
        conversation.setUnreadMsgCount(0);

        InventoryBasedChatLead inventoryBasedChatLead = inboxAdapter.getLead(position);
        List<Conversation> conversationList = inventoryBasedChatLead.getConversations();

        presenter.markUnreadCount(position, previousUnreadCount, conversationList, conversation.getId());
    }

    /**
     * Looks up the lead at position so the presenter can apply the tag action to that lead and the
     * chosen conversation.
     */
    @Override
    public void onConversationAction(int position, String action, Conversation conversation) {
        InventoryBasedChatLead inventoryBasedChatLead = inboxAdapter.getLead(position);
        presenter.updateTag(position, action, inventoryBasedChatLead, conversation);

        getTrackingUtils().trackingB2COverFlowMenu(getString(R.string.label_mark_important), conversation.getCurrentAd().getPrice(), quickFilter.getTitle(), String.valueOf(conversation.getItemId()));
    }

    /**
     * Deletes only this one conversation, wrapped in a one-item id list because
     * deleteConversations takes a list.
     */
    @Override
    public void onConversationRemoved(int position, Conversation conversation) {
        InventoryBasedChatLead inventoryBasedChatLead = inboxAdapter.getLead(position);
        ArrayList<String> conversationIdsToDelete = new ArrayList<>();
        conversationIdsToDelete.add(conversation.getId());
        presenter.deleteConversations(position, inventoryBasedChatLead, conversationIdsToDelete);

        getTrackingUtils().trackingB2COverFlowMenu(getString(R.string.label_delete_forever), conversation.getCurrentAd().getPrice(), quickFilter.getTitle(), String.valueOf(conversation.getItemId()));
    }

    @Override
    public void onAdViewed(ChatAd ad) {
        startActivity(IntentFactory2.getInventoryIntent(ad, Constants.Chat.Inbox.QuickFilter.ALL));
    }

    @Override
    public void onAdShared(ChatAd ad) {
        startActivity(IntentFactory2.getInventoryIntent(ad, Constants.Chat.Inbox.QuickFilter.NEW_LEADS));
    }

    @Override
    public void onAdMarkedSold(ChatAd ad) {
        startActivity(IntentFactory2.getInventoryIntent(ad, Constants.Chat.Inbox.QuickFilter.UNREAD));
    }

    @Override
    public void onAdRemoved(ChatAd ad) {
        startActivity(IntentFactory2.getInventoryIntent(ad, quickFilter));
    }

    @Override
    public void onActionClick() {
        startActivity(IntentFactory2.getPostingIntent());
    }

    /**
     * Any view other than the new-message banner only shows a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_new_message:
                tvNewMessage.setVisibility(View.GONE);
                // Must be set before showQuickFilters, which builds the new filter fragment from
                // quickFilter, so its selection also shows ALL.
                quickFilter = Constants.Chat.Inbox.QuickFilter.ALL;
                showQuickFilters();
                loadInventoryByFilter(Constants.Chat.Inbox.QuickFilter.ALL, true);
                break;
            default:
                Toast.makeText(getContext(), "Nothing to do", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    /**
     * The presenter is destroyed along with the view, and the application's screen component used
     * for injection in onCreate is reset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
        DeloreanApplication.getInstance().resetScreenComponent();
    }

    /**
     * Clearing parentListener before super.onDetach makes later presenter callbacks see null and
     * skip the parent.
     */
    @Override
    public void onDetach() {
        parentListener = null;
        super.onDetach();
    }
}
