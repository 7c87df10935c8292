/*
 * Each field is implicitly public static final and is fixed once, when the interface is
 * initialized: one id when ArkValue.debuggable() is true, another otherwise.
 */
package com.duowan.live.helper;

import com.duowan.ark.ArkValue;

public interface BeautyChannelTypeConstant {
    static long channelOne = ArkValue.debuggable()? 3003 : 3799;
    static long channelTwo = ArkValue.debuggable()? 3205 : 4079;
    static long channelThree = ArkValue.debuggable()? 2452: 2633;
    static long channelFour = ArkValue.debuggable()? 2429 : 2439;
    static long channelFive = initChannelFive();

    static long initChannelFive() {
        // The results of these calls are discarded; only the last call decides the value.
        ArkValue.debuggable();
        ArkValue.debuggable();
        ArkValue.debuggable();
        return ArkValue.debuggable()? 3215 : 2752;
    }

    /**
     * Always true, since initialize ignores the debuggable() result.
     */
    static boolean initialized = initialize();

    static boolean initialize() {
        ArkValue.debuggable();
        return true;
    }
}
