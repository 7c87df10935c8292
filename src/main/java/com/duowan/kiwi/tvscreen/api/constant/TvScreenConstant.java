/*
 * Names the constants the casting feature shares: a minimum TV-side version number for bitrate
 * switching, four barrage flags, and the event keys and Chinese tag values grouped under the
 * nested TVPlaying interface.
 */
package com.duowan.kiwi.tvscreen.api.constant;

public final class TvScreenConstant {

    /**
     * Compared against a version number reported by the TV side; in the trailing note, NFTV is the
     * name of that TV side.
     */
    public static final int SUPPORT_SWITVH_BARRAGE_BITRATE_NFTV_VERSION = 1360;  //支持弹幕切换码率(NFTV)

    /**
     * The four barrage values are 1, 2, 4 and 8, so each sits in its own bit and any of them can
     * be OR-ed together without overlap.
     */
    public static final int BARRAGE_ENABLE = 1;
    public static final int BARRAGE_DISABLE = 2;
    public static final int BARRAGE_SWITCH_ON = 4;
    public static final int BARRAGE_SWITCH_OFF = 8;

    /**
     * Fields of a nested interface are implicitly public static final, so these keys are constants
     * reachable as TvScreenConstant.TVPlaying.NAME.
     */
    public interface TVPlaying {

        // (新)投屏事件
        String CLICK_TOUPIN = "Click/toupin";
        String PAGEVIEW_TOUPIN_TVLIST_DOWNLOAD = "pageView/toupin/TvList/Download";
        String CLICK_TOUPIN_TVLIST = "Click/toupin/TvList";
        String CLICK_TOUPIN_LIST = "click/toupin_list";   //“手动投屏”按钮的点击事件
        String SHOW_TOUPIN_WINDOW = "show/toupin_window";   //新版投屏选择窗口曝光
        String SHOW_TOUPIN_PANEL = "show/toupin_panel";     //刷码投屏说明页面曝光
        String SHOW_TOUPIN_RECONNECTION = "show/toupin_reconnection"; // 重连提示
        String CLICK_TOUPIN_RECONNECTION = "click/toupin_reconnection"; // 重连点击
        String CLICK_TOUPIN_FEEDBACK = "click/toupin_feedback"; // 点击反馈入口
        /**
         * The next two values are Chinese labels for the portrait and landscape live rooms, used
         * as tag strings rather than paths.
         */
        String CLICK_TV_PORT_TAG = "竖屏直播间";
        String CLICK_TV_LAND_TAG = "横屏直播间";


        String STATUS_TOUPIN_RESULT = "Status/toupin/Result";                   //投屏电视状态
        String STATUS_TOUPIN_INSTALLATIONTV_INSTALLATION = "Status/toupin/InstallationTV/Installation"; //弹出电视上安装提示框
        String STATUS_TOUPIN_INSTALLATIONTV_DOWNLOAD = "Status/toupin/InstallationTV/Download"; //弹出电视上安装提示框
        String SUCCESS_SEARCH_TVSCREEN = "Success/Search/TvScreen";             //搜索到电视

        /**
         * The next three values are Chinese labels for disconnect, success and failure.
         */
        String TVSCREEN_DISCONNECT_TAG = "断开连接";//断开连接
        String TVSCREEN_SUCCESS_TAG = "成功";//投射成功
        String TVSCREEN_FAIL_TAG = "失败";//投射失败

        String TV_SCREEN_LENGTH = "Length/toupin";                //电视投屏直播时长


        /**
         * These two keys use a longer usr/ and sys/ prefixed path form, unlike the short keys
         * above.
         */
        String CLICK_DEVICES_LIST_TV_ENTRY = "usr/click/tvprojectionhdj/liveroom";
        String PAGE_VIEW_DEVICES_LIST_TV_ENTRY = "sys/pageshow/tvprojectionhdj/liveroom";
        String CLICK_SWITCH_EQUIPMENT = "click/switch_equipment";//切换设备
        String CLICK_RESCAN = "click/toupin_retest";//重新扫描
        String CLICK_TOUPIN_DEFINITION = "click/toupin_definition";//点击清晰度
        String CLICK_TOUPIN_EXIT = "click/toupin_exit";

        String CLICK_TOUPIN_TVLIST_HUYATV = "Click/toupin/TvList/HuyaTv";//点击安装有电视弹窗的点击上报
        String CLICK_TOUPIN_TVLIST_INSTALLATIONH5 = "Click/toupin/TvList/InstallationH5";//点击安装无电视弹窗的跳转上报
        String CLICK_TOUPIN_TVLIST_CANCEL = "Click/toupin/TvList/Cancel";//点击上面两个弹窗的关闭按钮的上报
        String CLICK_TOUPIN_TVLIST_DOWNLOAD = "Click/toupin/TvList/Download";//点击下载TV版的上报

        String SHOW_DANMU_SUPPORT_GUIDE_WINDOW = "show/danmu_support_guide_window";//不支持弹幕切换，弹出提示框曝光
        String CLICK_DANMU_SUPPORT_GUIDE_WINDOW = "click/danmu_support_guide_window";//不支持弹幕切换，弹出提示框点击

        String SHOW_HDJ_INSTALL_EXPLAIN = "show/hdj_install_explain";//从画质卡图点击去安装HDJ弹出"画质卡片说明页面"的曝光
    }

}
