package com.duowan.kiwi.common.preload.event

/**
 * 性能相关事件
 */
interface Event_Performance {
    /**
     * 当前手机内存较低
     */
    class OnLowMemory()
}
