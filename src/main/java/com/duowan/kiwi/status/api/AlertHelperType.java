/*
 * Lists the screens or overlays that can host a live status alert. Each constant is given an
 * InnerType group at construction, which is exposed through getInnerType and the public final
 * mType field. Only INVALID_LIVE is NONE. The game, mobile, star show and FM lives are MAIN, while
 * teenager and 3D are SPECIAL.
 */
package com.duowan.kiwi.status.api;

/**
 * 提示类型
 */
public enum AlertHelperType {

    INVALID_LIVE(InnerType.NONE),// 无效的提示
    GAME_LIVE(InnerType.MAIN),// 游戏直播的提示
    MOBILE_LIVE(InnerType.MAIN),// 移动直播的提示
    MOBILE_STAR_SHOW_LIVE(InnerType.MAIN),// 移动演播厅直播的提示
    FM_LIVE(InnerType.MAIN),// 轻直播的提示
    TEENAGER_LIVE(InnerType.SPECIAL),// 青少年直播提示
    U3D_LIVE(InnerType.SPECIAL),// 3d直播提示
    FM_FLOATING_LIVE(InnerType.MODULE),// 轻直播悬浮条提示
    FLOATING_LIVE(InnerType.MODULE),// 直播悬浮窗提示
    REAL_TIME_LIVE(InnerType.MODULE),//实时直播提示
    MULTISCREEN(InnerType.MODULE),//多屏提示
    PERSONAL_PAGE_LIVE(InnerType.MODULE),//个人主页提示
    IMMERSE_LIVE(InnerType.MODULE);//沉浸式

    AlertHelperType(InnerType innerType) {
        mType = innerType;
    }

    public InnerType getInnerType() {
        return mType;
    }

    public final InnerType mType;

    /**
     * 提示内部的类型
     */
    public enum InnerType {
        MAIN, SPECIAL, MODULE, NONE
    }
}
