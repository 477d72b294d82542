/*
 * Acts as the chat send button and drives voice recording from hold gestures. The holding layout
 * asks it whether a hold may start and reports hold start, end, progress and cancel; the recorder
 * reports failure and the time limit. finishRecording ends a started recording at most once,
 * guarded by the recording flag. It stops the recorder, deletes the file when cancelled and hands
 * the outcome to the controller.
 */
package olx.com.delorean.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

import olx.com.delorean.listeners.HoldingButtonController;
import olx.com.delorean.view.ImageToggleButton;
import olx.com.delorean.view.holdingButton.HoldingButtonCallback;
import olx.com.delorean.view.holdingButton.HoldingButtonLayout;

/**
 * Send button of the chat input with voice messages on: a click sends the typed text, and holding
 * it records a voice message that is kept on release or dropped when slid away to cancel.
 */
public class TextAndVoiceMsgSendButton extends ImageToggleButton implements View.OnClickListener,
        HoldingButtonCallback, VoiceRecorder.RecorderListener {

    /**
     * Cap passed to the recorder: 120000 ms, that is two minutes.
     */
    private static final int MAX_RECORDING_MILLIS = 120000;
    /**
     * Button state in which a click hides the controller and a hold cannot start.
     */
    private static final int STATE_TEXT = 2;

    private final VoiceRecorder recorder = new VoiceRecorder(MAX_RECORDING_MILLIS, this);
    private HoldingButtonController controller;
    private String recordedFilePath;
    private long recordStartTime;
    private boolean recording;

    public TextAndVoiceMsgSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setHoldingButtonProperties(HoldingButtonLayout holdingButtonLayout) {
        holdingButtonLayout.setButtonEnabled(true);
        // A hold can start in any state except the text state.
        holdingButtonLayout.setReadinessProvider(() -> getState() != STATE_TEXT);
        holdingButtonLayout.addCallback(this);
    }

    public void setSendButtonActionListener(HoldingButtonController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller != null && getState() == STATE_TEXT) {
            controller.hide();
        }
    }

    @Override
    public void onHoldStart() {
        // No recording starts without an active controller. Because of this, the later controller
        // calls, which are gated on recording, never reach a null controller.
        if (controller == null || !controller.isActive()) {
            return;
        }
        // The name carries the current millisecond time, so successive recordings get distinct
        // files in the cache directory.
        recordedFilePath = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recordStartTime = System.currentTimeMillis();
        recording = true;
        recorder.startRecording2(recordedFilePath);
        controller.onHoldStart();
        controller.onRelease();
    }

    @Override
    public void onHoldEnd() {
        finishRecording(false);
    }

    @Override
    public void onProgress(float progress, boolean fromHold) {
        if (recording) {
            controller.setProgress(progress, fromHold);
        }
    }

    @Override
    public void onCancel() {
        if (recording) {
            finishRecording(true);
            controller.onCancel();
        }
    }

    @Override
    public void onToggle(boolean on) {
    }

    @Override
    public void onRecordingFailed() {
        // A failure goes through the cancel path, so the partial file is deleted and the
        // controller is told.
        onCancel();
    }

    @Override
    public void onMaxDurationReached() {
        // Reaching the limit keeps the recording, as a normal release does.
        finishRecording(false);
    }

    /**
     * Stops and reports one recording. The duration is measured from hold start: a hold started at
     * 1000 ms and ended at 4500 ms gives 3500. A cancelled recording's file is deleted before the
     * controller gets its path.
     */
    private void finishRecording(boolean cancel) {
        if (!recording) {
            return;
        }
        // Cleared first, so a later end, cancel or limit callback returns early.
        recording = false;
        recorder.stopRecording2();
        long duration = System.currentTimeMillis() - recordStartTime;
        if (cancel) {
            new File(recordedFilePath).delete();
        }
        controller.setStatus(cancel, recordedFilePath, duration);
        controller.reset();
    }
}
