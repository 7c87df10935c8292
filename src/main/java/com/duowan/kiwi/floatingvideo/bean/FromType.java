/*
 * Values passed as the fromType argument of IFloatVideoMgr.start.
 */
package com.duowan.kiwi.floatingvideo.bean;

public enum FromType {
    LIVING_ROOM,
    CHANGE_LIVING_INFO,
    LONG_CLICK_FROM_LIST,
    CHANGE_GANG_UP_STATUS,
    GANG_UP_REBOOT
}
