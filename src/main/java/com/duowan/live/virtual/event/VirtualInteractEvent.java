/*
 * Namespaces two nested events: one with a show flag and one handing over an AndroidX
 * FragmentManager.
 */
package com.duowan.live.virtual.event;

import androidx.fragment.app.FragmentManager;

public class VirtualInteractEvent {
    /**
     * 显示/隐藏卡片Event
     */
    public static class VisiableEvent {
        public boolean isShow;

        public VisiableEvent(boolean isShow) {
            this.isShow = isShow;
        }
    }

    /**
     * 点击发送事件
     */
    public static class ClickEvent {
        /**
         * Keeps the passed FragmentManager reference itself, not a copy.
         */
        public FragmentManager manager;

        public ClickEvent(FragmentManager manager) {
            this.manager = manager;
        }
    }

}
