/*
 * Integer codes for popup groups, named by the stage they belong to: channel setting, living, end,
 * login and start.
 */
package com.duowan.live.room.api;

public class PopupManagerConst {

    public static final int CHANNEL_SETTING = 0;

    public static final int LIVING = 1;

    public static final int LIVING_END = 2;

    public static final int LOGIN = 3;

    public static final int LIVING_START = 4;
}
