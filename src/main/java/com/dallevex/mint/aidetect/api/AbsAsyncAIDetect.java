/*
 * Runs an IAiDetect implementation on its own HandlerThread. Public calls on the wrapper are
 * packed into Messages and posted to DetectHandler, which unpacks them on that thread and forwards
 * them to the implementation returned by getImpl(). Results travel back from the implementation to
 * DetectHandler, which is registered as its listener, and then to the wrapper's onDetectResult.
 * That method posts them to mCallHandler when one is set and calls mListener directly otherwise.
 * init must come first: until it runs, or after release, mHandler is null and detect, start, stop
 * and the setters return without effect.
 */
package com.dallevex.mint.aidetect.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

import java.lang.ref.WeakReference;

import app.core.AppContext;
import app.core.LogHelper2;

/**
 * Subclasses only supply the detector through getImpl; threading, message routing and result
 * delivery are handled here.
 */
abstract public class AbsAsyncAIDetect extends AbsAIDetect {
    /**
     * Created in init and set back to null in release; its looper backs mHandler.
     */
    public HandlerThread mHandlerThread;
    public DetectHandler mHandler;
    /**
     * Optional; when set, results are delivered on the thread of this handler's looper instead of
     * the worker thread.
     */
    public Handler mCallHandler;

    @Override
    public void detect(int frameId, HYFaceInfo[] faces, byte[] data, HYDetectCommonNative.DataFormatType dataFormatType, int width, int height, int orientation) {
        if (mHandler == null) {
            Log.e(getTag(), "detect, mHandler == null");
            return;
        }
        // The arguments are boxed into an Object[] in exactly the order handleMessage unpacks them
        // for WHAT_DETECT, so both sides must change together or the casts there will fail.
        mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_DETECT,
                new Object[]{frameId, faces, data, dataFormatType, width, height, orientation}));
    }

    @Override
    public void init(Context context, HYDetectCommonNative.HYDetectMode mode, String subModelPath) {
        if (context == null) {
            LogHelper2.error(getTag(), "init, context == null");
            return;
        }
        // A second init while a thread exists is ignored unless isNeedRestart reports that the
        // sub-model path needs a fresh start, in which case the old thread is torn down first.
        if (mHandlerThread != null || mHandler != null) {
            if (isNeedRestart(subModelPath)) {
                LogHelper2.info(getTag(), "AI detect has init,but subModelPath is change,release and init");
                release();
            } else {
                LogHelper2.error(getTag(), "AI detect has init");
                return;
            }

        }
        LogHelper2.info(getTag(), "AI detect init,AIModeName=" + AiDetectConfig.getDetectNameByMode(getAIMode(),isUsedApu()));
        mHandlerThread = new HandlerThread(getTag());
        mHandlerThread.start();
        // The handler is bound to the new thread's looper, so every message sent below is handled
        // there, one at a time, in the order it was posted.
        mHandler = new DetectHandler(mHandlerThread.getLooper(), this, getTag());
        this.subModelPath = subModelPath;
        // Initialization itself runs on the worker thread; messages sent after this call are
        // handled after it, so start or detect called right after init reach an implementation
        // that has already been initialized.
        mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_INIT,
                new Object[]{context, mode, subModelPath, mUseExtraFace}));
    }

    /**
     * Hook for subclasses; returning false means a repeated init with any path only logs and
     * returns.
     */
    public boolean isNeedRestart(String subModelPath) {
        return false;
    }

    /**
     * Called on the worker thread through DetectHandler. The listener is read again inside the
     * posted Runnable, so a listener cleared before the post runs receives nothing.
     */
    public void onDetectResult(int frameId, int mode, byte[] inputData, int orientation, HYDetectInfo resultInfo) {
        if (mCallHandler != null) {
            mCallHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onDetectResult(frameId, mode, inputData, orientation, resultInfo);
                    }
                }
            });
        } else if (mListener != null) {
            mListener.onDetectResult(frameId, mode, inputData, orientation, resultInfo);
        }
    }

    @Override
    public void release() {
        if (mHandler == null) {
            LogHelper2.error(getTag(), "release, mHandler == null");
            return;
        }
        LogHelper2.info(getTag(), "AI detect release");
        // WHAT_RELEASE is queued before quitSafely, so frames already waiting ahead of it are
        // still handled, then the implementation is released, and only then does the looper exit.
        mHandler.sendEmptyMessage(DetectHandler.WHAT_RELEASE);
        try {
            mHandlerThread.quitSafely();
            // Waits at most 2000 ms; if the thread takes longer, the fields are cleared anyway
            // while the old thread may still be releasing.
            mHandlerThread.join(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mHandlerThread = null;
        mHandler = null;
        // Reset so that a later init followed by start sends WHAT_START again.
        mHasStart = false;
    }

    public void setCallHandler(Handler handler) {
        mCallHandler = handler;
    }

    @Override
    public void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction detectFunction, String subModelPath) {
        // Before init or after release the setting is dropped rather than stored, and subModelPath
        // is then not recorded either.
        if (mHandler != null) {
            this.subModelPath = subModelPath;
            mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_SET_ExtraDetectFunction,
                    new Object[]{enable, detectFunction, subModelPath}));
        }
    }

    @Override
    public void setEnableExtraFace(boolean enable) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_EXTRA_FACE, enable));
        }
    }

    @Override
    public void setMaxFaceCount(int maxFaceCount) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_SET_MAX_FACE, maxFaceCount));
        }
    }

    @Override
    public void start() {
        if (mHandler == null) {
            return;
        }
        // mHasStart is tracked on the calling thread, so repeated start calls send only one
        // WHAT_START; stop mirrors this with WHAT_STOP.
        if (!mHasStart) {
            mHasStart = true;
            mHandler.sendEmptyMessage(DetectHandler.WHAT_START);
        }
    }

    @Override
    public void stop() {
        if (mHandler == null) {
            return;
        }
        if (mHasStart) {
            mHasStart = false;
            mHandler.sendEmptyMessage(DetectHandler.WHAT_STOP);
        }
    }

    @Override
    public void switchSubModelPath(String subModelPath) {
        if (mHandler != null) {
            this.subModelPath = subModelPath;
            mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_SWITCH_SUBMODELPATH,
                    new Object[]{subModelPath}));
        }
    }

    @Override
    public void detect(DetectInputInfo detectInputInfo) {
        if (mHandler == null) {
            Log.e(getTag(), "detect, mHandler == null");
            return;
        }
        if (AppContext.getInstance().isDebugEnabled()) {
            new StringBuilder().append("face detect send msg: ").append(detectInputInfo.frameId).append(", hasMessages=")
                    .append(mHandler.hasMessages(DetectHandler.WHAT_DETECT_2));
        }
        // The DetectInputInfo object itself travels in the message, so changes the caller makes to
        // it before the worker handles the message are seen by the detector.
        mHandler.sendMessage(Message.obtain(mHandler, DetectHandler.WHAT_DETECT_2, detectInputInfo));
    }

    /**
     * Owns mImpl and calls it only from the worker looper; as the implementation's listener it
     * also relays results back to the wrapper.
     */
    public static class DetectHandler extends Handler implements IAiDetect.Listener {
        /**
         * Message codes run consecutively from 0 to 9; handleMessage switches on them.
         */
        public static final int WHAT_INIT = 0;
        public static final int WHAT_START = WHAT_INIT + 1;
        public static final int WHAT_STOP = WHAT_INIT + 2;
        public static final int WHAT_DETECT = WHAT_INIT + 3;
        public static final int WHAT_DETECT_2 = WHAT_INIT + 4;
        public static final int WHAT_RELEASE = WHAT_INIT + 5;
        public static final int WHAT_EXTRA_FACE = WHAT_INIT + 6;
        public static final int WHAT_SET_MAX_FACE = WHAT_INIT + 7;
        public static final int WHAT_SET_ExtraDetectFunction = WHAT_INIT + 8;
        public static final int WHAT_SWITCH_SUBMODELPATH = WHAT_INIT + 9;
        public IAiDetect mImpl;
        /**
         * Held weakly so a queued handler does not keep the wrapper alive.
         */
        public final WeakReference<AbsAsyncAIDetect> mWrapper;
        public String TAG;

        public DetectHandler(Looper looper, AbsAsyncAIDetect detect, String TAG) {
            super(looper);
            mWrapper = new WeakReference<>(detect);
            this.TAG = TAG;
        }

        public void detect(int frameId, HYFaceInfo[] faces, byte[] data, HYDetectCommonNative.DataFormatType dataFormatType, int width, int height, int orientation) {
            if (mImpl != null) {
                mImpl.detect(frameId, faces, data, dataFormatType, width, height, orientation);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the wrapper has been collected, every message, WHAT_RELEASE included, is
            // dropped here.
            AbsAsyncAIDetect detect = mWrapper.get();
            if (detect == null) {
                LogHelper2.error(TAG, "DetectHandler handleMessage mWrapper.get() == null");
                return;
            }
            Object[] args;
            switch (msg.what) {
                case WHAT_INIT: {
                    args = (Object[]) msg.obj;
                    // Unpacks the Object[] built in the wrapper's init: context, mode, sub-model
                    // path, then the extra-face flag.
                    init((Context) args[0], (HYDetectCommonNative.HYDetectMode) args[1], (String) args[2], (boolean) args[3]);
                    break;
                }
                case WHAT_START: {
                    start();
                    break;
                }
                case WHAT_STOP: {
                    stop();
                    break;
                }
                case WHAT_DETECT: {
                    args = (Object[]) msg.obj;
                    detect((int) args[0], (HYFaceInfo[]) args[1], (byte[]) args[2], (HYDetectCommonNative.DataFormatType) args[3], (int) args[4], (int) args[5], (int) args[6]);
                    break;
                }
                case WHAT_RELEASE: {
                    release();
                    break;
                }
                case WHAT_EXTRA_FACE: {
                    setEnableExtraFace((boolean) msg.obj);
                    break;
                }
                case WHAT_SET_MAX_FACE: {
                    setMaxFace((int) msg.obj);
                    break;
                }
                case WHAT_SET_ExtraDetectFunction: {
                    args = (Object[]) msg.obj;
                    setEnableExtraDetectFunction((boolean) args[0], (HYDetectCommonNative.DetectFunction) args[1], (String) args[2]);
                    break;
                }
                case WHAT_SWITCH_SUBMODELPATH: {
                    args = (Object[]) msg.obj;
                    switchSubModelPath((String) args[0]);
                    break;
                }
                case WHAT_DETECT_2:
                    detect((DetectInputInfo) msg.obj);
                    break;
                default:
                    break;
            }
        }

        private void init(Context context, HYDetectCommonNative.HYDetectMode mode, String subModelPath, boolean useExtraFace) {
            AbsAsyncAIDetect detect = mWrapper.get();
            // The implementation is fetched from the wrapper only when none is held yet, and it is
            // kept until release sets it back to null.
            if (mImpl == null && detect != null) {
                mImpl = detect.getImpl();
            }
            if (mImpl == null) {
                LogHelper2.error(TAG, "detectImpl is null");
                return;
            }
            // Hardware and model options are copied from the wrapper before the implementation's
            // own init, so init already sees them.
            mImpl.setCpuApuType(detect.getCpuApuType());
            mImpl.setQcomLibrary(detect.getQcomLibrary());
            mImpl.setEnableHynn(detect.getEnableHynn());
            mImpl.setFace106Model(detect.getFace106Model());
            // Registers this handler as the listener, so results route through onDetectResult
            // below and on to the wrapper.
            mImpl.setListener(this);
            mImpl.setUseExtraFace(useExtraFace);
            mImpl.init(context, mode, subModelPath);
        }

        @Override
        public void onDetectResult(int frameId, int mode, byte[] inputData, int orientation, HYDetectInfo resultInfo) {
            AbsAsyncAIDetect detect = mWrapper.get();
            if (detect != null) {
                detect.onDetectResult(frameId, mode, inputData, orientation, resultInfo);
            }
        }

        private void release() {
            if (mImpl != null) {
                // The listener is detached before release so that no result reaches the wrapper
                // during teardown.
                mImpl.setListener(null);
                mImpl.release();
                mImpl = null;
            } else {
                LogHelper2.info(TAG, "AI release , but mImpl is null");
            }
        }

        private void setMaxFace(int maxFaceCount) {
            if (mImpl != null) {
                mImpl.setMaxFaceCount(maxFaceCount);
            }
        }

        private void setEnableExtraFace(boolean enable) {
            if (mImpl != null) {
                mImpl.setEnableExtraFace(enable);
            }
        }

        private void setEnableExtraDetectFunction(boolean enable, HYDetectCommonNative.DetectFunction detectFunction, String subModelPath) {
            if (mImpl != null) {
                mImpl.setEnableExtraDetectFunction(enable, detectFunction, subModelPath);
            }
        }

        private void start() {
            if (mImpl != null) {
                mImpl.start();
            }
        }

        private void stop() {
            if (mImpl != null) {
                mImpl.stop();
            }
        }

        private void switchSubModelPath(String subModelPath) {
            if (mImpl != null) {
                mImpl.switchSubModelPath(subModelPath);
            }
        }

        private void detect(DetectInputInfo detectInputInfo) {
            if (mImpl != null) {
                mImpl.detect(detectInputInfo);
            }
        }
    }

    /**
     * Called on the worker thread while WHAT_INIT is handled; returns the detector that this
     * wrapper drives.
     */
    public abstract IAiDetect getImpl();

    @Override
    public HYDetectCommonNative.DetectFunction getDetectFunction() {
        return null;
    }
}
