/*
 * Lets PlayerFragment ask whether to recreate video on resume and hand over its container.
 */
package com.duowan.kiwi.player;

import android.widget.FrameLayout;

public interface OnResumeCreateVideoListener {

    boolean canCreateVideo();
    
    void onPlayerContainerReady(FrameLayout playerContainer);
}
