package com.duowan.kiwi.livead.api.adh5activity.view;

/**
 * 直播间活动页H5 对应大小变化监听
 * 大小变化包含： 普通模式 --> 全屏模式
 * 全屏模式 --> 普通模式
 */
public interface OnPortraitWebSizeChangeListener {

    /**
     * on web view change to normal_size
     */
    void onNormalSize();

    /**
     * on web view change to full_screen_size
     */
    void onFullScreenSize();
}
