package com.dallevex.live.cannelsetting.api;

import android.content.Context;

/**
 * Entry point for leaving the channel setting flow.
 */
public interface IChannelSettingApi {

    /**
     * 跳转首页
     *
     * @param context 容器
     */
    void goHomePage(Context context);
}
