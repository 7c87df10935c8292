/*
 * Callback contract for prepare, update, bundle handling, touch, key and back events, and release.
 * Every method except release and back press receives a Bundle.
 */
package com.dallevex.sm.presentation;

import android.os.Bundle;

public interface IPresentationCallBack {
    boolean onPrepare(Bundle bundle);

    boolean onUpdate(Bundle bundle);

    boolean dealwithBundle(Bundle bundle);

    boolean onTouchEvent(Bundle bundle, int action, int contentId);

    boolean onKeyEvent(Bundle bundle, int keyCode, int event);

    void onRelease();

    boolean onBackPress();
}
