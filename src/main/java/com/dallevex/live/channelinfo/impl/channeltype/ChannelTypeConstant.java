package com.dallevex.live.channelinfo.impl.channeltype;

import com.duowan.ark.ArkValue;

/**
 * 频道（直播类型）常量定义
 */
public interface ChannelTypeConstant {
    /**
     * In a debuggable build A is 3003, otherwise it is 3799. C is an int while the others are
     * long.
     */
    long CHANNEL_TYPE_ID_A = ArkValue.debuggable() ? 3003 : 3799;
    long CHANNEL_TYPE_ID_B = ArkValue.debuggable() ? 3205 : 4079;
    int CHANNEL_TYPE_ID_C = ArkValue.debuggable() ? 157 : 1685;
    long CHANNEL_TYPE_ID_D = ArkValue.debuggable() ? 2452 : 2633;
    long CHANNEL_TYPE_ID_E = initChannelTypeIdE();

    /**
     * Returns 2453 when debuggable and 3307 otherwise.
     */
    static long initChannelTypeIdE() {
        ArkValue.debuggable();
        return ArkValue.debuggable() ? 2453 : 3307;
    }

    long CHANNEL_TYPE_ID_F = ArkValue.debuggable() ? 2454 : 2793;
    long CHANNEL_TYPE_ID_G = ArkValue.debuggable() ? 200017 : 2530;
    long CHANNEL_TYPE_ID_H = ArkValue.debuggable() ? 3215 : 2752;
    long CHANNEL_TYPE_ID_I = initChannelTypeIdI();

    static long initChannelTypeIdI() {
        ArkValue.debuggable();
        ArkValue.debuggable();
        return ArkValue.debuggable() ? 200071 : 7785;
    }
}
