/*
 * Lifecycle contract for a tips module. The constants name the live-room layouts a module can be
 * built for.
 */
package com.duowan.kiwi.tipoff.api.tips;

/**
 * 特定条件下的tips（在不同的直播间有不同的ui）
 */
public interface ITipOffAdminTipsModule {

    public static final int GAME_PORTRAIT = 0;
    public static final int GAME_LANDSCAPE = 1;
    public static final int MOBILE_LIVE = 2;

    void onCreate();
    void onDestroy();
}
