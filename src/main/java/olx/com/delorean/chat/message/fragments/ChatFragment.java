/*
 * Drives one chat screen. onCreate rebuilds the conversation from JSON arguments, reads an
 * optional start position and makes this fragment the intervention handler's listener.
 * initializeViews wires the list, counter and input bar, gives both presenters this view, adds the
 * intervention child and then runs any chat extras once. The message presenter pushes the
 * conversation, messages, unread count and block state back through the MessageContract.View
 * methods. The chat presenter owns pickers, dialogs and activity results, and its attachments are
 * sent on through the message presenter. Permission outcomes arrive from ChatFragmentPermissions
 * in package-visible callbacks.
 */
package olx.com.delorean.chat.message.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.letgo.ar.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.chat.InterventionActionHandler;
import olx.com.delorean.chat.MessageHelper;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.chat.intervention.fragments.InterventionFragment;
import olx.com.delorean.chat.message.viewholders.BaseMessageHolder;
import olx.com.delorean.chat.message.viewholders.ImageMessageHolder;
import olx.com.delorean.chat.message.viewholders.InfoMessageHolder;
import olx.com.delorean.chat.message.viewholders.SmsMessageHolder;
import olx.com.delorean.chat.message.viewholders.TextMessageHolder;
import olx.com.delorean.chat.message.viewholders.VoiceMessageHolder;
import olx.com.delorean.chat.presenter.ChatPresenter;
import olx.com.delorean.dialog.BlockConversationDialog;
import olx.com.delorean.dialog.DeleteChatDialog;
import olx.com.delorean.dialog.UnblockUserDialog;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.message.contract.MessageContract;
import olx.com.delorean.domain.chat.message.presenter.MessagePresenter;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.entity.PagerImage;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.location.IMapLocation;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.view.ChatCounterView;
import olx.com.delorean.view.InputChatView;
import olx.com.delorean.view.base.BaseFragment;

/**
 * One conversation: the message list, the input bar and the current intervention. Messages come
 * from the message presenter; pickers, dialogs and their results go through the chat presenter.
 */
public class ChatFragment extends BaseFragment implements MessageContract.View, ChatPresenter.ChatView,
        InterventionActionHandler.ActionListener, InputChatView.InputChatListener,
        ChatCounterView.OnChatCounterListener, DeleteChatDialog.DeleteChatListener,
        BlockConversationDialog.BlockConfirmListener, UnblockUserDialog.UnblockListener {

    /**
     * Package-visible dependencies, set by the injection in onCreate.
     */
    UserSessionRepository userSessionRepository;
    ABTestService abTestService;
    VoicePlayer voicePlayer;
    MessagePresenter messagePresenter;
    ChatPresenter chatPresenter;
    InterventionActionHandler interventionActionHandler;

    /**
     * These views are used from initializeViews on and are not looked up by id in this class.
     */
    ChatCounterView counterView;
    RecyclerView messagesList;
    InputChatView inputChatView;

    private Conversation conversation;
    private ChatFragmentListener listener;
    private MessagesAdapter messagesAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Mirrors the last block state from the presenter and decides whether the block or the unblock
     * menu item shows.
     */
    private boolean userBlocked;
    /**
     * Set only by onAudioPermissionGranted and read back by isVoiceAllowed.
     */
    private boolean voiceAllowed;
    /**
     * Index of a message to scroll to once a list contains it; -1 means none. It is reset to -1
     * after use, so later updates follow the stay-at-bottom rule.
     */
    private int messagePosition = -1;

    /**
     * Takes all the extras of the chat intent: the conversation as JSON under "conversationExtra",
     * and optionally "chat_extras" and "messagePosition".
     */
    public static ChatFragment newInstance(Bundle extras) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement the listener gets no subtitle or conversation
        // updates.
        if (activity instanceof ChatFragmentListener) {
            listener = (ChatFragmentListener) activity;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so callbacks after detach do not reach the old activity.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Gson gson = GsonFactory.getPlainGson();
            conversation = gson.fromJson(arguments.getString("conversationExtra"), Conversation.class);
            // A missing key gives -1, the no-target value.
            messagePosition = arguments.getInt("messagePosition", -1);
        }
        // Registered before the intervention child exists, so actions routed through this handler
        // reach this fragment.
        interventionActionHandler.setListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initializeViews() {
        layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list against the input bar and opens a long one at
        // its newest message.
        layoutManager.setStackFromEnd(true);
        messagesList.setLayoutManager(layoutManager);
        messagesAdapter = new MessagesAdapter();
        messagesList.setAdapter(messagesAdapter);
        messagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling back to the bottom hides the unread counter.
                if (isAtBottom()) {
                    counterView.hide();
                }
            }
        });
        counterView.setOnChatCounterListener(this);
        inputChatView.setInputViewStateListner(this);
        inputChatView.setConversation(conversation);
        chatPresenter.setView(this);
        messagePresenter.setView(this);
        messagePresenter.setConversation(conversation);
        // The intervention card and the extras come last, after both presenters have this view and
        // the conversation, because extras can send messages or open dialogs through them.
        showInterventions();
        handleChatExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setView is repeated on each resume so the presenter points at this view again before
        // start.
        messagePresenter.setView(this);
        messagePresenter.start();
    }

    @Override
    public void onPause() {
        // Voice playback stops with the screen, before the presenter stops its updates.
        voicePlayer.stop();
        messagePresenter.stop();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        messagePresenter.onDestroy();
        // Both presenters are released with the view; initializeViews gives them a view again next
        // time.
        chatPresenter.release();
        super.onDestroyView();
    }

    /**
     * The activity goes back as usual; a pending intervention action is dropped first.
     */
    @Override
    public boolean onBackPressed() {
        chatPresenter.onChatDismissed();
        // Returning false leaves the back press to the activity.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        chatPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ChatFragmentPermissions maps the result to the package-visible permission callbacks near
        // the end of this class.
        ChatFragmentPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The two block items exclude each other: exactly one is visible, depending on
        // userBlocked.
        menu.findItem(R.id.action_block_user).setVisible(!userBlocked);
        menu.findItem(R.id.action_unblock_user).setVisible(userBlocked);
        // Call shows only for a conversation whose profile has a non-empty phone.
        menu.findItem(R.id.action_call).setVisible(conversation != null && conversation.getProfile() != null
                && !TextUtils.isEmpty(conversation.getProfile().getPhone()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share_gallery_image) {
            // Menu choices run the same handlers as intervention actions, but with null extras.
            onShareGalleryImage(null);
        } else if (id == R.id.action_share_camera_image) {
            onShareCameraImage(null);
        } else if (id == R.id.action_share_location) {
            onShareLocation(null);
        } else if (id == R.id.action_make_offer) {
            makeOffer(null);
        } else if (id == R.id.action_call) {
            // Reached only while the call item is visible, so the profile and phone were non-empty
            // when the menu was prepared.
            chatPresenter.dialPhone(getContext(), conversation.getProfile().getPhone());
        } else if (id == R.id.action_block_user) {
            BlockConversationDialog dialog = BlockConversationDialog.newInstance(conversation);
            dialog.setConfirmListener(this);
            dialog.show(getChildFragmentManager(), BlockConversationDialog.TAG);
        } else if (id == R.id.action_unblock_user) {
            // Unblock passes the id of the conversation's profile.
            UnblockUserDialog dialog = UnblockUserDialog.newInstance(conversation, conversation.getProfile().getId());
            dialog.setUnblockListener(this);
            dialog.show(getChildFragmentManager(), UnblockUserDialog.TAG);
        } else if (id == R.id.action_delete_chat) {
            DeleteChatDialog dialog = DeleteChatDialog.newInstance();
            dialog.setListener(this);
            dialog.show(getChildFragmentManager(), DeleteChatDialog.TAG);
        } else {
            // Unknown items go to the superclass; every handled item returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Runs what the opener asked for: an inbox action, the make-offer dialog, or a prefilled text.
     */
    private void handleChatExtras() {
        Bundle arguments = getArguments();
        // The instanceof test also rejects a missing key, since null is never an instance.
        if (arguments == null || !(arguments.getSerializable("chat_extras") instanceof Extras)) {
            return;
        }
        Extras extras = (Extras) arguments.getSerializable("chat_extras");
        // Handled once; a recreated view does not repeat it.
        arguments.remove("chat_extras");
        // Priority order: an action in JSON, then the make-offer flag, then a message that is sent
        // when is_offer parses as true, then a message that is only put in the input. A missing or
        // unparsable is_offer counts as false.
        String actionJson = extras.getExtra("actionExtra");
        if (!TextUtils.isEmpty(actionJson)) {
            Action action = GsonFactory.getPlainGson().fromJson(actionJson, Action.class);
            handleAction(action, extras);
        } else if ("conversationMakeOffer".equals(extras.getExtra("conversationeAction"))) {
            makeOffer(null);
        } else if (!TextUtils.isEmpty(extras.getExtra("message")) && Boolean.parseBoolean(extras.getExtra("is_offer"))) {
            // A first message written before the chat opened (the reply screen, a form's template) is sent.
            onSendMessage(extras.getExtra("message"), null);
        } else if (!TextUtils.isEmpty(extras.getExtra("message"))) {
            inputChatView.setText(extras.getExtra("message"));
        }
    }

    private void handleAction(Action action, Extras extras) {
        // Actions without a type are ignored, as are types not listed below.
        if (action == null || action.getType() == null) {
            return;
        }
        switch (action.getType()) {
            case "message":
                onMessageAction(action.getResponseText(), extras);
                break;
            case "share_image":
                onShareImage(extras);
                break;
            case "share_gallery_image":
                onShareGalleryImage(extras);
                break;
            case "share_camera_image":
                onShareCameraImage(extras);
                break;
            case "share_location":
                onShareLocation(extras);
                break;
            case "make_offer":
                // The extras here are never null, because handleChatExtras checked them. The
                // response text is stored in them so the make-offer dialog receives it.
                extras.getExtras().put("make_offer_response_text", action.getResponseText());
                makeOffer(extras);
                break;
            case "mark_sold":
                onMarkSold(extras);
                break;
        }
    }

    /**
     * The intervention card is added once the conversation has an id.
     */
    private void showInterventions() {
        if (conversation == null || TextUtils.isEmpty(conversation.getId())) {
            return;
        }
        // Checked so a recreated view or a later showConversation does not add a second card; the
        // child keeps the conversation it was created with.
        if (getChildFragmentManager().findFragmentById(R.id.chat_intervention_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.chat_intervention_container, InterventionFragment.newInstance(conversation))
                    .commitAllowingStateLoss();
        }
    }

    private boolean isAtBottom() {
        // Also true for an empty list: with no rows the last visible position is -1, and 0 - 1 is
        // -1.
        return layoutManager.findLastVisibleItemPosition() >= messagesAdapter.getItemCount() - 1;
    }

    private void scrollToBottom() {
        // Guarded because an empty list has no position to scroll to.
        if (messagesAdapter.getItemCount() > 0) {
            messagesList.scrollToPosition(messagesAdapter.getItemCount() - 1);
        }
    }

    // MessageContract.View

    @Override
    public void showConversation(Conversation conversation) {
        this.conversation = conversation;
        inputChatView.setConversation(conversation);
        messagesAdapter.notifyDataSetChanged();
        // A conversation that only now has an id gets its intervention card here.
        showInterventions();
        // The call button shows once the other user's profile carries a phone.
        getActivity().invalidateOptionsMenu();
        if (listener != null) {
            listener.onConversationUpdated(conversation);
        }
    }

    /**
     * Stays at the bottom when it was there, or goes to the position asked for by the opener.
     */
    @Override
    public void showMessages(List<Message> messages) {
        // Read before the new list replaces the old one. An empty adapter counts as being at the
        // bottom, so the first load scrolls down.
        boolean wasAtBottom = messagesAdapter.getItemCount() == 0 || isAtBottom();
        messagesAdapter.setMessages(messages);
        // Example: messagePosition 5 with 20 messages scrolls to row 5 once and clears the target.
        // With only 3 messages, the target is kept for a later, longer list.
        if (messagePosition >= 0 && messagePosition < messages.size()) {
            messagesList.scrollToPosition(messagePosition);
            messagePosition = -1;
        } else if (wasAtBottom) {
            scrollToBottom();
        }
    }

    @Override
    public void showUnreadCount(int unreadCount) {
        // The counter shows only while the user is scrolled up; at the bottom the new messages are
        // already in view.
        if (unreadCount > 0 && !isAtBottom()) {
            counterView.setUnreadCounter(String.valueOf(unreadCount));
        } else {
            counterView.hide();
        }
    }

    @Override
    public void showSubtitle(String subtitle) {
        if (listener != null) {
            listener.onSubtitleChanged(subtitle);
        }
    }

    @Override
    public void showUserBlocked(boolean blocked) {
        userBlocked = blocked;
        // Blocking hides the input bar entirely, and the menu is refreshed so the block and
        // unblock items swap.
        inputChatView.setVisibility(blocked ? View.GONE : View.VISIBLE);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void openMarkAsSold(AdItem adItem, Extras extras) {
        chatPresenter.openMarkAsSold(adItem, extras);
    }

    @Override
    public void openImageGallery(List<PagerImage> images, int selectedPosition) {
        Bundle bundle = new Bundle();
        // The cast throws unless the list's class is Serializable, as ArrayList is.
        bundle.putSerializable("gallery_images_info", (Serializable) images);
        bundle.putInt("selectedPhotoIndex", selectedPosition);
        bundle.putString("origin_source", "chat");
        startActivity(IntentFactory2.getImageGalleryIntent(bundle));
    }

    @Override
    public void openLocation(IMapLocation location) {
        startActivity(MessageHelper.createLocationIntent(conversation, location));
    }

    @Override
    public void onConversationDeleted() {
        // After a delete, the screen ends by finishing the host activity.
        getActivity().finish();
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    // ChatPresenter.ChatView

    @Override
    public void onLocationAttached(IMapLocation mapLocation, Extras extras, boolean currentLocation) {
        messagePresenter.sendLocationMessage(mapLocation, currentLocation, extras);
    }

    @Override
    public void onImageAttached(String uri, String path, Extras extras) {
        messagePresenter.sendImageMessage(uri, path, extras);
    }

    @Override
    public void onMakeOfferSent(String offerMessage, String offerPrice, Extras extras) {
        messagePresenter.sendOfferMessage(offerMessage, offerPrice, extras);
    }

    @Override
    public Map<String, Object> getTrackingParams() {
        Map<String, Object> params = new HashMap<>();
        if (conversation != null) {
            // item_id is always stored as a string.
            params.put("item_id", String.valueOf(conversation.getItemId()));
            params.put("chat_id", conversation.getId());
        }
        return params;
    }

    @Override
    public void clearExtras(Extras extras) {
        // Identity check: the presenter's extras are cleared only while they are still this same
        // object, so newer extras survive.
        if (chatPresenter.getExtras() == extras) {
            chatPresenter.setExtras(null);
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    // InterventionActionHandler.ActionListener

    @Override
    public void onMessageAction(String message, Extras extras) {
        if (!TextUtils.isEmpty(message)) {
            // An empty reply sends nothing.
            messagePresenter.sendTextMessage(message, extras);
        }
    }

    @Override
    public void onShareImage(Extras extras) {
        // Plain image sharing takes the gallery route.
        onShareGalleryImage(extras);
    }

    @Override
    public boolean onShareGalleryImage(Extras extras) {
        // The extras are stored on the presenter before the permission request, because the
        // gallery opens later, from onStoragePermissionGranted.
        chatPresenter.setExtrasFromGallery(extras);
        ChatFragmentPermissions.requestStoragePermission(this);
        // Returns true even though the picker opens only after the permission is granted.
        return true;
    }

    @Override
    public boolean onShareCameraImage(Extras extras) {
        chatPresenter.setExtrasFromCamera(extras);
        ChatFragmentPermissions.requestCameraPermissions(this);
        return true;
    }

    @Override
    public boolean onShareLocation(Extras extras) {
        chatPresenter.openLocationPickerWithExtras(extras);
        return true;
    }

    @Override
    public boolean makeOffer(Extras extras) {
        // Without a conversation there is no ad or profile for the dialog, so false is returned.
        if (conversation == null) {
            return false;
        }
        // Extras are null from the menu and from the make-offer flag; from an inbox action they
        // carry make_offer_response_text.
        chatPresenter.showMakeOfferDialog(extras, conversation.getCurrentAd(), conversation.getProfile());
        return true;
    }

    @Override
    public boolean onMarkSold(Extras extras) {
        messagePresenter.markAsSold(extras);
        return true;
    }

    @Override
    public void onDismiss(Extras extras) {
        // The extras are not used; a dismissal is handled like a back press.
        chatPresenter.onChatDismissed();
    }

    // Permission results, called by ChatFragmentPermissions

    void onStoragePermissionGranted() {
        // The gallery opens only now, with the extras stored in onShareGalleryImage.
        chatPresenter.openGallery();
    }

    void onStoragePermissionDenied() {
        chatPresenter.onGalleryPermissionDenied();
    }

    void onStoragePermissionNeverAskAgain() {
        chatPresenter.onGalleryPermissionNeverAskAgain();
    }

    /**
     * Only the granted camera case does anything here.
     */
    void onCameraPermissionGranted() {
        chatPresenter.openCamera();
    }

    void onAudioPermissionGranted() {
        // isVoiceAllowed reads this right after it asks for the permission.
        voiceAllowed = true;
    }

    void onAudioPermissionDenied() {
        chatPresenter.onVoicePermissionDenied();
    }

    void onAudioPermissionNeverAskAgain() {
        chatPresenter.onVoicePermissionNeverAskAgain();
    }

    // InputChatView.InputChatListener

    @Override
    public void onTextTyped(String text) {
    }

    @Override
    public void onVoiceRecorded(String path, long duration) {
        // Voice messages are sent without extras.
        messagePresenter.sendVoiceMessage(path, duration, null);
    }

    @Override
    public void onSendMessage(String text, Extras extras) {
        if (!TextUtils.isEmpty(text)) {
            messagePresenter.sendTextMessage(text, extras);
            // The input is cleared and the list jumps to the bottom only when a message was
            // actually sent.
            inputChatView.clearText();
            scrollToBottom();
        }
    }

    /**
     * Recording starts only with the microphone permission already held; otherwise it is asked for
     * and the user holds the button again.
     */
    @Override
    public boolean isVoiceAllowed() {
        // Reset so a grant from an earlier request does not count; only a grant reported during
        // this request returns true.
        voiceAllowed = false;
        ChatFragmentPermissions.requestAudioPermission(this);
        return voiceAllowed;
    }

    @Override
    public void onVoiceCancelled() {
    }

    // ChatCounterView.OnChatCounterListener

    @Override
    public void onCounterClicked() {
        scrollToBottom();
    }

    // Dialog listeners

    @Override
    public void onConfirm() {
        // Confirming the delete dialog deletes the conversation through the presenter.
        messagePresenter.deleteConversation();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirmBlockUser() {
        messagePresenter.blockUser();
    }

    @Override
    public void onConfirmUnblockUser() {
        messagePresenter.unblockUser();
    }

    public interface ChatFragmentListener {
        void onSubtitleChanged(String subtitle);

        void onConversationUpdated(Conversation conversation);
    }

    /**
     * One row a message: image, voice, SMS and system messages get their own holder, the rest a text
     * bubble. A tap on a row goes to the presenter.
     */
    private class MessagesAdapter extends RecyclerView.Adapter<BaseMessageHolder> {

        /**
         * The adapter keeps its own list; setMessages copies the caller's elements into it.
         */
        private final List<Message> messages = new ArrayList<>();
        /**
         * One map handed to every voice holder and kept by the adapter, so it outlives any single
         * recycled holder.
         */
        private final Map<String, Integer> playbackPositions = new HashMap<>();

        void setMessages(List<Message> messages) {
            this.messages.clear();
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type equals the message type for 1, 12 and 10. Types 9 and 13 to 16 all
            // become 9, and any other type becomes 0, the text holder.
            switch (messages.get(position).getType()) {
                case 1:
                    return 1;
                case 12:
                    return 12;
                case 10:
                    return 10;
                case 9:
                case 13:
                case 14:
                case 15:
                case 16:
                    return 9;
                default:
                    return 0;
            }
        }

        @NonNull
        @Override
        public BaseMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Each holder gets the conversation current at creation and the session repository;
            // the voice holder also gets the shared positions map and the player.
            switch (viewType) {
                case 1:
                    return new ImageMessageHolder(inflater.inflate(R.layout.item_chat_image_message, parent, false),
                            conversation, userSessionRepository);
                case 12:
                    return new VoiceMessageHolder(inflater.inflate(R.layout.item_chat_voice_message, parent, false),
                            conversation, userSessionRepository, playbackPositions, voicePlayer);
                case 10:
                    return new SmsMessageHolder(inflater.inflate(R.layout.item_chat_sms_message, parent, false),
                            conversation, userSessionRepository);
                case 9:
                    return new InfoMessageHolder(inflater.inflate(R.layout.item_chat_info_message, parent, false),
                            conversation, userSessionRepository);
                default:
                    return new TextMessageHolder(inflater.inflate(R.layout.item_chat_text_message, parent, false),
                            conversation, userSessionRepository);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseMessageHolder holder, int position) {
            Message message = messages.get(position);
            // A message right after one of the same side is drawn as a follow-up bubble.
            holder.setSecondary(position > 0
                    && MessageHelper.isPending(messages.get(position - 1)) == MessageHelper.isPending(message));
            holder.bind(message);
            // The click listener is set on each bind, so it captures the message the recycled row
            // now shows.
            holder.itemView.setOnClickListener(v -> messagePresenter.onMessageClicked(message));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
