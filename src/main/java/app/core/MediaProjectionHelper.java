/*
 * Holds one process-wide MediaProjection behind an eagerly created instance. It creates the
 * projection from a screen-capture permission result on the first request and returns the same
 * object after that. Creating, replacing and stopping all synchronize on the lock field, so they
 * do not interleave. A failed creation leaves a readable reason in errorMessage, and a successful
 * one resets it to empty. Stopping tears down the projection and clears the slot, so a later
 * create builds a new one.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class MediaProjectionHelper {
    private static final String TAG = "MediaProjectionHelper";

    public static MediaProjectionHelper getInstance() {
        return instance;
    }

    public MediaProjection getMediaProjection() {
        return mediaProjection;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static final MediaProjectionHelper instance = new MediaProjectionHelper();

    /**
     * Used only as the monitor for the synchronized blocks; its boolean value is never read or
     * changed.
     */
    public final AtomicBoolean lock = new AtomicBoolean();
    public MediaProjection mediaProjection;
    public String errorMessage = "";


    public MediaProjection createMediaProjection(Context context, Intent resultData) {
        synchronized (lock) {
            // Once a projection exists it is returned as is, and the new resultData is not used.
            if (mediaProjection != null) {
                return mediaProjection;
            }

            // Missing input returns null without changing errorMessage.
            if (resultData == null || context == null) {
                LogHelper2.error(TAG, "createMediaProjection,but the resultData is null!!");
                return null;
            }

            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) context.getApplicationContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjectionManager == null) {
                LogHelper2.error(TAG, "createMediaProjection,but the manager is null!!");
                return null;
            }

            try {
                // The result code is always RESULT_OK, so resultData must come from an accepted
                // screen-capture permission request.
                MediaProjection ret = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, resultData);
                if (ret == null) {
                    LogHelper2.errorFormat(TAG, "createMediaProjection, getMediaProjection return null, data=%s", resultData);
                    errorMessage = TAG + ":" + "MediaProjection创建失败";
                    return null;
                }
                LogHelper2.info(TAG, "createMediaProjection return:" + ret);
                // This runs while lock is held; Java monitors are reentrant, so the nested
                // synchronized block does not block.
                setMediaProjection(ret);
                errorMessage = "";
                return ret;

            } catch (Exception e) {
                LogHelper2.error(TAG, "createMediaProjection, get MediaProjection error," + e);
                LogHelper2.errorThrowable(TAG, e);

                // If a projection was stored before the failure, it is still returned instead of
                // null.
                if (mediaProjection != null) {
                    LogHelper2.info(TAG, "createMediaProjection error,but mMediaProjection is not null,return:" + mediaProjection);
                    return mediaProjection;
                }
                errorMessage = TAG + ":" + Log.getStackTraceString(e);
                return null;
            }
        }
    }

    public void setMediaProjection(MediaProjection projection) {
        synchronized (lock) {
            LogHelper2.info(TAG, "setMediaProjection,and mMediaProjection is " + (projection == null ? "null" : "not null"));
            mediaProjection = projection;
        }
    }

    public boolean stopMediaProjection() {
        synchronized (lock) {
            if (mediaProjection != null) {
                try {
                    // Logs the stack trace of a new Throwable to record which caller stopped the
                    // projection.
                    LogHelper2.info(TAG, "stopMediaProjection->stop projection:" + Log.getStackTraceString(new Throwable()));
                    // A failure inside stop() is only logged; the reference is still cleared and
                    // true is returned.
                    try {
                        mediaProjection.stop();
                    } catch (Exception e) {
                        LogHelper2.info(TAG, "stopMediaProjection->Exception:" + Log.getStackTraceString(e));
                    }
                    setMediaProjection(null);
                    return true;
                } catch (Exception throwable) {
                    LogHelper2.errorThrowable(TAG, throwable);
                    return false;
                }
            }
            // False means there was no projection to stop.
            return false;
        }
    }
}
