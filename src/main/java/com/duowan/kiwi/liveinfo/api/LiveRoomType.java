package com.duowan.kiwi.liveinfo.api;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.dynamic.IDynamicConfig;

import app.core.ServiceCenter2;

/**
 * 直播间类型, 按开播来源(sourceType)和屏幕类型(screenType)区分, 规则同 LiveTicket:
 * 交友(FM)来源为10; 手机开播(来源2/6/11/14)且竖屏(screenType 0)为手机直播间;
 * 电视台来源(13)在动态配置 displayImmersionTV 打开时为沉浸式直播间; 其余为游戏直播间.
 */
public enum LiveRoomType {
    GAME_ROOM(0),
    SJ_ROOM(1),
    FM_ROOM(2),
    IMMERSE_ROOM(3);

    private final int mValue;

    LiveRoomType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public static LiveRoomType getType(ILiveTicket ticket) {
        return ticket == null ? GAME_ROOM : getType(ticket.getSourceType(), ticket.getScreenType());
    }

    public static LiveRoomType getType(BeginLiveNotice notice) {
        return notice == null ? GAME_ROOM : getType(notice.iSourceType, notice.iScreenType);
    }

    /**
     * filterTag and rankId name the list the room was entered from; the room's own type comes from
     * the live info alone.
     */
    public static LiveRoomType getType(GameLiveInfo info, String filterTag, int rankId) {
        return info == null ? GAME_ROOM : getType(info.iSourceType, info.iScreenType);
    }

    public static LiveRoomType getType(int sourceType, int screenType) {
        if (sourceType == 10) {
            return FM_ROOM;
        }
        boolean mobileLive = sourceType == 2 || sourceType == 6 || sourceType == 11 || sourceType == 14;
        if (mobileLive && screenType == 0) {
            return SJ_ROOM;
        }
        if (sourceType == 13 && ServiceCenter2.getService(IDynamicConfigModule.class)
                .getBoolean(IDynamicConfig.SHOW_IMMERSE_ROOM_TYPE, false)) {
            return IMMERSE_ROOM;
        }
        return GAME_ROOM;
    }
}
