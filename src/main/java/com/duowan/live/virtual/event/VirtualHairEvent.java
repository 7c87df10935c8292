/*
 * The outer class holds no state and only namespaces two nested hair color events: one carries a
 * selected color index, the other whether more colors exist.
 */
package com.duowan.live.virtual.event;

import com.dallevex.live.virtualbase.util.VirtualNoProguard;

/**
 * 虚拟人物发色相关event
 */
public class VirtualHairEvent implements VirtualNoProguard {
    /**
     * 刷新UI切换发色索引
     */
    public static class VirtualHairColorIndexEvent {
        /**
         * Stored as given, with no range check.
         */
        public int hairColorIndex;

        public VirtualHairColorIndexEvent(int index) {
            this.hairColorIndex = index;
        }
    }

    /**
     * 刷新UI是否有发色的切换
     */
    public static class VirtualHairColorEvent {
        public boolean hasMoreHairColor;

        public VirtualHairColorEvent(boolean hasMoreHairColor) {
            this.hasMoreHairColor = hasMoreHairColor;
        }
    }
}
