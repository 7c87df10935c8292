package com.dallevex.kiwi.hyext.constant;

public interface HyExtConstant {
    String HY_EXT_KEY = "hyExt";

    String HY_EXT_UUID_KEY = "hyExtUuid";

    String UID_ERROR_MESSAGE = "UID_ERROR";

    String CORNER_MARK_URL_KEY = "hyExtCornerMarkUrl"; //角标

    String APP_TYPE = "app";

    String APP_PANEL_TYPE = "app_panel";

    String APP_POPUP_TYPE = "app_popup";

    String APP_REACT_TYPE = "app_react";

    /**
     * Plain numeric codes; the names carry no meaning beyond the value itself.
     */
    int TYPE_ONE = 1;
    int TYPE_TWO = 2;
    int TYPE_THREE = 3;
    int TYPE_FOUR = 4;
    int TYPE_FIVE = 5;
    int TYPE_SIX = 6;

    String ORIENTATION_LANDSCAPE = "landscape";
    String ORIENTATION_PORTRAIT = "portrait";

    int CODE_THREE = 3;

    int CODE_FOUR = 4;

    int EXT_APP_ID = 726;

    int MODE_ZERO = 0;
    int MODE_ONE = 1;

    int AUTH_TYPE_THREE = 3;

    /*********生命周期上报打点**********/
    // 扩展页 - 地址：   pageview / hyext / show / hyapp
    String URL_PAGEVIEW_SHOW = "pageview/hyext/show/hyapp";

    //扩展页 - 地址：   pageview / hyext / %s / %d / showauth / hyapp)
    String URL_PAGEVIEW_SHOW_AUTH = "pageview/hyext/%s/%d/showauth/hyapp";

    //扩展页 - 地址：   click / hyext / %s / %d / icon / hyapp)
    String URL_ICON_CLICK = "click/hyext/%s/%d/icon/hyapp";

    //扩展页 - 地址：   pageview / hyext / %s / %d / pv / hyapp
    String URL_PAGEVIEW_PV = "pageview/hyext/%s/%d/pv/hyapp";

    //扩展页 - 地址：   click / hyext / %s / %d / allowauth / hyapp)
    String URL_CLICK_ALLOW_AUTH = "click/hyext/%s/%d/allowauth/hyapp";

    //扩展页 - 地址：   click / hyext / %s / %d / rejectauth / hyapp)
    String URL_CLICK_REJECT_AUTH = "click/hyext/%s/%d/rejectauth/hyapp";

    //扩展页 - 地址：   pageview / hyext / %s / %d / showtest / hyapp)
    String URL_PAGEVIEW_SHOW_TEST = "pageview/hyext/%s/%d/showtest/hyapp";

    //扩展页 - 地址：   click / hyext / %s / %d / allowtest / hyapp)
    String URL_CLICK_ALLOW_TEST = "click/hyext/%s/%d/allowtest/hyapp";

    //扩展页 - 地址：   click / hyext / %s / %d / rejecttest / hyapp)
    String URL_CLICK_REJECT_TEST = "click/hyext/%s/%d/rejecttest/hyapp";
    /*********生命周期上报打点**********/


    /*********扩展列表打点**********/
    //扩展页 - 地址： sys/pageshow/ext_list
    String URL_SYS_PAGESHOW_EXT_LIST = "sys/pageshow/ext_list";
    /*********扩展列表打点**********/


    /*********扩展反馈打点**********/
    //扩展页 - 地址： sys/startup/ext/interactive
    String URL_SYS_STARTUP_EXT = "sys/startup/ext/interactive";

    //扩展页 - 地址： sys/ext_heartbeat/ext/interactive
    String URL_SYS_EXT_HEARTBEAT = "sys/ext_heartbeat/ext/interactive";

    /*********扩展反馈打点**********/
}
