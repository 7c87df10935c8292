/*
 * Wraps a native RTSP push session from the rtspuser library. The constructor creates the native
 * object; configureVideo and configureAudio set the stream parameters, start opens the session,
 * pushData sends encoded audio or video buffers, and stop and release end it. Enum arguments are
 * passed to native code as ordinals. The native code reports session start and stop through the
 * nativeCallback methods, which post the calls to PushSessionCallback on mCallbackHandler. Log
 * lines from the library go through the static sLogCallback, which is shared by all instances.
 */
package com.dallevex.rtspuer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;

import app.core.LogHelper2;

public class Rtspuser {

    public static final String TAG = "Rtspuser";
    public static final LibraryLoader LOADER = new LibraryLoader("rtspuser");


    public Handler mCallbackHandler;

    public long mNativeObject;

    public boolean mFirstLoadFailTips = false;

    public PushSessionCallback mSessionCallback;

    public Runnable mCallbackTask;


    public Rtspuser() {
        this(null);
    }

    /**
     * If the library can't load, this returns early and leaves mNativeObject at 0, so every later
     * method returns false or does nothing.
     */
    public Rtspuser(Handler handler) {
        if (!isAvailable0()) {
            return;
        }
        mNativeObject = nativeSetup();
        mCallbackHandler = (null != handler ? handler : new Handler(Looper.getMainLooper()));
    }

    /**
     * Requires both the loaded library and a native object that hasn't been released.
     */
    private boolean isAvailable() {
        boolean isAvailable = LOADER.isAvailable();
        if (!isAvailable && !mFirstLoadFailTips) {
            mFirstLoadFailTips = true;
            Log.e(TAG, "load rtspuser lib fail");
        }
        return isAvailable && (mNativeObject != 0);
    }

    /**
     * Used only in the constructor, before mNativeObject exists.
     */
    private boolean isAvailable0() {
        boolean isAvailable = LOADER.isAvailable();
        if (!isAvailable && !mFirstLoadFailTips) {
            mFirstLoadFailTips = true;
            Log.e(TAG, "load rtspuser lib fail");
        }
        return isAvailable;
    }

    public boolean isRunning() {
        if (!isAvailable()) {
            return false;
        }
        return nativeIsRunning(mNativeObject);
    }

    public void setSessionCallback(PushSessionCallback callback) {
        mSessionCallback = callback;
    }

    public boolean start(String context) {
        return start(context, TransType.QUIC);
    }

    public boolean start(String context, TransType type) {
        if (!isAvailable()) {
            return false;
        }
        // Native code receives the ordinal (TCP 0, UDP 1, QUIC 2), so reordering TransType changes
        // which transport is used.
        return nativeStart(mNativeObject, context, type.ordinal());
    }

    public void configureVideo(VideoEncodeType type, int bps) {
        if (!isAvailable()) {
            return;
        }
        // Only the codec ordinal and bitrate are given here; the three parameter-set buffers are
        // passed as null.
        nativeConfigureVideo(mNativeObject, type.ordinal(), bps, null, null, null);
    }

    public void configureAudio(int bps, int sampleRate, int channelCount, int aacProfile, boolean hasAdts) {
        if (!isAvailable()) {
            return;
        }
        nativeConfigureAudio(mNativeObject, bps, sampleRate, channelCount, aacProfile, hasAdts);
    }

    /**
     * Sends the bytes from position to limit. For example, position 4 and limit 100 give offset 4
     * and size 96.
     */
    public boolean pushData(StreamType streamType, ByteBuffer buffer, long timestamp) {
        if (!isAvailable()) {
            LogHelper2.error(TAG, "pushData " + streamType + "is not Available!");
            return false;
        }
        int offset = buffer.position();
        int size = buffer.limit() - buffer.position();

        // A buffer with nothing between position and limit is rejected before the native call.
        if (size <= 0) {
            LogHelper2.error(TAG, "pushData " + streamType + " buffer.limit() " + buffer.limit() + " is mix than buffer.position() " + buffer.position());
            return false;
        }
        if (!nativePushData(mNativeObject, streamType.ordinal(), buffer, offset, size, timestamp)) {
            LogHelper2.info(TAG, "pushData " + streamType + " res is false");
            return false;
        }
        return true;
    }

    public void stop() {
        if (!isAvailable()) {
            return;
        }
        nativeStop(mNativeObject);
    }

    public void release() {
        if (!isAvailable()) {
            LogHelper2.infoFormat(TAG, "Rtspuser release->isAvailable return:%s", this);
            return;
        }
        LogHelper2.infoFormat(TAG, "Rtspuser release->nativeRelease:%s", this);
        // Zeroed after the native release, so later calls, including finalize, skip it.
        nativeRelease(mNativeObject);
        mNativeObject = 0;
    }

    private void nativeCallbackSessionStart(final int code) {
        if (null == mSessionCallback) {
            return;
        }
        if (mNativeObject == 0) {
            return;
        }
        // Each event is posted as its own task, so a stop arriving before a queued start has run
        // does not drop it.
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (null == mSessionCallback) {
                    return;
                }
                mSessionCallback.onSessionStart(Rtspuser.this, code);
            }
        };
        // Posted without a token, and release removes nothing from the handler, so a queued event
        // can still be delivered after release.
        mCallbackHandler.post(mCallbackTask);
    }

    private void nativeCallbackSessionStop(final int code) {
        if (null == mSessionCallback) {
            return;
        }
        if (mNativeObject == 0) {
            return;
        }
        mCallbackTask = new Runnable() {
            @Override
            public void run() {
                if (null == mSessionCallback) {
                    return;
                }
                mSessionCallback.onSessionStop(Rtspuser.this, code);
            }
        };
        mCallbackHandler.post(mCallbackTask);
    }

    /**
     * Frees the native object if release was never called.
     */
    @Override
    public void finalize() throws Throwable {
        LogHelper2.infoFormat(TAG, "finalize Rtspuser:%s", this);
        release();
        super.finalize();
    }

    /**
     * Does nothing if the library can't load. Otherwise it stores the callback before registering
     * with native code, so lines that arrive right away find it.
     */
    public static void setLogCallback(LogCallback callback) {
        if (!LOADER.isAvailable()) {
            return;
        }
        Rtspuser.sLogCallback = callback;
        nativeSetLogCallback();
    }


    /**
     * Static, so every Rtspuser instance and the native log hook share this one callback.
     */
    public static LogCallback sLogCallback;

    /**
     * Installs the default logger only if no callback has been set yet.
     */
    public static void initSimpleLogCallback() {
        if (sLogCallback == null) {
            setLogCallback(new SimpleLogCallback());
        }
    }

    public static void nativeCallbackLog(String log) {
        // Read once into a local, so a concurrent change between the null check and the call can't
        // pass null.
        LogCallback callback = sLogCallback;
        if (null == callback) {
            return;
        }
        callback.onLogCallback(log);
    }

    private native long nativeSetup();

    private native boolean nativeIsRunning(long nativeObject);

    private native boolean nativeStart(long nativeObject, String url, int type);

    private native void nativeConfigureVideo(long nativeObject, int type, int bps, ByteBuffer sps, ByteBuffer pps, ByteBuffer vps);

    private native void nativeConfigureAudio(long nativeObject, int bps, int sampleRate, int channelCount, int acc_prolfile, boolean hasadts);

    private native boolean nativePushData(long nativeObject, int streamType, ByteBuffer buffer, int offset, int size, long timestamp);

    private native void nativeStop(long nativeObject);

    private native void nativeRelease(long nativeObject);

    public static native void nativeSetLogCallback();
}
