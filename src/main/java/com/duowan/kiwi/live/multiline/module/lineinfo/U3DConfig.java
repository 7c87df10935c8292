/*
 * Gives lazy, double-checked singleton access, with a volatile instance, and reports whether the
 * top activity context is the Unity channel page.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

import android.content.Context;

import com.duowan.ark.app.BaseApp;

public class U3DConfig {

    public static final String UNITY_CHANNEL_PAGE_ACTIVITY_NAME = "UnityChannelPage";

    public volatile static U3DConfig mInstance = null;
    public static U3DConfig getInstance() {
        if (mInstance == null) {
            synchronized (U3DConfig.class) {
                if (mInstance == null) {
                    mInstance = new U3DConfig();
                }
            }
        }
        return mInstance;
    }

    /**
     * 是否是unity播放页
     */
    public boolean isU3DChannelPage() {
        final Context current = BaseApp.gStack.getTopContext();
        if (current == null) return false;

        // The match is on the simple class name alone, so any class named UnityChannelPage matches
        // whatever its package; a missing top context gives false.
        return current.getClass().getSimpleName().equals(UNITY_CHANNEL_PAGE_ACTIVITY_NAME);
    }

}
