package com.duowan.kiwi.base.share.api2.api;

import android.content.Context;

/**
 * 为具体分享实现服务提供帮助的服务(例如微信sdk)
 */
public interface ISocialModule {

    /**
     * 返回微信的APPID
     *
     * @return 微信appId
     */
    String getWXAppId(Context context);

    /**
     * 微信是否安装
     */
    boolean isWXAppInstalled(Context context);
}
