/*
 * Records audio to a file through a native recorder and relays its events to an
 * IRecordLocalFileListener. startRecordToFile stores the listener, uid and filename, then creates
 * and starts the native recorder via ThreadPool. stopRecordToFile stops and releases the recorder
 * there and later reports the file name. The native recorder is created with this object, and the
 * static post methods take that object back to route progress and stop updates to it, mostly by
 * posting to the main looper. The static flags sStart and sStop are shared by every instance, so
 * across all of them only one start and one stop can be in progress at a time.
 */
package com.dallevex.sdk.live.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dallevex.sdk.live.AudioRecPermissionDet;
import com.dallevex.sdk.live.utils.ThreadPool;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class FileRecorder {

    public String mFilename;
    public long mCtx = 0;
    public IRecordLocalFileListener mCb = null;
    public long mUid = 0;
    /**
     * This value is passed to the native create as its duration limit, so setMaxDuration must run
     * before startRecordToFile to take effect.
     */
    public int mMaxDuration = 60 * 1000;
    public int mRecDuration = 0;
    public static final String VOICE_EXT = ".aud";
    public int mStopReason = 0;
    public static final int RECORDER_STARTED = 1;
    public static final int RECORDER_STOPPED = 0;
    public static final int RECORDER_FULL = 2;
    /**
     * Listener callbacks posted here run on the main thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    public static final AtomicBoolean sStart = new AtomicBoolean();
    public static final AtomicBoolean sStop = new AtomicBoolean();
    public static AudioRecPermissionDet mRecPermissionDeter = null;
    public static final int ERROR_INIT_RECORD_DEVICE = 401;

    private native long MediaJobAudioRecorderCreate(Object obj, byte[] filename, int duration, int arg3);

    private native int MediaJobAudioRecorderGetRecordDuration(long ctx);

    private native int MediaJobAudioRecorderRelease(long ctx);

    private native int MediaJobAudioRecorderStart(long ctx);

    private native int MediaJobAudioRecorderStop(long ctx);

    /**
     * Recorder录音事件回调
     */
    public interface IRecordLocalFileListener {
        /**
         * In the calls shown, status is RECORDER_STARTED, RECORDER_STOPPED or RECORDER_FULL.
         * duration is always -1, and fileName is empty except on the stop event.
         */
        void onRecordEvent(int status, long uid, int duration, String fileName);

        void onVolumeUpdate(int db);

        void onRecordTimeUpdate(int timeInMs);

        void onRecordStopTime(int timeInMs);

        void onError(int errCode);
    }

    public static String getVoicePath(String prefix, String filename) {
        if (filename != null) {
            // Only the part after the last separator is kept: prefix "/rec/" with "a/b.aud" gives
            // "/rec/b.aud". A null filename leaves just the prefix.
            int pos = filename.lastIndexOf(File.separatorChar);
            if (pos != -1) {
                filename = filename.substring(pos + 1);
            }
        } else {
            filename = "";
        }
        return prefix + filename;
    }

    public static boolean isRecordStarted() {
        return sStart.get();
    }

    public static void postAudioRecorderProcessEvent(Object obj, int timeInMs, float volume) {
        FileRecorder recorder = (FileRecorder) obj;
        if (recorder != null) {
            recorder.updateVolume(volume);
            recorder.updateRecordTime(timeInMs);
        }
    }

    public static void postAudioRecorderStopEvent(Object obj, int errCode, int currentTime) {
        FileRecorder recorder = (FileRecorder) obj;
        if (recorder != null) {
            // The stop time is posted to the main thread while setStop notifies the listener
            // directly on the calling thread, so RECORDER_FULL can reach it before
            // onRecordStopTime.
            recorder.updateRecordStopTime(currentTime);
            recorder.setStop(errCode, currentTime);
        }
    }

    public static boolean recordPermission(Context context) {
        // The detector is created once and shared. Both checks must pass, and the second is
        // skipped when the first fails.
        if (mRecPermissionDeter == null) {
            mRecPermissionDeter = new AudioRecPermissionDet();
        }

        boolean status = mRecPermissionDeter.IsRecordPermitCase0(context);
        if (!status) {
            return false;
        }

        status = mRecPermissionDeter.IsRecordPermitCase1();
        if (!status) {
            return false;
        }

        return true;
    }

    private void setStop(int errCode, int currentTime) {
        YCLog.debug(this, "SetStop errCode %d duration %d", errCode, currentTime);
        mStopReason = errCode;
        mRecDuration = currentTime;
        if (mCb != null) {
            // Unlike the other callbacks, this one is not posted to sMainHandler. It neither
            // releases the native recorder nor clears sStart, which stays set until
            // stopRecordToFile runs.
            mCb.onRecordEvent(RECORDER_FULL, mUid, -1, "");
        }
    }

    private void updateRecordStopTime(final int timeInMs) {
        YCLog.debug(this, "Update Stop Time " + timeInMs);
        if (mCb != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCb.onRecordStopTime(timeInMs);
                }
            });
        }
    }

    private void updateRecordTime(final int timeInMs) {
        YCLog.debug(this, "Update RecordTime " + timeInMs);
        if (mCb != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCb.onRecordTimeUpdate(timeInMs);
                }
            });
        }
    }

    private void updateVolume(float voice) {
        YCLog.debug(this, "Update volume " + voice);
        if (mCb != null) {
            final float volume = voice;
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Scales the native volume by 100 and truncates, so 0.427 becomes 42.
                    mCb.onVolumeUpdate((int) (volume * 100));
                }
            });
        }
    }

    public int getRecDuration() {
        return mRecDuration;
    }

    public void setMaxDuration(int duration) {
        if (duration == -1) {
            // -1 means no limit and maps to Integer.MAX_VALUE; any other value is stored as given.
            mMaxDuration = Integer.MAX_VALUE;
        } else {
            mMaxDuration = duration;
        }
    }

    private String doStopRecord(String filename) {
        // The filename argument is only logged; the returned name is mFilename from
        // startRecordToFile.
        YCLog.debug(this, "Stop Recorder To File %s", filename);
        MediaJobAudioRecorderStop(mCtx);
        MediaJobAudioRecorderRelease(mCtx);
        return mFilename;
    }

    private void doStartRecord(final int uid, final String filename, final IRecordLocalFileListener cb) {
        mCtx = MediaJobAudioRecorderCreate(this, filename.getBytes(), mMaxDuration, uid);
        int code = MediaJobAudioRecorderStart(mCtx);
        // -960 from the native start is reported as ERROR_INIT_RECORD_DEVICE through mCb, and no
        // start event follows; the native recorder is released and sStart is cleared.
        if (code == -960) {
            // The error is delivered through mCb on the calling thread rather than posted to
            // sMainHandler.
            MediaJobAudioRecorderRelease(mCtx);
            sStart.set(false);
            if (mCb != null) {
                mCb.onError(ERROR_INIT_RECORD_DEVICE);
            }
            return;
        }
        if (cb != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    cb.onRecordEvent(RECORDER_STARTED, uid, -1, "");
                }
            });
        }
    }

    /**
     * 启动录音到文件
     */
    public void startRecordToFile(final int uid, final String filename, final IRecordLocalFileListener cb) {
        // compareAndSet lets only one start proceed while sStart is set. A call made meanwhile is
        // dropped, and its listener gets no event.
        if (sStart.compareAndSet(false, true)) {
            YCLog.debug(this, "Start Record To File " + filename);
            mCb = cb;
            mUid = uid;
            mFilename = filename;
            ThreadPool.asyncRun(new Runnable() {
                @Override
                public void run() {
                    doStartRecord(uid, filename, cb);
                }
            });
        }
    }

    /**
     * 停止录音
     */
    public void stopRecordToFile(final String filename) {
        // A stop before any start does nothing. sStop then keeps a second stop from queuing while
        // one is in progress.
        if (!sStart.get()) {
            return;
        }

        if (sStop.compareAndSet(false, true)) {
            ThreadPool.asyncRun(new Runnable() {
                @Override
                public void run() {
                    final String finalFileName = doStopRecord(filename);
                    // Both flags are cleared before the one-second sleep, so a new start can begin
                    // during it. mCb and mUid are read only when the posted runnable runs, so a
                    // restart on this instance in between changes which listener and uid get the
                    // stop event.
                    sStart.set(false);
                    sStop.set(false);
                    SystemClock.sleep(TimeUnit.SECONDS.toMillis(1));
                    if (mCb != null) {
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // An exception from the listener is swallowed so the log line
                                // still runs.
                                try {
                                    mCb.onRecordEvent(RECORDER_STOPPED, mUid, -1, finalFileName);
                                } catch (Throwable ignored) {

                                }
                                YCLog.debug(this, "STOP RECORD " + finalFileName);
                            }
                        });
                    }
                }
            });
        }
    }
}
