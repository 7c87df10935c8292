/*
 * Declares a week-star prop check and shared int constants; NORMAL and HIDE both equal 0, and
 * ACTIVE and SHOW both equal 1.
 */
package com.duowan.kiwi.props.api;

public interface IWeekStar {


    /**
     * 检测是不是周星礼物
     */
    boolean isWeekStarProp(int propId);

    int WEEK_STAR_TYPE = -1;
    int WEEK_STAR_GAME_ID = -1;
    /**
     * 周星礼物的状态 ：0：不显示，1：显示
     */
    int WEEK_START_ENTER_NORMAL = 0;
    int WEEK_START_ENTER_ACTIVE = 1;
    int WEEK_START_ENTER_HIDE = 0;
    int WEEK_START_ENTER_SHOW = 1;
}
