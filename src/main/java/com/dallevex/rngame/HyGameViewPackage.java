/*
 * React Native package that supplies one HYGameView manager and no native modules. It passes the
 * manager either the shared EGLContext or, when that is null, the native handle, together with the
 * record listener. The last manager built is kept for getViewManager.
 */
package com.dallevex.rngame;

import android.opengl.EGLContext;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class HyGameViewPackage implements ReactPackage {

    public EGLContext mEGLContext = null;

    public long mEGLContextHandle = 0;

    public RecordListener mRecordListener;
    public HyGameViewManager mViewManager;

    public HyGameViewPackage() {
        // A null literal cannot be a long, so this resolves to the EGLContext constructor and the
        // handle stays 0.
        this(null, null);
    }

    public HyGameViewPackage(EGLContext egl, RecordListener listener) {
        mEGLContext = egl;
        mRecordListener = listener;
    }

    public HyGameViewPackage(long egl, RecordListener listener) {
        mEGLContextHandle = egl;
        mRecordListener = listener;
    }

    @Override 
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext){
        if (mEGLContext != null) {
            mViewManager = new HyGameViewManager(reactContext, mEGLContext, mRecordListener);
        } else {
            mViewManager = new HyGameViewManager(reactContext, mEGLContextHandle, mRecordListener);
        }
        return Collections.<ViewManager>singletonList(mViewManager);
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    /**
     * Null until createViewManagers has run.
     */
    public HyGameViewManager getViewManager() {
        return mViewManager;
    }

}
