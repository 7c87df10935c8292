package com.dallevex.rngame;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.rngame.jni.JniHelper;

import org.json.JSONArray;
import org.json.JSONException;

public class HyGameView extends FrameLayout  {
    public static String TAG = "HyGameView";

    /**
     * Interface to call App from game.
     */
    public interface HYClient {
        String gameCallApp(String fun, String... args);
    }

    /**
     * Dialog used for text input in the game.
     */
    public HyMiniGameEditBox mGameEditBox = null;

    /**
     * Whether a game instance has been started; only one instance can be started at a time.
     */
    public boolean mInstanceStart = false;

    /**
     * Whether the running instance is being ended; an instance can only be ended once.
     */
    public boolean mInstanceEnd = false;


    /**
     * FrameLayout, the root layout, a container for the game GL surface view.
     */
    public FrameLayout mFrameLayout = null;

    /**
     * Just a autolayout mask
     */
    public FrameLayout mAutoLayoutView = null;

    /**
     * HyGameGLSurfaceView , a surfaceview for game gl render.
     */
    public HyGameGLSurfaceView mSurfaceView = null;

    /**
     * LifecycleEventListener set by the host.
     */
    public LifecycleEventListener mLifecycleEventListener = null;


    /**
     * Runnable for remove mLifecycleEventListener to ReactNative
     */
    public Runnable mRemoveListener = null;


    /**
     * True while a game is running and has not been ended.
     */
    public boolean mHasFocus = false;

    /**
     * True if onPause() has been called or no game is running.
     */
    public boolean mIsPaused = true;

    /**
     * True once the game surface view has been created.
     */
    public boolean mIsInit = false;

    /**
     * Handler used to post work to the UI thread.
     */
    public Handler mUiHandler = null;


    /**
     * Shared EGL context.
     */
    public EGLContext mSharedEGLContext = null;

    /**
     * Native handle of the shared EGL context.
     */
    public long mSharedEGLContextHandle = 0;

    /**
     * Client that handles calls from the game to the app.
     */
    public HYClient mHYClient = null;

    /**
     * RecordListener.
     */
    public RecordListener mRecordListener;


    public HyGameView(@NonNull Context context, EGLContext egl, RecordListener listener) {
        super(context);
        mSharedEGLContext = egl;
        mRecordListener = listener;
        initView(context);
    }

    public HyGameView(@NonNull Context context, long eglHandle, RecordListener listener) {
        super(context);
        mSharedEGLContextHandle = eglHandle;
        mRecordListener = listener;
        initView(context);
    }

    /**
     * Is game call to through game client interface.
     * @param fun function name call to.
     * @param args custom args
     * @return the client's result, or an empty string without a client
     */
    private String gameCallApp(final String fun, final String... args) {
        // Only logs the first two arguments, and only when there are three or more; with exactly
        // two nothing is logged.
        if (args != null && args.length > 2) {
            Log.e(TAG, "funcName=====================" + fun + "," + args[0] + "," + args[1]);
        }
        if (mHYClient != null) {
            return mHYClient.gameCallApp(fun, args);
        }
        // Without a client every game call yields an empty string, never null.
        return "";
    }

    /**
     * Game call with the arguments given as a JSON array string.
     * @param fun function name call to.
     * @param argsJson JSON array of arguments
     * @return the client's result, or an empty string on a JSON error
     */
    private String gameCallApp(final String fun, final String argsJson) {
        try {
            JSONArray array = new JSONArray(argsJson);
            // An empty array goes to the varargs overload with a zero-length args array, never
            // with null.
            if (array.length() > 0) {
                String[] args = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    args[i] = array.getString(i);
                }
                return gameCallApp(fun, args);
            }
            // With no arguments the client still receives an empty args array.
            return gameCallApp(fun);
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON is swallowed and reported to the game as an empty result, the same as
            // having no client.
            return "";
        }
    }

    /**
     * Create a editbox view to edit input.
     */
    private void initEditBox() {
        mGameEditBox = new HyMiniGameEditBox(getContext(), new HyMiniGameEditBox.GameEditTextInterface() {
            @Override
            public long getApp() {
                // Zero is returned while no surface view exists, so keyboard events can reach
                // native code with a zero app handle.
                return (mSurfaceView != null) ? mSurfaceView.getApp() : 0;
            }

            @Override
            public void runOnGLThread(Runnable r) {
                HyGameView.this.runOnGLThread(r);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onHide() {

            }
        });
    }

    /**
     * Creates the container layouts and the UI handler.
     * @param context
     */
    private void initView(Context context) {
        // One layout params object is shared by both containers; both fill this view.
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout = new FrameLayout(context);
        mFrameLayout.setLayoutParams(vlp);
        // mFrameLayout is added first, so mAutoLayoutView is drawn above the game surface.
        this.addView(mFrameLayout);

        mAutoLayoutView = new FrameLayout(context);
        mAutoLayoutView.setLayoutParams(vlp);
        this.addView(mAutoLayoutView);

        // Handler() binds to the looper of the constructing thread, so the view must be built on
        // the UI thread for posts to land there.
        mUiHandler = new Handler();
    }

    /**
     * Forwards a record change to mRecordListener.
     */
    private void onRecordChange(final int inputType, final float contentWidth, final float contentHeight, final float fontSize, final float scaleRatio) {
        if (mRecordListener != null) {
            mRecordListener.onRecordChange(inputType, contentWidth, contentHeight, fontSize, scaleRatio);
        }
    }

    /**
     * Forwards a record start to mRecordListener.
     */
    private void onRecordStart(final int inputType, final float contentWidth, final float contentHeight, final float fontSize, final float scaleRatio) {
        if (mRecordListener != null) {
            mRecordListener.onRecordStart(inputType, contentWidth, contentHeight, fontSize, scaleRatio);
        }
    }

    /**
     * Forwards a record stop to mRecordListener.
     */
    private void onRecordStop() {
        if (mRecordListener != null) {
            mRecordListener.onRecordStop();
        }
    }

    /**
     * Releases the surface view on the GL thread, then posts the callback if a handler is given.
     * @param uiHandler UI handler may be null
     * @param callback UI handle
     */
    private void releaseOnGLThread(final Handler uiHandler, final Runnable callback) {
        // If the surface view is already gone the task is never queued, so the flags are not reset
        // and the callback never runs.
        this.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onRelease() on gl thread.");
                mSurfaceView.release();
                // The flags are reset only after the surface is released, so a new start cannot
                // begin while the old GL state still exists.
                synchronized (HyGameView.this) {
                    mInstanceStart = false;
                    mInstanceEnd = false;
                }
                releaseOnUIThread();
                // With a null handler the callback is dropped.
                if (uiHandler != null) {
                    uiHandler.post(callback);
                }
                Log.d(TAG, "onRelease() on gl thread after.");
            } });
    }

    /**
     * Release resources on UI Thread.
     * The release process is not synchronous, that is, it is distributed on different threads.
     */
    private void releaseOnUIThread() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Runs after the GL-side release; clearing mIsInit lets the next startMiniGame
                // rebuild the surface.
                mFrameLayout.removeAllViews();
                mSurfaceView = null;
                mIsInit = false;
            } });
    }

    private void resumeIfHasFocus() {
        if (mHasFocus && mIsPaused) {
        }
    }

    /**
     * Shows the edit box on the UI thread once the game is initialized.
     */
    private void showEditBox(final String defaultText, final int maxLength, final boolean isMultiline, final boolean confirmHold, final String confirmType, final String inputType) {
        // Before the surface exists the request is ignored, not queued.
        if (!mIsInit) {
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // The box is created lazily because endMiniGame and hideEditBox set it back to
                // null.
                if (mGameEditBox == null) {
                    initEditBox();
                }
                mGameEditBox.show(defaultText, maxLength, isMultiline, confirmHold, confirmType, inputType);
            }
        });
    }

    /**
     * Builds a call expression for the game on the GL thread.
     * @param func
     * @param config
     */
    public void appCallGame(final String func, final String... config) {
        // Runs on the GL thread, so with no surface view the call is silently dropped.
        this.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (!mIsInit) {
                    Log.e(TAG, "game not init");
                    return;
                }
                String params = "";
                if (config != null) {
                    for (int i = 0; i < config.length; ++i) {
                        // Each argument is wrapped in single quotes as given; quotes inside an
                        // argument are not escaped.
                        params += "'" + config[i] + "'";
                        if (i != (config.length) - 1) {
                            params += ",";
                        }
                    }
                }
                // For func "f" and config "a","b" this gives f('a','b');
                String configJSON = func + "(" + params + ");";
                Log.i(TAG, "appCallGame========" + configJSON + "");
            }
        });
    }

    /**
     * Ends the running game; returns quietly when nothing was started, and the release finishes
     * later on the GL and UI threads.
     */
    public void endMiniGame(final Handler uiHandler, final Runnable callback) throws Exception {
        synchronized (this) {
            if (!mInstanceStart) {
                return;
            }
            if (mSurfaceView == null) {
                return;
            }
            if (mUiHandler == null) {
                return;
            }
            if (mInstanceEnd) {
                // A second end before the first release completes is rejected.
                throw new Exception("\u53ea\u7ed3\u675f\u4e00\u6b21\u6e38\u620f\u5b9e\u4f8b");
            }
            mInstanceEnd = true;
            mIsPaused = true;
            mHasFocus = false;
            // The client is cleared first so the game can no longer call into the app while it
            // shuts down.
            mHYClient = null;
            try {
                if (mGameEditBox != null) {
                    // close() clears the box's callbacks before dismissing, so no keyboard event
                    // is queued to the game being released.
                    mGameEditBox.close();
                    mGameEditBox = null;
                }
                releaseOnGLThread(uiHandler, callback);
            } catch (Exception ex) {
                // On failure the instance flags are rolled back so a later start is allowed.
                synchronized (this) {
                    mInstanceStart = false;
                    mInstanceEnd = false;
                }
                throw ex;
            }
        }
    }

    public View getGLView() {
        return mSurfaceView;
    }

    public LifecycleEventListener getLifecycleEventListener() {
        return mLifecycleEventListener;
    }

    public int getTexture() {
        // Zero is returned while no game surface exists.
        return (mSurfaceView != null) ? mSurfaceView.getTexture() : 0;
    }

    public void hideEditBox() {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (mGameEditBox != null) {
                    mGameEditBox.dismiss();
                    mGameEditBox = null;
                }
            } });
    }

    /**
     * @see android.view.View#onDetachedFromWindow()
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Load of so file
     */
    public void onLoadNativeLibraries() {
        try {
            // loadLibrary reports failure with an Error, not an Exception, so a missing library is
            // not caught here.
            System.loadLibrary("hycanvas");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @see LifecycleEventListener#onHostPause()
     */
    public void onPause() {
        mIsPaused = true;
    }

    /**
     * @see LifecycleEventListener#onHostResume()
     */
    public void onResume() {
        mIsPaused = false;
    }

    /**
     * Logs window focus changes.
     * @see View#onWindowFocusChanged(boolean)
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.d(TAG, "onWindowFocusChanged() hasFocus=" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Run fun on gl thread.
     * @param runnable Task runnable fun refrence.
     */
    public void runOnGLThread(final Runnable runnable) {
        // Work posted before the surface exists or after it is released is dropped.
        if (mSurfaceView != null) {
            mSurfaceView.queueEvent(runnable);
        }
    }


    /**
     * Run fun on ui thread. Not CPU intensity Task.
     * @param callback Task runnable fun refrence.
     */
    public void runOnUIThread(Runnable callback) {
        // Work is dropped if the handler is missing.
        if (mUiHandler != null) {
            mUiHandler.post(callback);
        }
    }

    public void setClient(HYClient gameClient) {
        mHYClient = gameClient;
    }

    /**
     * LifecycleEventListener
     * @param listener Lifecycle callback.
     * @param r Runnable that removes the listener.
     */
    public void setLifecycleEventListener(LifecycleEventListener listener, Runnable r) {
        mLifecycleEventListener = listener;
        mRemoveListener = r;
    }

    /**
     * Starts the game: loads the native library and creates the GL surface view.
     * @param bundle game source
     * @param context JavaScript context handle
     * @param call React application context
     * @throws Exception if a game instance has already been started
     */
    public void startMiniGame(final String bundle, final long context, final ReactApplicationContext call, final Handler uiHandler, final Runnable callback) throws Exception{
        synchronized (this) {
            if (mInstanceStart) {
                // A second start throws until the previous instance is released and the flags are
                // reset.
                throw new Exception("\u53ea\u80fd\u542f\u52a8\u4e00\u4e2a\u6e38\u620f\u5b9e\u4f8b");
            }
            mInstanceStart = true;
            mInstanceEnd = false;

            // If the surface still exists, the call only marks the instance as started and reuses
            // it.
            if (mIsInit) {
                return;
            }

            mIsPaused = false;
            mHasFocus = true;

            try {
                onLoadNativeLibraries();
                JniHelper.jniInit(getContext());
                // A shared EGLContext object takes precedence over the native handle.
                if (mSharedEGLContext != null) {
                    mSurfaceView = new HyGameGLSurfaceView(this, call, context, bundle, mSharedEGLContext);
                } else {
                    mSurfaceView = new HyGameGLSurfaceView(this, call, context, bundle, mSharedEGLContextHandle);
                }
                ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The surface goes into mFrameLayout, which the release step empties with
                // removeAllViews.
                mFrameLayout.addView(mSurfaceView, p);
                mIsInit = true;
            } catch (Exception ex) {
                // Reset on failure so the caller can try starting again.
                synchronized (this) {
                    mInstanceStart = false;
                    mInstanceEnd = false;
                }
                throw ex;
            }
        }
    }
}
