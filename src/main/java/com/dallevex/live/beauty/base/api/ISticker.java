/*
 * Declares live-state checks, virtual mode control and text checking, which reports through the
 * nested Callback.
 */
package com.dallevex.live.beauty.base.api;

import java.lang.ref.WeakReference;

public interface ISticker {

    interface Callback {
        void checkTextResult(boolean passed);
    }

    /**
     * Takes the callback through a WeakReference, so holding the request does not keep the
     * callback reachable.
     */
    void checkResult(WeakReference<Callback> callbackWeakReference, boolean passed, boolean needSave);

    boolean hasStartVirtual();

    void abortVirtual();

    void checkText(String text, Callback callback);

    boolean isLivingSuccess();

    boolean isLiving();

    int getLiveMode();

    boolean isVirtual2D(int type);

    boolean isVirtual3D(int type);

    boolean isUsingTheme();
}
