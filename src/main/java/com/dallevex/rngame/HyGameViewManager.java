/*
 * React Native view manager, registered as HYGameView, that keeps one game view at a time.
 * createViewInstance builds the view from the shared EGL context, or from its native handle when
 * that context is null, and registers a lifecycle listener. The listener forwards pause and resume
 * to the view and ends the game on host destroy. The src prop starts the game with the bundle and
 * the JavaScript context pointer, and onDropViewInstance ends it when the current view is dropped.
 */
package com.dallevex.rngame;

import android.opengl.EGLContext;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class HyGameViewManager extends SimpleViewManager<HyGameView> {

    public static final String TAG = "HyGameViewManager";

    public ReactApplicationContext mCallerContext = null;

    public HyGameView mViewInstance = null;

    public EGLContext mSharedEGLContext = null;

    public long mSharedEGLContextHandle = 0;

    public RecordListener mRecordListener;

    private LifecycleEventListener mLifecycleListener = null;

    public HyGameViewManager(ReactApplicationContext reactContext) {
        // The cast selects the EGLContext overload; with a null context createViewInstance falls
        // back to the handle constructor, and the handle here stays 0.
        this(reactContext, (EGLContext)null, null);
    }

    public HyGameViewManager(ReactApplicationContext reactContext , EGLContext egl, RecordListener listener) {
        mCallerContext = reactContext;
        mSharedEGLContext = egl;
        mRecordListener = listener;
    }

    public HyGameViewManager(ReactApplicationContext reactContext, long eglHandle, RecordListener listener) {
        mCallerContext = reactContext;
        mSharedEGLContextHandle = eglHandle;
        mRecordListener = listener;
    }

    @Override
    public String getName() {
        return "HYGameView";
    }

    @Override
    public HyGameView createViewInstance(ThemedReactContext context) {
        // A second request returns the existing view instead of building another, so every caller
        // shares one view until onHostDestroy clears it.
        if (mViewInstance != null) {
            Log.e(TAG, "HyGameView only support singleton");
            return mViewInstance;
        }
        final HyGameView gameView;
        if (mSharedEGLContext == null) {
            gameView = new HyGameView(context, mSharedEGLContextHandle, mRecordListener);
        } else {
            gameView = new HyGameView(context, mSharedEGLContext, mRecordListener);
        }
        mLifecycleListener = new LifecycleEventListener() {

            public void onHostDestroy() {
                context.removeLifecycleEventListener(this);
                try {
                    // Clearing the instance first lets the next createViewInstance build a fresh
                    // view even if ending the game throws; with a null handler no completion
                    // callback is posted after release.
                    mViewInstance = null;
                    gameView.endMiniGame(null, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            public void onHostPause() {
                gameView.onPause();
            }

            public void onHostResume() {
                gameView.onResume();
            }
        };
        context.addLifecycleEventListener(mLifecycleListener);
        mViewInstance = gameView;
        return gameView;
    }

    @Override
    public void onDropViewInstance(HyGameView view) {
        super.onDropViewInstance(view);
        // Only the view this manager currently holds triggers the teardown, so dropping a stale
        // view leaves the live game running.
        if (view == mViewInstance && mLifecycleListener != null) {
            mLifecycleListener.onHostDestroy();
        }
    }

    @ReactProp(name = "src")
    public void setSrc(final HyGameView view, @Nullable String bundle) {
        try {
            // startMiniGame throws when an instance is already started, so setting src again is
            // only logged; the JavaScript context pointer comes from the caller context's holder.
            view.startMiniGame(bundle, mCallerContext.getJavaScriptContextHolder().get(), mCallerContext,null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Map<String,Object> getExportedCustomBubblingEventTypeConstants(){
        return MapBuilder.<String,Object>builder().put(
                "onHYGameStart", MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", "onHYGameStart"))
        ).build();
    }

    public HyGameView getView() {
        return mViewInstance;
    }

    /**
     * Returns 0 while no view exists.
     */
    public int getTexture() {
        if (mViewInstance != null) {
            return mViewInstance.getTexture();
        }
        return 0;
    }

}
