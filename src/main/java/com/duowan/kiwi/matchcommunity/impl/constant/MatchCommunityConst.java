/*
 * String constants shared by the match community code: request names, parameter values for
 * positions, shapes and screen directions, and the report paths passed to
 * MatchCommunityReport.report.
 */
package com.duowan.kiwi.matchcommunity.impl.constant;

public interface MatchCommunityConst {

    // 请求相关
    String SECTIONS_BY_PID_OR_GAME_ID = "getSectionsByPidOrGameId";
    String MOMENT = "moment";
    String ROOM = "room";
    String BLOCK = "block";
    // 参数相关
    String POSITION = "position";
    /**
     * ROOM_LIST and FULL are the values DefaultMatchCommunitySingleListFragment returns from
     * getPosition and getShape.
     */
    String ROOM_LIST = "roomlist";
    String SHAPE = "shape";
    String FULL = "full";
    String HALF = "half";
    String HORIZONTAL_SCREEN = "horizontalscreen"; // 横屏
    String VERTICAL_SCREEN = "verticalscreen"; // 竖屏

    // 数据上报相关
    // 手势上划
    String POST_LIST_UPSLIDE_URL = "usr/click/post-list-upslide/community";
    String POST_LIST_DOWNSLIDE_URL = "usr/click/post-list-downslide/community";
    // 关闭战报列表页按钮
    String POST_LIST_CLOSE_URL = "usr/click/post-list-close/community";

    // 战报悬浮球相关上报
    String BALL_PAGESHOW_URL = "usr/pageshow/ball/community";
    String BALL_CLICK_URL = "usr/click/ball/community";
    String DELETE_BALL_URL = "usr/click/delect-ball/community";
    String BALL_SET_TO_CLOSE_URL = "usr/click/ball-set-toclose/set";
    String BALL_SET_TO_OPEN_URL = "usr/click/ball-set-toopen/set";
}
