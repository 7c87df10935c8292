/*
 * Lists three recommend-area notifications for the live room: expand, resume and sound on.
 */
package com.duowan.kiwi.baseliveroom.baseliving.event;

/**
 * 这个事件不能混淆，混淆之后通知会失效
 */
public enum LiveRoomRNNotifyEvent {
    kNotificationHUYALiveRoomRecommendExpand,
    kNotificationHUYALiveRoomRecommendResume,
    /**
     * 长按打开声音
     */
    kNotificationHUYALiveRoomRecommendTrunOnSound,
}
