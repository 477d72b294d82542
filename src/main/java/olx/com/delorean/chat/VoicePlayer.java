/*
 * Plays one voice message at a time with a single MediaPlayer and reports each state change to the
 * listener of the ChatSession being played. setCurrentMessage picks the session and moves the old
 * one into previousMessage. play then either resumes the prepared player at the session's stored
 * position, or releases it and prepares a new one asynchronously, with onPrepared starting
 * playback. While playing, a Timer fires every 100 ms, adds the elapsed wall-clock time to
 * playedMillis and posts it through ProgressHandler to the listener. playedMillis and
 * lastUpdateTime are shared with the timer thread and guarded by the instance lock.
 */
package olx.com.delorean.chat;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class VoicePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * play compares previousMessage with currentMessage to choose between resuming and rebuilding
     * the player.
     */
    private ChatSession previousMessage;
    private ChatSession currentMessage;
    private MediaPlayer player;
    private Timer progressTimer;
    private boolean prepared = false;
    private boolean hasError = false;
    /**
     * Created along with the instance with the no-argument Handler constructor. The constructing
     * thread therefore needs a Looper, and progress messages are handled on it.
     */
    private ProgressHandler handler = new ProgressHandler(this);
    /**
     * The position is estimated from wall-clock time, not read from the player: playedMillis is
     * the position as of lastUpdateTime.
     */
    private long lastUpdateTime = 0;
    private long playedMillis = 0;


    /**
     * The player uses the music stream, and the session's getTitle value becomes the data source.
     * previousMessage is updated only after setDataSource succeeds. An IOException is reported as
     * error 300 with extra -1.
     */
    private void createPlayer() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            prepared = false;
            hasError = false;
            player.setDataSource(currentMessage.getTitle());
            previousMessage = currentMessage;
            player.setOnPreparedListener(VoicePlayer.this);
            player.setOnCompletionListener(VoicePlayer.this);
            player.setOnErrorListener(VoicePlayer.this);
            // Preparation is asynchronous, so playback starts in onPrepared, not here.
            player.prepareAsync();
            notifyPreparing();
        } catch (IOException e) {
            e.printStackTrace();
            hasError = true;
            notifyError(300, -1);
        }
    }

    public void play() {
        if (currentMessage == null) return;

        // The same session as the one last loaded: resume if the player is prepared; otherwise
        // discard any unprepared player and start preparing again.
        if (currentMessage.equals(previousMessage)) {
            if (player != null && prepared) {
                seek(currentMessage.getPosition());
                notifyResumed();
                startTimer();
                player.start();
            } else {
                releasePlayer();
                createPlayer();
            }
        } else {
            // Switching sessions clears the new session's active flag and stops and releases the
            // old player, which notifies the previous session's listener. It then prepares a
            // player for the new session.
            currentMessage.setActive(false);
            stop();
            createPlayer();
        }
    }

    /**
     * Resets the wall-clock estimate to the given position before seeking, so the next tick counts
     * from there. For example, seek(5000) followed by a tick 100 ms later reports 5100. Without a
     * prepared player, only the estimate changes.
     */
    public void seek(int progress) {
        synchronized (this) {
            lastUpdateTime = System.currentTimeMillis();
            playedMillis = progress;
        }
        if (player != null && prepared) {
            player.seekTo(progress);
        }
    }

    /**
     * Cancels any running timer first, so only one timer posts progress. Ticks start at once and
     * repeat every 100 ms on the Timer's own thread.
     */
    private void startTimer() {
        stopTimer();
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            public void run() {
                int time;
                synchronized (VoicePlayer.this) {
                    // Adds the time since the last tick and moves the mark forward, under the same
                    // lock that seek and the notify methods use.
                    playedMillis = playedMillis + (System.currentTimeMillis() - lastUpdateTime);
                    lastUpdateTime = System.currentTimeMillis();
                    time = (int) (playedMillis);
                }

                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("current_duration", time);
                msg.what = 1;
                msg.setData(b);
                handler.sendMessage(msg);
            }
        }, 0, 100);
        Handler h = new Handler();
    }

    /**
     * Adds the elapsed time to playedMillis even when the player was not playing, then stops the
     * ticks.
     */
    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        notifyPaused();
        stopTimer();
    }

    /**
     * The stop notice goes to previousMessage, which after setCurrentMessage is the session being
     * replaced. The flags are cleared before the player is stopped and released.
     */
    public void stop() {
        notifyStopped();
        stopTimer();
        prepared = false;
        hasError = false;

        if (player != null) {
            player.stop();
            releasePlayer();
        }

    }

    private void stopTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    private void releasePlayer() {
        prepared = false;
        hasError = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public ChatSession getCurrentMessage() {
        return currentMessage;
    }

    /**
     * Only records the change; nothing plays until play is called.
     */
    public void setCurrentMessage(ChatSession currentMessage) {
        this.previousMessage = this.currentMessage;
        this.currentMessage = currentMessage;
    }

    // MediaPlayer callbacks
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The order matters. notifyStarted zeroes playedMillis and notifyResumed sets the time
        // mark; then seek overwrites playedMillis with the session's stored position before
        // playback and ticks begin.
        prepared = true;
        hasError = false;
        notifyStarted();
        notifyResumed();
        seek(currentMessage.getPosition());
        player.start();
        startTimer();
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls onCompletion.
     * That stops the timer and reports completion after the error notice.
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        hasError = true;
        notifyError(what, extra);
        return false;
    }

    /**
     * Completion leaves the player prepared, so a later play on the same session seeks to the
     * session's stored position and resumes.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopTimer();
        notifyCompleted();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Idle means no error and no prepared player. After an error it stays non-idle until stop or
     * releasePlayer clears the flag.
     */
    public boolean isIdle() {
        return !hasError && (player == null || !prepared);
    }

    private void notifyPreparing() {
        if (currentMessage != null) {
            currentMessage.getListener().onPreparing(currentMessage.getConversationId());
        }
    }

    private synchronized void notifyStarted() {
        playedMillis = 0;
        if (currentMessage != null) {
            currentMessage.getListener().onStarted(currentMessage.getConversationId());
        }
    }

    /**
     * Resuming clears the session's active flag, and notifyProgress reports only while that flag
     * is false.
     */
    private synchronized void notifyResumed() {
        lastUpdateTime = System.currentTimeMillis();
        if (currentMessage != null) {
            currentMessage.setActive(false);
            currentMessage.getListener().onResumed(currentMessage.getConversationId());
        }
    }

    private synchronized void notifyPaused() {
        playedMillis += System.currentTimeMillis() - lastUpdateTime;
        if (currentMessage != null) {
            currentMessage.getListener().onPaused(currentMessage.getConversationId());
        }
    }

    private void notifyStopped() {
        if (previousMessage != null) {
            previousMessage.getListener().onStopped(previousMessage.getConversationId());
        }
    }

    private void notifyError(int what, int extra) {
        if (currentMessage == null || currentMessage.getListener() == null) return;
        currentMessage.getListener().onError2(currentMessage.getConversationId(), what, extra);
    }

    /**
     * Reports only when the session has a listener, its active flag is false and the player is
     * actually playing. The reported time is also stored on the session through setTimestamp.
     */
    private void notifyProgress(long time) {
        if (currentMessage == null || currentMessage.getListener() == null) return;

        if (currentMessage.isActive()) return;
        if (player != null && player.isPlaying()) {
            currentMessage.setTimestamp(time);
            currentMessage.getListener().onProgress(currentMessage.getConversationId(), time);
        }

    }

    /**
     * Sets the active flag, which stops progress reports until the next resume.
     */
    private synchronized void notifyCompleted() {
        playedMillis = 0;
        if (currentMessage != null) {
            currentMessage.setActive(true);
            currentMessage.getListener().onCompleted(currentMessage.getConversationId());
        }
    }

    // PlayerListener interface
    public interface PlayerListener {
        void onStarted(String conversationId);

        void onError2(String conversationId, int what, int extra);

        void onProgress(String conversationId, long progress);

        void onPreparing(String conversationId);

        void onResumed(String conversationId);

        void onPaused(String conversationId);

        void onStopped(String conversationId);

        void onCompleted(String conversationId);
    }


    /**
     * Holds the player weakly, so queued progress messages do not keep it alive. Once the player
     * has been collected, a message does nothing.
     */
    private static class ProgressHandler extends Handler {
        private WeakReference<VoicePlayer> activityRef;

        public ProgressHandler(VoicePlayer activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                VoicePlayer activity = activityRef.get();
                if (activity == null) return;
                Bundle b = msg.getData();
                long progress = b.getInt("current_duration");
                activity.notifyProgress(progress);
            }
        }
    }


    /**
     * Minutes and leftover seconds, each at least two digits. 75000 ms is 1 minute and 75 - 60 =
     * 15 seconds, giving "01:15"; 100 minutes or more prints three minute digits.
     */
    public
    @SuppressLint("DefaultLocale")
    static String formatDuration(long duration) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    /**
     * File.length returns 0 when the path does not exist.
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.length();
    }
}
