/*
 * Records microphone audio to a file with one MediaRecorder at a time and reports failures and the
 * duration cap to an optional listener. startRecording2 sets up a fresh recorder for the path,
 * releasing any earlier one, then prepares and starts it. stopRecording2 stops the recorder and
 * always releases it. The cap given to the constructor is handed to MediaRecorder, and reaching it
 * is reported through onInfo.
 */
package olx.com.delorean.chat;

import android.media.MediaRecorder;

import com.zenvovik.xmppchat.utils.Logger2;

public class VoiceRecorder implements MediaRecorder.OnInfoListener{
    private MediaRecorder recorder;
    /**
     * Passed to MediaRecorder.setMaxDuration, so it is in milliseconds; zero or a negative value
     * turns the limit off.
     */
    private final int maxDuration;
    private RecorderListener listener;

    public VoiceRecorder(int maxDuration, RecorderListener recorderListener){

        this.maxDuration = maxDuration;
        listener = recorderListener;
    }

    /**
     * A null or empty path returns false and changes nothing. The setters follow MediaRecorder's
     * required order: audio source before output format, then output file and encoder, all before
     * prepare.
     */
    private boolean prepareRecorder(String audioFilePath) {
        Logger2.debug("MediaRecorder: initRecorder()");
        if (org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) audioFilePath)) {
            Logger2.error("MediaRecorder: audioFilePath is not correct!!!");
            return false;
        }

        releaseRecorder();
        recorder = new MediaRecorder();
        recorder.setOnInfoListener(this);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(audioFilePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setMaxDuration(maxDuration);
        return true;
    }


    /**
     * If prepare or start fails, the listener is notified and the recorder is released and set to
     * null, so a later stopRecording2 does nothing.
     */
    public void startRecording2(String audioFilePath) {
        Logger2.debug("MediaRecorder: startRecording(), audioFilePath: " + audioFilePath);
        if (!prepareRecorder(audioFilePath)) return;

        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("MediaRecorder: prepare() Failed!!!");
            notifyRecordingError();
            releaseRecorder();
        }
    }


    /**
     * Only the max-duration event is forwarded. MediaRecorder stops recording by itself at that
     * point, but the recorder is kept until stopRecording2 releases it.
     */
    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int i1) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            notifyMaxDurationReached();
        }
    }

    /**
     * stop can throw, for example when it is called too soon after start. The finally block
     * releases the recorder either way.
     */
    public void stopRecording2() {
        Logger2.debug("MediaRecorder: stopRecording()");
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error("MediaRecorder: Stop() Failed!!!");
            } finally {
                releaseRecorder();
            }
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
    
    private void notifyRecordingError() {

        if(listener!=null) {
            listener.onRecordingFailed();
        }
    }
    private void notifyMaxDurationReached() {

        if(listener!=null) {
            listener.onMaxDurationReached();
        }
    }



    public interface RecorderListener {
        void onRecordingFailed();
        void onMaxDurationReached();
    }
}
