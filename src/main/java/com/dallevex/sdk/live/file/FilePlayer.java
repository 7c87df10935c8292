/*
 * Plays an audio file through a native player context and reports status and progress through the
 * IPlayer listeners. startPlayback creates the context with this object as its event target, reads
 * the total duration and starts play, and stopPlayback stops and releases it. mRunning tells
 * whether nativeCtxPointer holds a live context.
 */
package com.dallevex.sdk.live.file;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class FilePlayer extends IPlayer {
    public long nativeCtxPointer;

    public FilePlayer(long id) {
        YCLog.debug(this, "FilePlayer " + id);
        idx = id;
        mRunning = new AtomicBoolean(false);
        // The handlers are still null here, so this IDLE status is only recorded in
        // mPlaybackStatus and logged.
        setAndSendStatus(STATUS_IDLE, ERROR_NO_ERROR);
    }

    private native long MediaJobAudioPlayerCreate(Object obj, byte[] path, int flags);

    private native int MediaJobAudioPlayerGetTotalDuration(long player);

    private native int MediaJobAudioPlayerPause(long player);

    private native int MediaJobAudioPlayerPlay(int offset, int direction, long player);

    private native int MediaJobAudioPlayerReadUserData(long player);

    private native int MediaJobAudioPlayerRelease(long player);

    private native int MediaJobAudioPlayerResume(long player);

    private native int MediaJobAudioPlayerSeek(int offset, long player);

    private native int MediaJobAudioPlayerSetAvailableFileLength(int len, long player);

    private native int MediaJobAudioPlayerStop(long player);

    private void onAudioPlayerEvent(int type, int arg2, int arg3, int duration, int arg5, int arg6, int arg7) {
        YCLog.debug(this, "OnAudioPlayerEvent %d %d %d %d %d %d %d", type, arg2, arg3, duration, arg5, arg6, arg7);
        if (type == 1) {
            if (mProgressUpdateHandler != null) {
                // The position as a percentage of duration: arg2 1500 with duration 6000 gives 25.
                // A duration of 0 makes the float division infinite or NaN, and the int cast turns
                // that into Integer.MAX_VALUE or 0.
                int progress = (int) ((float) arg2 / duration * 100.0F);
                mProgressUpdateHandler.onProgressUpdate(idx, progress, arg2);
            }
        } else if (type == 3) {
            YCLog.debug(this, "Status::Playback finished");
            setAndSendStatus(STATUS_PLAYBACK_FINISHED, ERROR_NO_ERROR);
        }
    }

    public static void postAudioPlayerEvent(Object obj, int type, int arg2, int arg3, int duration, int arg5, int arg6, int arg7) {
        // The cast throws ClassCastException for any object that is not a FilePlayer, and a null
        // obj is ignored.
        FilePlayer player = (FilePlayer) obj;
        if (player != null) {
            player.onAudioPlayerEvent(type, arg2, arg3, duration, arg5, arg6, arg7);
        }
    }

    public boolean startPlayback(String filename) {
        // getAndSet marks the player running. If it already was, the previous context is torn down
        // before its pointer is overwritten.
        if (mRunning.getAndSet(true)) {
            MediaJobAudioPlayerStop(nativeCtxPointer);
            MediaJobAudioPlayerRelease(nativeCtxPointer);
        }
        nativeCtxPointer = MediaJobAudioPlayerCreate(this, filename.getBytes(), 0);
        int duration = MediaJobAudioPlayerGetTotalDuration(nativeCtxPointer);
        YCLog.debug(this, "Duration %d", duration);
        // Play starts from offset 0 with the duration as its second argument. Native return codes
        // go unchecked, so this method always returns true.
        MediaJobAudioPlayerPlay(0, duration, nativeCtxPointer);
        setAndSendStatus(STATUS_START, ERROR_NO_ERROR);
        return true;
    }

    @Override
    public void stopPlayback() {
        if (!mRunning.get()) {
            return;
        }
        YCLog.debug(this, "StopPlayback");
        MediaJobAudioPlayerStop(nativeCtxPointer);
        MediaJobAudioPlayerRelease(nativeCtxPointer);
        mRunning.set(false);
        setAndSendStatus(STATUS_STOP, ERROR_NO_ERROR);
    }
}
