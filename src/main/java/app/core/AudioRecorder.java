package app.core;

import android.media.MediaRecorder;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;

import java.io.File;

/**
 * The microphone recorder the web pages drive: prepare, start, then stop (which posts
 * {@link RecordEndEvent} with the file and its length) or cancel (which drops the file), and
 * release. One recording at a time, to an AAC file in the app's cache folder.
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";

    private static final AudioRecorder sInstance = new AudioRecorder();

    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartTime;
    private boolean mRecording;

    public static AudioRecorder getInstance() {
        return sInstance;
    }

    /**
     * A recording finished: the file it was written to and its length in milliseconds.
     */
    public static class RecordEndEvent {
        public final String filePath;
        public final long duration;

        public RecordEndEvent(String filePath, long duration) {
            this.filePath = filePath;
            this.duration = duration;
        }
    }

    public synchronized void prepare() {
        release();
        mFilePath = new File(BaseApp.gContext.getCacheDir(), "audio_record_" + System.currentTimeMillis() + ".aac").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
        } catch (Exception e) {
            KLog.error(TAG, "prepare failed: " + e);
            release();
        }
    }

    public synchronized void start() {
        if (mRecorder == null || mRecording) {
            return;
        }
        try {
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            mRecording = true;
        } catch (Exception e) {
            KLog.error(TAG, "start failed: " + e);
        }
    }

    public synchronized void stop() {
        if (!stopRecording()) {
            return;
        }
        ArkUtils.send(new RecordEndEvent(mFilePath, System.currentTimeMillis() - mStartTime));
    }

    public synchronized void cancel() {
        if (stopRecording() && mFilePath != null) {
            new File(mFilePath).delete();
        }
    }

    public synchronized void release() {
        if (mRecorder != null) {
            stopRecording();
            mRecorder.release();
            mRecorder = null;
        }
    }

    private boolean stopRecording() {
        if (mRecorder == null || !mRecording) {
            return false;
        }
        mRecording = false;
        try {
            mRecorder.stop();
            return true;
        } catch (Exception e) {
            // a recording stopped right after its start has no data
            KLog.error(TAG, "stop failed: " + e);
            return false;
        }
    }
}
