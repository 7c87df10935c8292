/*
 * Four stream push methods, with ordinals zero to three in declaration order.
 */
package com.duowan.live.one.module.liveconfig;

/**
 * 推流方式
 */
public enum PushType
{
    YY_SDK,

    YY,

    RTMP,

    HUYA
}
