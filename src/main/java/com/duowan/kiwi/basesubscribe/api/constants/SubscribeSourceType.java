/*
 * Lists the places a subscribe action can come from and maps a stored int back to a constant.
 * isLive returns true only for the five constants it names. valueOf(int) walks the types array and
 * returns the entry whose ordinal equals the argument, or null when none matches, so the array's
 * order decides only the search order, not the result.
 */
package com.duowan.kiwi.basesubscribe.api.constants;

import android.annotation.SuppressLint;

import app.core.ArrayUtils2;

public enum  SubscribeSourceType {
    LIVE_GAME_VERTICAL,        //竖屏直播页
    LIVE_GAME_LANDSCAPE,       //横屏直播页
    LIVE_GAME_LANDSCAPE_NEW,   //横屏直播页新版
    LIVE_MOBILE,               //手游直播
    LIVE_FM,                   //电台直播间
    LIVE_STAR_SHOW,            //明星秀场直播
    VIDEO_VERTICAL,            //视频竖屏
    VIDEO_LANDSCAPE,           //视频横屏
    UN_KNOWN,                  //未知
    ACCOMPANY_SKILL_MASTER,    //陪玩达人
    USER_HOMEPAGE;             //个人主页

    public boolean isLive() {
        return this == LIVE_GAME_VERTICAL || this == LIVE_GAME_LANDSCAPE || this == LIVE_MOBILE || this == LIVE_FM || this == LIVE_STAR_SHOW;
    }

    /**
     * Example: valueOf(2) returns LIVE_GAME_LANDSCAPE_NEW, because matching is by ordinal and that
     * constant is third in declaration order, even though it sits last in types. valueOf(99) or
     * valueOf(-1) returns null.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static SubscribeSourceType valueOf(int value) {
        for (int i=0; i<types.length; ++i) {
            SubscribeSourceType tmpType = ArrayUtils2.get(types, i, null);
            // Skips any entry the helper gives back as null, so ordinal() is never called on null.
            if (null == tmpType) continue;
            if (value == tmpType.ordinal()) {
                return tmpType;
            }
        }
        return null;
    }
    /**
     * A constant left out of this array can never be returned by valueOf(int). Ordinals follow
     * declaration order, so inserting a constant above others shifts the int each of them maps
     * from.
     */
    public final static SubscribeSourceType[] types = new SubscribeSourceType[] {
            LIVE_GAME_VERTICAL,
            LIVE_GAME_LANDSCAPE,
            LIVE_MOBILE,
            LIVE_FM,
            LIVE_STAR_SHOW,
            VIDEO_VERTICAL,
            VIDEO_LANDSCAPE,
            UN_KNOWN,
            ACCOMPANY_SKILL_MASTER,
            USER_HOMEPAGE,
            LIVE_GAME_LANDSCAPE_NEW
    };
}
