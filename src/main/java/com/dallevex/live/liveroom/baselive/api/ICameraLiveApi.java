/*
 * Contract for camera touch handling and zoom UI. setCallback supplies the Callback whose
 * enableZoom answer is used, and Presenter groups the camera, flashlight and mirror toggles.
 */
package com.dallevex.live.liveroom.baselive.api;

import android.view.MotionEvent;

/**
 * 摄像相关
 */
public interface ICameraLiveApi {

    interface Callback {
        boolean enableZoom();

    }

    void setCallback(ICameraLiveApi.Callback callback);

    boolean onTouchEvent(MotionEvent event);

    void showZoomTipDialog();

    void hideZoomSeekBar();

    interface  Presenter{
        void onSwitchCamera();
        void onSwitchFlashlight();
        void onSwitchMirror();
    }
}
