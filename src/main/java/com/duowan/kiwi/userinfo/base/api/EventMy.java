package com.duowan.kiwi.userinfo.base.api;

/**
 * “我的”页面的事件
 */
public class EventMy {

    /**
     * 完善资料提醒：0 显示面板，1 显示提示，2 不显示
     */
    public static class RemindEvent {
        public final int type;

        public RemindEvent(int type) {
            this.type = type;
        }
    }
}
