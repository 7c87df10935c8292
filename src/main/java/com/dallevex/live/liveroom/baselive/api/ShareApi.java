/*
 * Contract for showing the in-live share UI with the given fragment manager and activity.
 */
package com.dallevex.live.liveroom.baselive.api;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * 分享
 */
public interface ShareApi {
    void showLivingShare(FragmentManager manager, FragmentActivity activity);
}
