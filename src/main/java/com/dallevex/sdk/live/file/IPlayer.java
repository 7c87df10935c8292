/*
 * Base player type holding the status and error codes, the listener interfaces and the shared
 * status-reporting path. setAndSendStatus records a status and forwards it, with the player index,
 * to the status handler and then the manager handler, each only if set. stopPlayback, pause and
 * resume do nothing here, and FilePlayer overrides only stopPlayback.
 */
package com.dallevex.sdk.live.file;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.concurrent.atomic.AtomicBoolean;

public class IPlayer {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 2;
    public static final int STATUS_PLAYBACK_FINISHED = 3;
    public static final int STATUS_ERROR = 101;
    public static final int STATUS_RELEASE_ME = 100;

    public static final int ERROR_OPEN_FILE_FAIL = -1;
    public static final int ERROR_AUDIOENGINE_ERROR = -2;
    public static final int ERROR_STUDIO_REPLAY_PREPARE_ERROR = -3;
    public static final int ERROR_STUDIO_PLAYBACK_ERROR = -4;
    /**
     * Passed as the error code with statuses that carry no error.
     */
    public static final int ERROR_NO_ERROR = -100;

    public long idx = 0;
    public int mPlaybackStatus;
    /**
     * Null until a subclass assigns it, as FilePlayer's constructor does; isRunning throws
     * NullPointerException before that.
     */
    public AtomicBoolean mRunning = null;
    public IPlayerStatusUpdate mPlayerStatusUpdateHandler = null;
    public IProgressUpdate mProgressUpdateHandler = null;
    public IPlayerManagerUpdate mPlayerManagerUpdateHandler = null;

    public interface IPlayerStatusUpdate {
        void onStatusUpdate(long idx, int status, int errCode);
    }

    public interface IDownloadStatusUpdate {
        void onDownloadStatusUpdate(long idx, int progress);
    }

    public interface IProgressUpdate {
        void onProgressUpdate(long idx, int progress, int position);
    }

    public interface IPlayerManagerUpdate {
        void onUpdate(long idx, int status, int errorCode);
    }

    public long getIndex() {
        return idx;
    }

    public boolean isRunning() {
        return mRunning.get();
    }

    public void stopPlayback() {

    }

    public void pause() {

    }

    public void resume() {

    }

    /**
     * Only logs; nothing is released here.
     */
    public void releasePlayer() {
        YCLog.debug(this, "Relase Handler and HandlerThread thread");
    }

    public void setAndSendStatus(int status, int errorCode) {
        YCLog.debug(this, "status change " + status);
        mPlaybackStatus = status;
        // Both handlers are called synchronously on the caller's thread, after mPlaybackStatus is
        // updated.
        if (mPlayerStatusUpdateHandler != null) {
            mPlayerStatusUpdateHandler.onStatusUpdate(idx, status, errorCode);
        }

        if (mPlayerManagerUpdateHandler != null) {
            mPlayerManagerUpdateHandler.onUpdate(idx, status, errorCode);
        }
    }

    public void setStatusUpdateHandler(IPlayerStatusUpdate cb) {
        mPlayerStatusUpdateHandler = cb;
    }

    public void setProgressUpdateHandler(IProgressUpdate cb) {
        mProgressUpdateHandler = cb;
    }

    public void setPlayerManagerUpdateHandler(IPlayerManagerUpdate cb) {
        mPlayerManagerUpdateHandler = cb;
    }
}
