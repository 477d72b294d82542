/*
 * Lists chat conversations of one conversation type and lets the user open a chat, load more, or
 * long-press to enter a multi-select action mode for deleting conversations. The presenter gets
 * this view and the type in initializeViews, is started in onResume, stopped in onPause and
 * destroyed in onDestroyView, and reports back through showContent, showError and the list
 * callbacks. Selection lives in the adapter's selected map, keyed by conversation id and governed
 * by selectionMode and actionMode, and is cleared when the action mode ends. Adapter refreshes are
 * skipped while the InboxView parent reports isLoading.
 */
package olx.com.delorean.chat.inbox.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.transition.TransitionManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.chat.entities.SearchMetaData;
import olx.com.delorean.chat.inbox.adapters.ConversationAdapter;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.conversation.contract.ConversationContract;
import olx.com.delorean.domain.chat.conversation.presenter.ConversationPresenter;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InboxDecorator;
import olx.com.delorean.domain.chat.utils.TrackingUtil;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.util.NetworkUtils2;
import olx.com.delorean.view.DefaultEmptyView;
import olx.com.delorean.view.RecyclerViewDelorean;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.base.BaseFragment;

public class ConversationFragment extends BaseFragment implements ActionMode.Callback, ConversationAdapter.ConversationItemListener,
        ConversationContract.View, DefaultEmptyView.ActionListener {

    protected ConversationPresenter presenter;
    protected ABTestService abTestService;
    /**
     * Can still be null when setUserVisibleHint first runs, which fetches it lazily; onActionClick
     * and onConversationClick use it without a null check.
     */
    protected TrackingUtil trackingUtil;

    @BindView(R.id.rv_conversations)
    protected RecyclerViewDelorean recyclerViewDelorean;

    /**
     * True from the first long press until onDestroyActionMode; actionMode holds the open
     * contextual bar, or null when none is open.
     */
    private boolean selectionMode = false;
    private ActionMode actionMode;
    private ConversationAdapter conversationAdapter;
    private InboxView parentListener;
    /**
     * Replaced by the argument in onCreate; SELLER switches both the empty-state texts and what
     * the empty-state button does.
     */
    private Constants.Chat.Conversation.ConversationType conversationType = Constants.Chat.Conversation.ConversationType.ALL;

    /**
     * Uses the same "arg_conversation_type" key that onCreate reads back with valueOf.
     */
    public static ConversationFragment newInstance(Constants.Chat.Conversation.ConversationType conversationType) {
        ConversationFragment conversationFragment = new ConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_conversation_type", conversationType.name());
        conversationFragment.setArguments(bundle);
        return conversationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        getNetComponent().inject(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String type = arguments.getString("arg_conversation_type");
            if (type != null) {
                conversationType = Constants.Chat.Conversation.ConversationType.valueOf(type);
            }
        }
    }

    /**
     * Keeps the parent only when it implements InboxView; otherwise the loading, tab and
     * empty-state callbacks to the parent are skipped.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getParentFragment() instanceof InboxView) {
            parentListener = (InboxView) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        parentListener = null;
        super.onDetach();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_conversations;
    }

    /**
     * Starts from the buying texts and swaps in the selling texts for SELLER, upper-cases the
     * button label, registers this fragment as the button's listener, then hides the empty state
     * right away.
     */
    private void setupEmptyView() {
        if (recyclerViewDelorean != null) {
            recyclerViewDelorean.onContentShown();
            String title = getString(R.string.empty_inbox_title);
            String subtitle = getString(R.string.empty_inbox_subtitle);
            String actionLabel = getString(R.string.inbox_empty_chat_buying_cta);
            if (conversationType == Constants.Chat.Conversation.ConversationType.SELLER) {
                title = getString(R.string.empty_inbox_sell_title);
                subtitle = getString(R.string.empty_inbox_sell_subtitle);
                actionLabel = getString(R.string.inbox_empty_chat_selling_cta);
            }
            recyclerViewDelorean.showEmptyState(title, subtitle, R.drawable.pic_conversations);
            recyclerViewDelorean.setEmptyActionButton(actionLabel.toUpperCase(), this);
            recyclerViewDelorean.hideEmptyState();
        }
    }

    /**
     * The presenter receives this view and the type before the list is built; the touch listener
     * hides the keyboard on any touch on the list.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initializeViews() {
        presenter.setView(this);
        presenter.setConversationType(conversationType);
        setupEmptyView();
        RecyclerViewWithEmptyView rv = recyclerViewDelorean.getList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(layoutManager);
        conversationAdapter = new ConversationAdapter(
                SearchMetaData.getDefaultSearchMetadata(),
                abTestService,
                this);
        rv.setAdapter(conversationAdapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        rv.setItemAnimator(itemAnimator);
        rv.setHasFixedSize(true);
        rv.setOnTouchListener(this::onListTouch);
    }

    /**
     * Returning false leaves the touch unconsumed, so the list still scrolls and handles clicks.
     */
    private boolean onListTouch(View view, MotionEvent event) {
        hideKeyboard(getActivity(), getView());
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    /**
     * This can run before onCreate's injection, which is why trackingUtil is fetched here when
     * still null; the inbox view is tracked only when the page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (trackingUtil == null) {
            trackingUtil = getNetComponent().getTrackingUtil();
        }
        if (isVisibleToUser) {
            getTrackingUtils().viewChatInbox(
                    trackingUtil.getConversationTypeForTracking(conversationType));
        }
    }

    @Override
    public void onPause() {
        presenter.stop();
        super.onPause();
    }

    /**
     * An open action mode is finished first, which runs onDestroyActionMode and empties the
     * selection, before the presenter is destroyed.
     */
    @Override
    public void onDestroyView() {
        if (actionMode != null) {
            actionMode.setTitle("");
            actionMode.finish();
        }
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showError(boolean error) {
        recyclerViewDelorean.showEmptyStateFor(getContext(), error);
    }

    /**
     * Besides filling the adapter, reports the unread count for this type to the parent so its tab
     * can show it.
     */
    @Override
    public void showContent(ChatConversations chatConversations) {
        conversationAdapter.setConversations(chatConversations.conversations);
        if (parentListener != null) {
            parentListener.showConversationTab(conversationType, chatConversations.unreadCount);
        }
    }

    @Override
    public void showMAMLoading(boolean loading) {
        if (parentListener == null) {
            return;
        }
        parentListener.setLoading(loading);
    }

    @Override
    public void showListEmptyView(boolean emptyNeedToShow) {
        recyclerViewDelorean.getList().setEmptyViewNeedToShow(emptyNeedToShow);
        refreshAdapter();
    }

    @Override
    public void showSearchIcon(boolean visible) {
        if (parentListener == null) {
            return;
        }
        parentListener.setEmptyVisible(visible);
    }

    @Override
    public void onChatStatusUpdated() {
        refreshAdapter();
    }

    /**
     * SELLER tracks a sell tap and opens posting; any other type tracks a browse tap and calls
     * openHome, which requires the host to be a BottomNavActivity. trackingUtil must already be
     * set.
     */
    @Override
    public void onActionClick() {
        if (conversationType == Constants.Chat.Conversation.ConversationType.SELLER) {
            getTrackingUtils().itemChatTapSell(
                    trackingUtil.getConversationTypeForTracking(conversationType));
            startActivity(IntentFactory2.getPostingIntent());
        } else {
            getTrackingUtils().itemChatTapBrowse(
                    trackingUtil.getConversationTypeForTracking(conversationType));
            ((BottomNavActivity) getActivity()).openHome();
        }
    }

    /**
     * While this returns true, the adapter is not notified of selection or data changes.
     */
    private boolean isParentInSelection() {
        return parentListener != null && parentListener.isLoading();
    }

    /**
     * Works only while an action mode is open: the conversation id is added or removed, and the
     * bar title shows the selection size. Example: selecting two conversations sets the title to
     * "2"; deselecting both finishes the mode, which clears the selection in onDestroyActionMode.
     */
    public void toggleSelection(Conversation conversation) {
        if (actionMode != null) {
            String key = conversation.getId();
            if (conversationAdapter.getSelectedConversations().containsKey(key)) {
                conversationAdapter.getSelectedConversations().remove(key);
            } else {
                conversationAdapter.getSelectedConversations().put(key, conversation);
            }
            if (conversationAdapter.getSelectedConversations().size() > 0) {
                actionMode.setTitle(String.valueOf(conversationAdapter.getSelectedConversations().size()));
            } else {
                actionMode.setTitle("");
                actionMode.finish();
            }
            if (!isParentInSelection()) {
                conversationAdapter.notifyDataSetChanged();
            }
            TransitionManager.beginDelayedTransition(recyclerViewDelorean.getList());
        }
    }

    /**
     * Footer rows react only to LOAD_MORE, by broadcasting the host's load-more action. In
     * selection mode a tap on a conversation toggles it instead of opening the chat; items that
     * are not Conversation do nothing.
     */
    @Override
    public void onConversationClick(InboxDecorator inboxDecorator, int position) {
        if (inboxDecorator.isFooter()) {
            if (inboxDecorator.getFooter() == Constants.Chat.Conversation.Footer.LOAD_MORE) {
                getContext().sendBroadcast(new Intent(ChatHelper.getInstance().getHost().getLoadMoreFromServerAction()));
            }
        } else {
            if (selectionMode && inboxDecorator instanceof Conversation) {
                toggleSelection((Conversation) inboxDecorator);
            } else if (inboxDecorator instanceof Conversation) {
                Conversation conversation = (Conversation) inboxDecorator;
                getTrackingUtils().itemChatTapChat(
                        trackingUtil.getCurrentAdTrackingParameters(conversation.getCurrentAd()),
                        trackingUtil.getConversationTypeForTracking(conversationType));
                startActivity(IntentFactory2.getInboxChatIntent(conversation));
            }
        }
    }

    /**
     * Ignored while the parent reports loading. The first long press turns on selectionMode and
     * starts the action mode once (the host must be a BottomNavActivity); the pressed conversation
     * is then toggled, so it becomes the first selection.
     */
    @Override
    public void onConversationLongClick(Conversation conversation, int position) {
        if (!isParentInSelection()) {
            if (!selectionMode) {
                selectionMode = true;
                if (actionMode == null) {
                    actionMode = ((BottomNavActivity) getActivity()).startSupportActionMode((ActionMode.Callback) this);
                }
            }
            toggleSelection(conversation);
            hideKeyboard(getActivity(), getView());
        }
    }

    @Override
    public void onConversationAction(Conversation conversation, Action action) {
        startActivity(IntentFactory2.getChatActionIntent(conversation, action));
    }

    /**
     * Inflates the context menu; returning true lets the action mode start.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_conversation_context, menu);
        return true;
    }

    /**
     * Returning false reports that the menu was not changed.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * Only action_delete is handled. When offline it shows a toast and deletes nothing; in both
     * cases the mode is finished. The delete call must run before finish(), whose
     * onDestroyActionMode clears the selected map.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (actionMode != null) {
            if (item.getItemId() != R.id.action_delete) {
                return false;
            }
            if (!NetworkUtils2.isConnected(getActivity())) {
                Toast.makeText(getActivity(), R.string.connection_error_title, Toast.LENGTH_SHORT).show();
            } else {
                presenter.deleteConversations(conversationAdapter.getSelectedConversations());
                TransitionManager.beginDelayedTransition(recyclerViewDelorean.getList());
            }
            actionMode.finish();
            return true;
        }
        return false;
    }

    /**
     * Resets both selection flags and empties the selected map, so the next long press starts a
     * new selection.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        selectionMode = false;
        conversationAdapter.getSelectedConversations().clear();
        if (!isParentInSelection()) {
            conversationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by showListEmptyView and onChatStatusUpdated; it refreshes the adapter only while the
     * parent is not loading.
     */
    protected void refreshAdapter() {
        if (!isParentInSelection()) {
            conversationAdapter.notifyDataSetChanged();
        }
    }


}
