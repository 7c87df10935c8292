/*
 * Wraps one native canvas context that is known only by the int id from nativeInit. An id of 0
 * means creation failed. The other methods pass that id to native code.
 */
package com.dallevex.rn.context;

import android.view.Surface;

public class CanvasContextWrapper {
    public int mContextId;

    public CanvasContextWrapper (String type, Surface surface) {
        mContextId = nativeInit(type, surface);
    }

    public int getContextId() {
        return mContextId;
    }

    public void setSurface(Surface surface) {
        // setSurface is skipped for a failed context, but resume and pause still pass a 0 id to
        // native code.
        if (mContextId != 0) {
            nativeSetSurface(mContextId, surface);
        }
    }

    public void resume() {
        nativeResume(mContextId);
    }

    public void pause() {
        nativePause(mContextId);
    }

    private native int nativeInit(String type, Object surface);

    private native void nativeSetSurface(int contextId, Object surface);

    private native void nativeResume(int contextId);

    private native void nativePause(int contextId);
}
