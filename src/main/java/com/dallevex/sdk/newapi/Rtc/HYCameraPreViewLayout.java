package com.dallevex.sdk.newapi.Rtc;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container the publisher puts the camera preview view in (added when the preview is
 * created, removed when it is destroyed).
 */
public class HYCameraPreViewLayout extends FrameLayout {

    public HYCameraPreViewLayout(Context context) {
        super(context);
    }
}
