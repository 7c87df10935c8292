/*
 * Keeps static state for the topbar icons, shared by the whole process: four display and status
 * flags and three icon URLs. These are plain public fields that any code can read or write;
 * clear() returns them to their initial values.
 */
package com.duowan.kiwi.liveinfo.api;

/**
 * 直播间 topbar 运营图标相关状态
 */
public class LiveIcon {

    /**
     * 是否显示活动竞猜的 topbar 固定运营位
     */
    public static boolean sIsShowFixedMatchIcon = false;

    /**
     * 是否显示礼物的 topbar 固定运营位
     */
    public static boolean sIsShowFixedGiftIcon = false;

    /**
     * 活动竞猜是否已开启
     */
    public static boolean sIsVirtualMatchOpened = false;

    /**
     * 是否是首充用户
     */
    public static boolean sIsFirstRecharge = false;

    /**
     * 活动竞猜的运营图标
     */
    public static String sVirtualMatchEntranceIconUrl;

    /**
     * 活动竞猜固定运营位图标
     */
    public static String sFixedVirtualMatchEntranceIconUrl;

    /**
     * 礼物固定运营位图标
     */
    public static String sFixedGiftEntranceIconUrl;

    /**
     * 清空直播间运营图标相关字段
     */
    public static void clear() {
        // Puts every field back to its declared starting value: the three URLs to null and the
        // four flags to false.
        sVirtualMatchEntranceIconUrl = null;
        sFixedVirtualMatchEntranceIconUrl = null;
        sFixedGiftEntranceIconUrl = null;
        sIsShowFixedMatchIcon = false;
        sIsShowFixedGiftIcon = false;
        sIsVirtualMatchOpened = false;
        sIsFirstRecharge = false;
    }
}
