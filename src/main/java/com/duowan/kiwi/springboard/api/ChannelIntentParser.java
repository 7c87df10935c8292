package com.duowan.kiwi.springboard.api;

import android.content.Intent;

/**
 * 直播频道进入方式解析接口，用于：
 * 解析直播间的入口新老字段，设置直播间页面的进入方式字段
 */
public abstract class ChannelIntentParser<T> {

    /**
     * 将目标重新填充到intent中
     *
     * @param intent 进入直播间使用的intent
     * @param object 目标数据
     */
    public abstract void fill(Intent intent, T object);
}
