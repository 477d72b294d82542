/*
 * Renders a voice message row with a play/pause button, seek bar, duration text and avatar, on top
 * of the text row binding. Each bind shows either the incoming or the outgoing container and
 * creates a fresh VoiceMessageAdapter over it. The adapter sets the controls from the message's
 * upload status or from the shared VoicePlayer. Playback progress lives in the caller's
 * playbackPositions map as a percentage keyed by message uuid, so it survives rebinding. The
 * play/pause button's tag holds the current PlaybackState, and the click handler reads it to
 * decide what to do.
 */
package olx.com.delorean.chat.message.viewholders;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.ChatSession;
import olx.com.delorean.chat.VoicePlayer;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.entity.VoiceMessage;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;

public class VoiceMessageHolder extends TextMessageHolder {

    /**
     * setPlaybackState stores one of these in the button tag and onActionButtonClick switches on
     * it. UPLOADING and BUFFERING have no click branch, so taps in those states do nothing.
     */
    private enum PlaybackState {
        UPLOADING,
        UPLOAD_FAILED,
        BUFFERING,
        PLAYING,
        PAUSED
    }

    // Playback progress per message uuid, as a percentage of the message duration.
    private final Map<String, Integer> playbackPositions;

    /**
     * An inner class, so it reads the holder's boundMessage, player, playbackPositions, incoming
     * flag and conversation. It registers itself as the seek bar listener. When its message is the
     * player's current session, it also becomes that session's listener. Player callbacks for
     * another uuid can still write progress into the map but leave this row alone.
     */
    public class VoiceMessageAdapter implements SeekBar.OnSeekBarChangeListener,
            VoicePlayer.PlayerListener {
        @BindView(R.id.user_image)
        ImageView mUserImage;
        @BindView(R.id.voice_action_btn)
        ImageView mPlayPauseBtn;
        @BindView(R.id.voice_seeker)
        AppCompatSeekBar mSeekbar;
        @BindView(R.id.voice_msg_duration)
        TextView mDurationTextView;
        @BindView(R.id.progress_load)
        ProgressBar mProgressBar;

        /**
         * True only between a touch start that paused this message's playback and the touch end,
         * which then resumes play at the new position.
         */
        private boolean seeking = false;

        /**
         * Taken from the message on bind; toPercent divides by it, so it must be nonzero when
         * progress arrives.
         */
        private long messageDuration;

        /**
         * parentView is the incoming or outgoing container, so the bound views belong to whichever
         * one is visible.
         */
        public VoiceMessageAdapter(View parentView) {
            ButterKnife.bind(this, parentView);
            mSeekbar.setOnSeekBarChangeListener(this);
        }

        /**
         * The cast requires a VoiceMessage; any other Message subtype throws ClassCastException.
         * Order matters: the duration text is set first, then the state from the status, which
         * also restores the seek bar, then the avatar.
         */
        public void bind(Message t) {
            VoiceMessage message = (VoiceMessage) t;
            messageDuration = message.getDuration();
            seeking = false;
            showMessageDuration(message);
            updateByStatus(message);
            updateAvatar();
        }

        private void showMessageDuration(VoiceMessage message) {
            showDuration(message.getDuration());
        }

        private void showDuration(long duration) {
            mDurationTextView.setText(VoicePlayer.formatDuration(duration));
        }

        /**
         * Reads the saved percentage for the bound uuid, or 0 when none is stored. onProgress and
         * onStopTrackingTouch write this value.
         */
        private void restoreProgress() {
            int progress = playbackPositions.containsKey(boundMessage.getUuid()) ?
                    playbackPositions.get(boundMessage.getUuid()) : 0;
            mSeekbar.setProgress(progress);
        }

        /**
         * Hides the spinner first, so only UPLOADING and BUFFERING show it. Those two states
         * change neither the icon nor the enabled flag. The other three set a tinted icon, with a
         * different tint for incoming and outgoing rows, and enable the button. Every branch
         * writes the state into the button tag for the click handler.
         */
        private void setPlaybackState(PlaybackState state) {
            mProgressBar.setVisibility(View.GONE);

            switch (state) {
                case UPLOADING:
                    mProgressBar.setVisibility(View.VISIBLE);
                    mPlayPauseBtn.setTag(PlaybackState.UPLOADING);
                    break;
                case UPLOAD_FAILED:

                    if (incoming)
                        DrawableUtils.setTintedDrawable(mPlayPauseBtn, R.drawable.ic_upload,
                                R.color.textColorSecondary);
                    else
                        DrawableUtils
                                .setTintedDrawable(mPlayPauseBtn, R.drawable.ic_upload,
                                        R.color.neutral_divider_light);

                    mPlayPauseBtn.setEnabled(true);
                    mPlayPauseBtn.setTag(PlaybackState.UPLOAD_FAILED);
                    break;
                case BUFFERING:
                    mProgressBar.setVisibility(View.VISIBLE);
                    mPlayPauseBtn.setTag(PlaybackState.BUFFERING);
                    break;
                case PLAYING:

                    if (incoming)
                        DrawableUtils.setTintedDrawable(mPlayPauseBtn, R.drawable.ic_pause,
                                R.color.textColorSecondary);
                    else
                        DrawableUtils.setTintedDrawable(mPlayPauseBtn, R.drawable.ic_pause,
                                R.color.neutral_divider_light);

                    mPlayPauseBtn.setEnabled(true);
                    mPlayPauseBtn.setTag(PlaybackState.PLAYING);
                    break;
                case PAUSED:

                    if (incoming)
                        DrawableUtils.setTintedDrawable(mPlayPauseBtn, R.drawable.ic_play,
                                R.color.textColorSecondary);
                    else
                        DrawableUtils.setTintedDrawable(mPlayPauseBtn, R.drawable.ic_play,
                                R.color.neutral_divider_light);

                    mPlayPauseBtn.setEnabled(true);
                    mPlayPauseBtn.setTag(PlaybackState.PAUSED);
                    break;
            }
        }

        /**
         * Multiplies before dividing so the result keeps precision, then truncates. Example: 15000
         * ms into a 60000 ms message gives 1500000 / 60000 = 25.
         */
        private int toPercent(long millis) {
            return (int) (millis * 100 / messageDuration);
        }

        /**
         * The inverse of toPercent, using the bound message's duration. Example: 25 percent of
         * 60000 gives 25 * 60000 / 100 = 15000. Truncation in both directions can lose part of a
         * percent on a round trip.
         */
        private int toMillis(int percent) {
            return (int) (percent * ((VoiceMessage) boundMessage).getDuration() / 100);
        }

        /**
         * onUploading and onUploadFailed differ only in the state shown; both put the bar back at
         * the saved position.
         */
        private void onUploading(VoiceMessage message) {

            setPlaybackState(PlaybackState.UPLOADING);
            restoreProgress();
        }

        private void onUploadFailed(VoiceMessage message) {

            setPlaybackState(PlaybackState.UPLOAD_FAILED);
            restoreProgress();
        }

        /**
         * Matches the player's current session to this message by its conversation id and the
         * message uuid. On a match the adapter becomes the session's listener, so callbacks reach
         * this row after a rebind. It then shows PLAYING, BUFFERING when the player is idle, or
         * otherwise PAUSED. Only while playing does the duration text show the session timestamp;
         * other cases show the full message duration. With no match the row shows PAUSED and the
         * full duration.
         */
        private void syncWithPlayer(VoiceMessage message) {
            mSeekbar.setEnabled(true);
            ChatSession currentMessage = player.getCurrentMessage();
            if (currentMessage != null && currentMessage.getConversationId()
                    .equals(message.getUuid())) {
                long durationValue = currentMessage.getTimestamp();

                currentMessage.setListener(this);

                if (player.isPlaying()) {
                    setPlaybackState(PlaybackState.PLAYING);
                } else if (player.isIdle()) {
                    setPlaybackState(PlaybackState.BUFFERING);
                    durationValue = message.getDuration();
                } else {
                    setPlaybackState(PlaybackState.PAUSED);
                    durationValue = message.getDuration();
                }

                restoreProgress();
                showDuration(durationValue);
            } else {
                setPlaybackState(PlaybackState.PAUSED);
                restoreProgress();
                showMessageDuration(message);
            }
        }

        /**
         * Status 3 is handled as an upload failure and 5 as an upload in progress; any other
         * status is shown from the player's state.
         */
        private void updateByStatus(VoiceMessage message) {
            switch (message.getStatus()) {
                case 3:
                    onUploadFailed(message);
                    break;
                case 5:
                    onUploading(message);
                    break;
                default:
                    syncWithPlayer(message);
            }
        }

        /**
         * Acts on the state in the button tag. UPLOAD_FAILED asks the communication service to
         * resend by uuid, PLAYING pauses, and PAUSED starts a new session and tracks the play. The
         * other states do nothing. The tag must already be set, as every bind path does through
         * setPlaybackState, because switching on a null tag throws.
         */
        @OnClick({R.id.voice_action_btn})
        public void onActionButtonClick() {
            String conversationId;
            VoiceMessage message = (VoiceMessage) boundMessage;
            PlaybackState state = (PlaybackState) mPlayPauseBtn.getTag();

            switch (state) {
                case UPLOAD_FAILED:

                    DeloreanApplication.getInstance().getAppComponent().getXmppCommunicationService()
                            .resendFailedMessage(boundMessage.getUuid());
                    break;

                case PLAYING:

                    player.pause();
                    break;

                case PAUSED:
                    conversationId = message.getUuid();
                    // The start position is the saved percentage turned back into millis, so
                    // playback resumes where the bar was. Example: 25 percent of a 60000 ms
                    // message starts at 15000 ms. The message URL is passed as the title and this
                    // adapter as the listener.
                    ChatSession session = new ChatSession.Builder()
                            .setConversationId(conversationId)
                            .setTitle(message.getUrl())
                            .setPosition(playbackPositions.containsKey(boundMessage.getUuid()) ?
                                    toMillis(playbackPositions.get(boundMessage.getUuid())) : 0)
                            .setListener(this)
                            .build();
                    // The session is set before play so the player starts this message rather than
                    // the previous one.
                    player.setCurrentMessage(session);
                    player.play();

                    DeloreanApplication.getInstance().getTrackingManager()
                            .itemTapChatVoicePlay(message.getUuid(), getRole(), message
                                    .getDuration());
                    break;
            }
        }

        /**
         * Only reports that buffering finished for the bound message; it does not compare
         * conversationId and changes no views.
         */
        @Override
        public void onStarted(String conversationId) {
            VoiceMessage message = (VoiceMessage) boundMessage;
            DeloreanApplication.getInstance().getTrackingManager()
                    .onVoiceMessageBufferingCompleted(message.getUuid(), getRole(),
                            message.getDuration());
        }

        /**
         * The uuid check drops events meant for other messages, since the player is passed in and
         * can report any of them.
         */
        @Override
        public void onPreparing(String conversationId) {
            if (!boundMessage.getUuid().equals(conversationId)) {
                return;
            }

            setPlaybackState(PlaybackState.BUFFERING);
        }

        /**
         * Puts back the full duration in place of the elapsed time that onProgress showed.
         */
        @Override
        public void onPaused(String conversationId) {
            if (!boundMessage.getUuid().equals(conversationId)) {
                return;
            }

            setPlaybackState(PlaybackState.PAUSED);
            showMessageDuration((VoiceMessage) boundMessage);
        }

        /**
         * Unlike onPaused, this also re-enables the bar and puts it back at the saved position.
         */
        @Override
        public void onStopped(String conversationId) {
            if (!boundMessage.getUuid().equals(conversationId)) {
                return;
            }

            setPlaybackState(PlaybackState.PAUSED);
            mSeekbar.setEnabled(true);
            restoreProgress();
            showMessageDuration((VoiceMessage) boundMessage);
        }

        /**
         * The row is reset to paused only for the bound message. The toast and the error tracking
         * happen on every call and use the bound message's uuid and duration.
         */
        @Override
        public void onError2(String conversationId, int what, int extra) {
            if (boundMessage.getUuid().equals(conversationId)) {
                onPaused(boundMessage.getUuid());
            }
            Toast.makeText(context, R.string.voice_message_media_player_error,
                    Toast.LENGTH_SHORT).show();

            VoiceMessage message = (VoiceMessage) boundMessage;
            DeloreanApplication.getInstance().getTrackingManager().onVoiceMessagePlayError(
                    message.getUuid(),
                    getRole(), what, message.getDuration());
        }

        @Override
        public void onResumed(String conversationId) {
            if (!boundMessage.getUuid().equals(conversationId)) {
                return;
            }

            setPlaybackState(PlaybackState.PLAYING);
        }

        /**
         * The map is updated before the uuid check, so progress is saved even when this adapter
         * shows another message. offset is the elapsed time in millis: the bar gets its percentage
         * and the duration text shows the elapsed time.
         */
        @Override
        public void onProgress(String conversationId, long offset) {
            playbackPositions.put(conversationId, toPercent(offset));

            if (!boundMessage.getUuid().equals(conversationId)) {
                return;
            }

            setPlaybackState(PlaybackState.PLAYING);
            mSeekbar.setEnabled(true);
            restoreProgress();
            showDuration(offset);
        }

        /**
         * Sets the stored position to 0, so the next play starts from the beginning because
         * toMillis(0) is 0.
         */
        @Override
        public void onCompleted(String conversationId) {
            playbackPositions.put(conversationId, 0);

            if (!boundMessage.getUuid().equals(conversationId)) {
                return;
            }

            setPlaybackState(PlaybackState.PAUSED);
            mSeekbar.setEnabled(true);
            restoreProgress();
            showMessageDuration((VoiceMessage) boundMessage);
        }

        /**
         * Pauses only when this message is the one playing, and records that in seeking so the
         * touch end resumes play.
         */
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            ChatSession currentMessage = player.getCurrentMessage();
            if (currentMessage != null && currentMessage.getConversationId().equals(boundMessage.getUuid())
                    && player.isPlaying()) {
                seeking = true;
                player.pause();
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        /**
         * Saves the bar value as the new percentage first. If the touch start paused playback, the
         * session position moves and play resumes. seeking is only set after a session match, so
         * currentMessage is treated as non-null there. Otherwise the position moves only when this
         * message is the current session, so a later play starts there. Example: releasing at 50
         * on a 60000 ms message seeks to 30000.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playbackPositions.put(boundMessage.getUuid(), seekBar.getProgress());
            ChatSession currentMessage = player.getCurrentMessage();
            if (seeking) {
                currentMessage.setPosition(toMillis(seekBar.getProgress()));
                player.play();
            } else {
                if (currentMessage != null && currentMessage.getConversationId()
                        .equals(boundMessage.getUuid())) {
                    currentMessage.setPosition(toMillis(seekBar.getProgress()));
                }
            }

            seeking = false;
        }

        /**
         * Received messages load the other party's avatar; sent ones get the avatar resource for
         * id 0.
         */
        private void updateAvatar() {
            if (isReceived()) {
                loadAvatar(conversation.getProfile());
            } else {
                setAvatarImage(mUserImage, ImageUtils2.getAvatarResId(0));
            }
        }

        /**
         * The profile id is parsed as an int to pick a fallback avatar, so it must be numeric. A
         * null profile gives id 0 and a null URL. A tag equal to the URL leaves the image as it
         * is. Otherwise the fallback is shown, then the URL is requested and stored in the tag.
         */
        private void loadAvatar(ChatProfile profile) {
            String url = null;
            int id = 0;

            if (profile != null) {
                url = profile.getImageUrl();
                id = Integer.parseInt(profile.getId());
            }

            int avatarRes = ImageUtils2.getAvatarResId(id);

            Object avatarTag = mUserImage.getTag();

            if (avatarTag == null || !avatarTag.equals(url)) {
                DrawableUtils.setDrawable(mUserImage, avatarRes);

                if (mUserImage != null) {
                    com.nostra13.universalimageloader.core.DisplayImageOptions options = getImageOptions();
                    ImageLoaderImpl.getInstance().displayImageWithOptions(url, mUserImage, options);
                    mUserImage.setTag(url);
                }
            }
        }

        /**
         * The role label passed with every tracking call in this adapter.
         */
        private String getRole() {
            return isReceived() ? "reciever" : "sender";
        }
    }

    @BindView(R.id.outgoing_voice_message)
    ViewGroup mOutgoingMessageView;

    @BindView(R.id.incoming_voice_message)
    ViewGroup mIncomingMessageView;

    /**
     * Replaced on every bind.
     */
    private VoiceMessageAdapter voiceAdapter;

    /**
     * Supplied by the caller; the adapter drives it for play, pause and seek.
     */
    VoicePlayer player;

    /**
     * The map is stored by reference, so entries written here are seen by every holder given the
     * same map.
     */
    public VoiceMessageHolder(View view, Conversation conversation,
            UserSessionRepository userSessionRepository,
            Map<String, Integer> playbackPositions, VoicePlayer player) {
        super(view, conversation, userSessionRepository);
        this.playbackPositions = playbackPositions;
        this.player = player;
    }

    @Override
    protected void bindBody(Message t) {
        super.bindBody(t);
    }

    /**
     * Runs the text row binding first, then shows one container and hides the other. The new
     * adapter is built over the visible container, so its fields point at the views in use.
     */
    @Override
    public void bind(Message t) {
        super.bind(t);

        if (isReceived()) {
            mIncomingMessageView.setVisibility(View.VISIBLE);
            mOutgoingMessageView.setVisibility(View.GONE);
            voiceAdapter = new VoiceMessageAdapter(mIncomingMessageView);
            voiceAdapter.bind(t);
        } else {
            mIncomingMessageView.setVisibility(View.GONE);
            mOutgoingMessageView.setVisibility(View.VISIBLE);
            voiceAdapter = new VoiceMessageAdapter(mOutgoingMessageView);
            voiceAdapter.bind(t);
        }
    }

    /**
     * Places the time label at the bottom end. Its end margin is
     * voice_msg_incoming_time_right_margin for received rows and module_medium for sent ones, with
     * module_small on the other sides. Start and end margins are set only on API 17 and up, where
     * they support right-to-left layouts; setMargins covers older releases.
     */
    @Override
    protected void applyTimeLayout() {
        FrameLayout.LayoutParams timeLayoutParams = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (isReceived()) {
            timeLayoutParams.setMargins(
                    (int) context.getResources().getDimension(R.dimen
                            .module_small),
                    (int) context.getResources().getDimension(R.dimen
                            .module_small),
                    (int) context.getResources().getDimension(R.dimen
                            .voice_msg_incoming_time_right_margin),
                    (int) context.getResources().getDimension(R.dimen
                            .module_small));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timeLayoutParams.setMarginStart((int) context.getResources().getDimension(R.dimen
                        .module_small));
                timeLayoutParams.setMarginEnd((int) context.getResources().getDimension(R.dimen
                        .voice_msg_incoming_time_right_margin));
            }
        } else {
            timeLayoutParams.setMargins(
                    (int) context.getResources().getDimension(R.dimen
                            .module_small),
                    (int) context.getResources().getDimension(R.dimen
                            .module_small),
                    (int) context.getResources().getDimension(R.dimen
                            .module_medium),
                    (int) context.getResources().getDimension(R.dimen
                            .module_small));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                timeLayoutParams.setMarginStart((int) context.getResources().getDimension(R.dimen
                        .module_small));
                timeLayoutParams.setMarginEnd((int) context.getResources().getDimension(R.dimen
                        .module_medium));
            }
        }

        timeLayoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        messageTime.setLayoutParams(timeLayoutParams);
        messageTime.setTextColor(ContextCompat.getColor(context, R.color.textColorDisabled));
        messageTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    /**
     * Voice rows always report false for long presses.
     */
    @Override
    public boolean onMessageLongClickListener(View v) {
        return false;
    }
}
