/*
 * Hosts a native game engine inside a React Native view by rendering into a TextureView. The
 * constructor stores the JSON game config, and initView pulls the source path, runtime code and
 * code sizes out of it. When the SurfaceTexture becomes available, the view wraps it in a Surface
 * and queues native initialization on React's JS queue thread, then reports success to JavaScript
 * as an onHYGameStart event. Touch, pause, resume and size changes are captured on the UI thread
 * and forwarded to native code through that same queue, so they keep their order. A Choreographer
 * frame callback calls tick() once per frame between startLoop and stopLoop, and release() shuts
 * the engine down.
 */
package com.dallevex.rngame;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Build;
import android.util.Log;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.dallevex.rngame.jni.FileUtils;
import com.dallevex.rngame.jni.JniHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class HyGameGLSurfaceView extends TextureView implements TextureView.SurfaceTextureListener {
    public static final String TAG = HyGameGLSurfaceView.class.getSimpleName();

    public int mScreenWidth;
    public int mScreenHeight;
    public Surface mSurface;
    public long mLastFrameTime;
    public long mTickCounter;
    public boolean mPaused;
    /**
     * Selects between full native initialization and just rebinding a new Surface to the existing
     * engine; it is cleared only after the first init runnable finishes.
     */
    public boolean mIsFirstCreate = true;
    public String mSourcePath = "";
    public String mRuntimeCode = "";
    public int mSourceType = 0;
    public int mCodeCompSize = 0;
    public int mCodeUnCompSize = 0;

    public String mGameConfig = "";

    /**
     * Handle returned by nativeInit; 0 means no engine exists yet, init failed, or release() has
     * run, and most native calls check it first.
     */
    public long mApp;

    public long mJsContext;

    public ReactApplicationContext mReactContext;
    public Object mParent;
    /**
     * Set true only at the end of the init runnable; touch, key and pause handlers do nothing
     * while it is false.
     */
    public boolean mNativeInitCompleted;
    /**
     * Blocks only new touches (DOWN and POINTER_DOWN); moves, ups and cancels still pass through.
     */
    public boolean mStopHandleTouchAndKeyEvents;

    /**
     * Only one of these two is set by a constructor; when the object form is non-null, its handle
     * overrides mSharedEGLContextHandle during init.
     */
    public android.opengl.EGLContext mSharedEGLContext;
    public long mSharedEGLContextHandle;

    /**
     * Both constructors differ only in how the shared EGL context is given. initView must run last
     * because it parses mGameConfig.
     */
    public HyGameGLSurfaceView(Object parent, ReactApplicationContext reactContext, long jsContext, String gameConfig, android.opengl.EGLContext sharedEGLContext) {
        super(reactContext);
        mApp = 0;

        mReactContext = null;
        mParent = null;

        mNativeInitCompleted = false;
        mStopHandleTouchAndKeyEvents = false;

        mSharedEGLContext = null;
        mSharedEGLContextHandle = 0;

        mParent = parent;
        mReactContext = reactContext;
        mJsContext = jsContext;
        mSharedEGLContext = sharedEGLContext;
        mGameConfig = gameConfig;
        initView();
    }

    public HyGameGLSurfaceView(Object parent, ReactApplicationContext reactContext, long jsContext, String gameConfig, long sharedEGLContextHandle) {
        super(reactContext);
        mApp = 0;

        mReactContext = null;
        mParent = null;

        mNativeInitCompleted = false;
        mStopHandleTouchAndKeyEvents = false;

        mSharedEGLContext = null;
        mSharedEGLContextHandle = 0;

        mParent = parent;
        mReactContext = reactContext;
        mJsContext = jsContext;
        mSharedEGLContextHandle = sharedEGLContextHandle;
        mGameConfig = gameConfig;
        initView();
    }

    public static void dumpMotionEvent(MotionEvent event) {
        // Indexed by the masked action code; codes outside the table print as the number followed
        // by "?".
        String names[] =
                {
                        "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                        "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
                };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        // The low byte is the action code. For POINTER_DOWN (5) and POINTER_UP (6), the bits above
        // it hold the pointer index; for example, action 0x0105 gives code 5 and index 1.
        int actionCode = action & 0xff;
        sb.append("event ACTION_").append(actionCode < names.length ? names[actionCode] : actionCode + "?");
        if (actionCode == 5 || actionCode == 6) {
            sb.append("(pid ").append(action >> 8);
            sb.append(")");
        }
        sb.append("[");
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#").append(i);
            sb.append("(pid ").append(event.getPointerId(i));
            sb.append(")=").append((int) event.getX(i));
            sb.append(",").append((int) event.getY(i));
            if (i + 1 < event.getPointerCount())
                sb.append(";");
        }
        sb.append("]");
        Log.d(TAG, sb.toString());
    }

    private String getContentText() {
        return JniHelper.nativeGetContentText(mApp);
    }

    /**
     * Each touch handler runs on the JS queue thread and drops input that arrives before native
     * init has completed.
     */
    private void handleActionCancel(int[] ids, float[] xs, float[] ys) {
        if (!mNativeInitCompleted) return;
        JniHelper.nativeTouchesCancel(mApp, ids, xs, ys);
    }

    private void handleActionDown(int id, float x, float y) {
        if (!mNativeInitCompleted) return;
        JniHelper.nativeTouchesBegin(mApp, id, x, y);
    }

    private void handleActionMove(int[] ids, float[] xs, float[] ys) {
        if (!mNativeInitCompleted) return;
        JniHelper.nativeTouchesMove(mApp, ids, xs, ys);
    }

    private void handleActionUp(int id, float x, float y) {
        if (!mNativeInitCompleted) return;
        JniHelper.nativeTouchesEnd(mApp, id, x, y);
    }

    private void handleDeleteBackward() {
        JniHelper.nativeDeleteBackward(mApp);
    }

    private void handleInsertText(String text) {
        JniHelper.nativeInsertText(mApp, text);
    }

    private void handleKeyDown(int keyCode) {
        if (!mNativeInitCompleted) return;
        JniHelper.nativeKeyEvent(mApp, keyCode, true);
    }

    private void handleKeyUp(int keyCode) {
        if (!mNativeInitCompleted) return;
        JniHelper.nativeKeyEvent(mApp, keyCode, false);
    }

    private void handleOnPause() {
        if (!mNativeInitCompleted) return;
        JniHelper.nativeOnPause(mApp);
    }

    /**
     * Has no init guard, unlike handleOnPause, because surfaceCreatedImpl calls it before
     * mNativeInitCompleted is set.
     */
    private void handleOnResume() {
        JniHelper.nativeOnResume(mApp);
    }

    /**
     * Reposts itself before ticking unless paused, giving one tick per frame. stopLoop sets
     * mPaused and removes any callback already posted.
     */
    public Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        public void doFrame(long frameTimeNanos) {
            if (!mPaused)
                Choreographer.getInstance().postFrameCallback(this);

            tick();
        }
    };

    /**
     * Choreographer.getInstance() belongs to the calling thread, so the loop runs on whichever
     * thread called startLoop; here that is the JS queue thread.
     */
    private  void scheduleTick() {
        Choreographer.getInstance().postFrameCallback(mFrameCallback);
    }

    private  void startLoop() {
        mPaused = false;
        scheduleTick();
    }

    private  void stopLoop() {
        mPaused = true;
        Choreographer.getInstance().removeFrameCallback(mFrameCallback);
    }

    private void surfaceCreatedImpl(Surface surface) {
        // Cleared on the UI thread before queuing, so handlers that run ahead of the init runnable
        // skip their native calls.
        mNativeInitCompleted = false;
        // Read here on the UI thread and captured by the runnable.
        final float dpi = getResources().getDisplayMetrics().density;

        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mIsFirstCreate) {
                    // On API 21 and later, getNativeHandle returns a long; older releases only
                    // offer the handle from getHandle.
                    long sharedEGLContextHandle = mSharedEGLContextHandle;
                    if (mSharedEGLContext != null) {
                        sharedEGLContextHandle = (Build.VERSION.SDK_INT >= 21) ?
                                mSharedEGLContext.getNativeHandle() : mSharedEGLContext.getHandle();
                    }
                    // mScreenWidth and mScreenHeight come from onSurfaceTextureAvailable, which
                    // sets them just before this runnable is queued.
                    mApp = JniHelper.nativeInit(mParent, getContext(), getContext().getAssets(), mScreenWidth, mScreenHeight, dpi, mJsContext, surface, mGameConfig, mSourceType, mSourcePath, mRuntimeCode, mCodeCompSize, mCodeUnCompSize, new FileUtils(), sharedEGLContextHandle);
                    // The source path and config are blanked once they have been handed to native
                    // code.
                    mSourcePath = "";
                    mSourcePath = "";
                    mGameConfig = "";

                    // Posted to the UI queue thread so the event is emitted there. It reports
                    // success only when the handle is non-zero and native code reports no start
                    // error.
                    mReactContext.runOnUiQueueThread(new Runnable() {

                        @Override
                        public void run() {
                            boolean initSuccess = mApp != 0 && !JniHelper.nativeIsStartError(mApp);
                            onHYGameStart(initSuccess);
                        }
                    });
                } else {
                    // On a surface recreated after a destroy, the same engine is kept and only
                    // given the new Surface.
                    JniHelper.nativeSetSurface(mApp, surface);
                }

                // Runs for both first creation and recreation, restarting the frame loop that
                // surfaceDestroyedImpl stopped.
                handleOnResume();
                startLoop();

                mIsFirstCreate = false;
                mNativeInitCompleted = true;
            }
        });
    }

    private void surfaceDestroyedImpl() {
        // Queued on the same thread as init, so it runs after any pending init. It is skipped when
        // there is no engine.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                if (mApp != 0) {
                    handleOnPause();
                    JniHelper.nativeSetSurface(mApp, null);
                    stopLoop();
                }
            }
        });
    }

    private void tick() {
        if (mApp != 0) {
            JniHelper.tick(mApp);
        }
    }

    public long getApp() {
        return mApp;
    }

    public int getTexture() {
        // Returns 0 when there is no engine.
        if (mApp == 0) {
            return 0;
        }

        return JniHelper.getTexture(mApp);
    }

    /**
     * Missing keys fall back to the opt* defaults (false, "" or 0). The value of "hygFile" is
     * itself a JSON array string whose first element becomes the source path; for example,
     * "[\"main.js\"]" gives "main.js".
     */
    public void initView() {
        boolean isTransparent = false;

        try {
            JSONObject configJson = new JSONObject(mGameConfig);
            isTransparent = configJson.optBoolean("isTransparent");
            String hygFileString = configJson.optString("hygFile");
            mSourceType = configJson.optInt("hygFileType");
            if (hygFileString != null && !hygFileString.isEmpty()) {
                JSONArray sourceJson = new JSONArray(hygFileString);
                mSourcePath = sourceJson.optString(0);
            }
            mRuntimeCode = configJson.optString("runtimeCode");
            mCodeCompSize = configJson.optInt("codeCompSize");
            mCodeUnCompSize = configJson.optInt("codeUnCompSize");
            // The config is re-serialized with "hygFile" and "runtimeCode" emptied; those values
            // reach nativeInit as separate arguments instead.
            configJson.put("hygFile", "");
            configJson.put("runtimeCode", "");
            mGameConfig = configJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // An opaque view is used unless the config asks for transparency.
        this.setOpaque(!isTransparent);
        this.setFocusableInTouchMode(true);
        this.setSurfaceTextureListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onHYGameStart(boolean success) {
        WritableMap event = Arguments.createMap();
        event.putBoolean("isSuccess", success);
        // Assumes the context is a ReactContext and the parent is a View. The event targets the
        // parent's view id, so the parent's JavaScript component receives it.
        ReactContext reactContext = (ReactContext)getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(((View)mParent).getId(), "onHYGameStart", event);
    }

    /**
     * Queued rather than called directly, so the pause is ordered after pending touches and init.
     */
    public void onPause() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                handleOnPause();
            }
        });
    }

    public void onResume() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                handleOnResume();
            }
        });
    }

    public void onSizeChanged(final int w, final int h, final int wOld, final int hOld) {
        super.onSizeChanged(w, h, wOld, hOld);

        // The size is stored right away for a later nativeInit, and it is forwarded to native code
        // only if an engine already exists.
        if (!isInEditMode()) {
            setScreenWidthAndHeight(w, h);

            queueEvent(new Runnable() {
                @Override
                public void run() {
                    if (mApp != 0) {
                        JniHelper.nativeOnSizeChanged(mApp, w, h);
                    }
                }
            });
        }
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        setScreenWidthAndHeight(width, height);
        // A non-null mSurface means a Surface is already bound, so repeated callbacks do not start
        // a second init. onSurfaceTextureDestroyed clears it so the next callback can create a new
        // one.
        if (mSurface == null){
            mSurface = new Surface(surface);
            surfaceCreatedImpl(mSurface);
        }
    }

    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }

        surfaceDestroyedImpl();
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public boolean onTouchEvent(MotionEvent event) {
        // Pointer data is copied into arrays and final locals because the runnables run later on
        // the JS queue thread, after this method returns.
        final int pointCount = event.getPointerCount();
        int[] ids = new int[pointCount];
        float[] xs = new float[pointCount];
        float[] ys = new float[pointCount];

        for (int i = 0; i < pointCount; ++i) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (mStopHandleTouchAndKeyEvents) return true;
                final int idDown = event.getPointerId(0);
                final float xDown = xs[0];
                final float yDown = ys[0];

                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        handleActionDown(idDown, xDown, yDown);
                    }
                });

                // Stops ancestor views, such as scroll containers, from taking over the gesture
                // once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        handleActionMove(ids, xs, ys);
                    }
                });

                break;

            case MotionEvent.ACTION_UP:
                final int idUp = event.getPointerId(0);
                final float xUp = xs[0];
                final float yUp = ys[0];

                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        handleActionUp(idUp, xUp, yUp);
                    }
                });

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mStopHandleTouchAndKeyEvents) return true;
                // Shifting the action right by 8 gives the index of the pointer that changed; for
                // example, action 0x0205 gives index 2.
                final int actionDownPointerIndex = event.getAction() >> 8;
                final int idPointerDown = event.getPointerId(actionDownPointerIndex);
                final float xPointerDown = event.getX(actionDownPointerIndex);
                final float yPointerDown = event.getY(actionDownPointerIndex);

                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        handleActionDown(idPointerDown, xPointerDown, yPointerDown);
                    }
                });

                break;

            case MotionEvent.ACTION_POINTER_UP:
                final int actionUpPointerIndex = event.getAction() >> 8;
                final int idPointerUp = event.getPointerId(actionUpPointerIndex);
                final float xPointerUp = event.getX(actionUpPointerIndex);
                final float yPointerUp = event.getY(actionUpPointerIndex);

                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        handleActionUp(idPointerUp, xPointerUp, yPointerUp);
                    }
                });

                break;

            case MotionEvent.ACTION_CANCEL:
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        handleActionCancel(ids, xs, ys);
                    }
                });

                break;
        }

        // Consumes every event so the rest of the gesture keeps arriving at this view.
        return true;
    }

    /**
     * Every native call goes through React's JS queue thread. If there is no React context, the
     * runnable is dropped.
     */
    public void queueEvent(Runnable r) {
        if (mReactContext != null) {
            mReactContext.runOnJSQueueThread(r);
        }
    }

    /**
     * Runs directly on the caller's thread, not through the queue. Zeroing mApp makes tick,
     * getTexture and the queued size and surface handlers skip native calls afterwards.
     */
    public void release() {
        stopLoop();
        JniHelper.nativeExit(mApp);
        mApp = 0;
    }

    public void setScreenWidthAndHeight(int w, int h)
    {
        mScreenWidth = w;
        mScreenHeight = h;
    }

    public void setStopHandleTouchAndKeyEvents(boolean stopHandle)
    {
        mStopHandleTouchAndKeyEvents = stopHandle;
    }
}
