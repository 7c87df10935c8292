/*
 * Wraps one native transcoding context, held as a long handle. The constructor creates it from
 * input and output paths plus a Strategy, start and stop drive it, and destroy frees it and zeroes
 * the handle. After destroy, start, stop and setOpt return -1012 instead of touching native code.
 * Progress, error and completion events reported through onTranscodeEvent are posted to the main
 * looper, so the listener runs on the main thread.
 */
package com.dallevex.transcoder;

import android.os.Handler;
import android.os.Looper;

public class HYCTranscoder {
    static {
        System.loadLibrary("transcoder");
    }
    public static class Priority {
        public static final int TCPRIORITY_AUTO = 0;
        public static final int TCPRIORITY_SPEED = 1;
        public static final int TCPRIORITY_QUALITY = 2;
        public static final int TCPRIORITY_SIZE = 3;
    }
    /**
     * IGNORE_ALL is 3, numerically IGNORE_VIDEO | IGNORE_AUDIO (1 | 2).
     */
    public static class IgnoreFlag {
        public static final int IGNORE_NONE = 0;
        public static final int IGNORE_VIDEO = 1;
        public static final int IGNORE_AUDIO = 2;
        public static final int IGNORE_ALL = 3;
    }
    /**
     * The only input to the public constructor: mPriority takes a Priority value and mIgnoreFlag
     * an IgnoreFlag value, and both are passed to native code as they are.
     */
    public static class Strategy {
        public int mPriority;
        public int mIgnoreFlag;
    }

    public interface OnTCListener {
        void onTranscodeProgress(int percent);
        void onTranscodeCompleted(int taskId);
        void onTranscodeError(int errCode);
        void onTranscodeCanceled();
    }

    private native long nativeCreate(String input, String output, HYCAttributes encodeAttr, HYCAttributes decodeAttr, HYCAttributes transAttr);

    private native long nativeCreate2(String input, String output, int priority, int ignoreFlag);

    private native void nativeDestroy(long ctx);

    private native int nativeStart(long ctx);

    private native int nativeStop(long ctx);

    private native int nativeSetOpt(long ctx, HYCAttributes opt);

    private native int nativeGetOpt(long ctx, HYCAttributes opt);

    public final String TAG = "[TC]";
    public OnTCListener mListener;
    /**
     * Native handle, where 0 means not created or already destroyed. start, stop, setOpt and
     * destroy check it before any native call.
     */
    public long mNativeContext;
    /**
     * Bound to the main looper when the object is constructed, so the object can be built on any
     * thread.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    public HYCTranscoder(String input, String output, Strategy strategy) {
        // strategy must not be null, since its fields are read here. A zero result from
        // nativeCreate2 leaves start and stop returning -1012.
        mNativeContext = nativeCreate2(input, output, strategy.mPriority, strategy.mIgnoreFlag);
        HYCLog.info(TAG, "HYCTranscoder ctx="+mNativeContext);
    }

    public static HYCTranscoder create(String input, String output, Strategy strategy) {
        return new HYCTranscoder(input, output, strategy);
    }

    /**
     * A non-zero native status is only logged; the attributes object is returned either way.
     */
    private HYCAttributes getOpt() {
        HYCLog.info(TAG, "getOpt ctx="+mNativeContext);
        HYCAttributes attr = new HYCAttributes();
        int ret = nativeGetOpt(mNativeContext, attr);
        if (ret != 0) {
            HYCLog.error(TAG, "getOpt failed status="+ret);
        }
        return attr;
    }

    private int setOpt(HYCAttributes attr) {
        HYCLog.info(TAG, "setOpt ctx="+mNativeContext + " attr="+attr);
        if (mNativeContext != 0) {
            return nativeSetOpt(mNativeContext, attr);
        } else {
            return -1012;
        }
    }
    /**
     * Zeroing the handle makes a second destroy a no-op and makes later start or stop calls return
     * -1012.
     */
    public void destroy() {
        HYCLog.info(TAG, "destroy ctx="+ mNativeContext);
        if (mNativeContext != 0) {
            nativeDestroy(mNativeContext);
            mNativeContext = 0;
        }
    }

    /**
     * arg1 carries the percent, task id or error code, depending on eventType, and arg2 is not
     * read. mListener is read when the Runnable runs on the main thread, not when the event
     * arrives.
     */
    public void onTranscodeEvent(final int eventType, final int arg1, final int arg2) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (eventType) {
                    case InnerDefine.TCEventType.TCEVENT_PROGRESS:
                        if (mListener != null) {
                            mListener.onTranscodeProgress(arg1);
                        }
                        break;
                    case InnerDefine.TCEventType.TCEVENT_ERROR:
                        if (mListener != null) {
                            mListener.onTranscodeError(arg1);
                        }
                        break;
                    case InnerDefine.TCEventType.TCEVENT_COMPLETED:
                        if (mListener != null) {
                            mListener.onTranscodeCompleted(arg1);
                        }
                        break;
                    default:
                        HYCLog.error(TAG, "onTranscodeEvent unSupport type="+eventType+" arg1="+arg1);
                        break;
                }
            }
        });
    }

    public void setListener(OnTCListener listener) {
        HYCLog.info(TAG, "setListener " + listener);
        mListener = listener;
    }

    public int start() {
        HYCLog.info(TAG, "start ctx="+mNativeContext);
        if (mNativeContext != 0) {
            return nativeStart(mNativeContext);
        } else {
            return -1012;
        }
    }

    public int stop() {
        HYCLog.info(TAG, "stop ctx="+mNativeContext);
        if (mNativeContext != 0) {
            return nativeStop(mNativeContext);
        } else {
            return -1012;
        }
    }


}
