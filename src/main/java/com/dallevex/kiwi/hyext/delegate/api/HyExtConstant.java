/*
 * Shared constants for the extension layer: storage keys, format patterns for event names,
 * entrance and panel visibility states, pixel sizes built from dp values, level range filters, and
 * two enums that turn an int or a boolean into a report string. Because these are interface
 * fields, each pixel size is computed once through DensityUtil2 when the interface is first
 * initialized. HyExtReportHelper uses VersionType and LiveState to fill common report properties.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.kiwi.filter.RangeFilter;

import app.core.DensityUtil2;

// 互娱扩展常量
public interface HyExtConstant {
    String KEY_HY_EXT = "hyExt";

    String KEY_HY_EXT_UUID = "hyExtUuid";

    // 扩展小程序的倒计时
    String KEY_COUNT_DOWN = "hyExtCountDown";

    String KEY_HY_EXT_RED_POINT_TIME_MS = "hyExtRedPointTimeMs";

    /**
     * Format pattern with one %s and one %d slot. Fill it with String.format before use, like the
     * other click/ and pageview/ patterns below.
     */
    String CLIKE_HYEXT_ICON = "click/hyext/%s/%d/icon/hyapp";  //点击hyext的图标事件

    /**
     * Visibility states: 0 hides both entrance and panel, 1 and 2 show one each, and 3 shows both.
     */
    int HIDE_ENTRANCE_PANEL = 0;
    int SHOW_ENTRANCE = 1;
    int SHOW_PANEL = 2;
    int SHOW_ENTRANCE_PANEL = 3;
    String HYEXT_PAGER_SHOWING = "pageview/hyext/%s/%d/pv/hyapp";
    String HYEXT_REQUEST_AUTHOR_DIALOG = "pageview/hyext/%s/%d/showauth/hyapp";//授权的对话框
    String HYEXT_AGREE_AUTHORIZED_DIALOG = "click/hyext/%s/%d/allowauth/hyapp";//同意授权的事件
    String HYEXT_REJECT_AUTHORIZED_DIALOG = "click/hyext/%s/%d/rejectauth/hyapp";//取消授权的事件
    String HYEXT_TEST_VERSION_DIALOG_ALLOW = "click/hyext/%s/%d/allowtest/hyapp";//同意体验对话框
    String HYEXT_TEST_VERSION_DIALOG_REJECT = "click/hyext/%s/%d/rejecttest/hyapp";//拒绝体验对话框
    String HYEXT_TEST_VERSION_TIPS_SHOWING = "pageview/hyext/%s/%d/showtest/hyapp";//显示体验对话框


    String BANNER_TIP_PAGE_VIEW_EVENT = "show/streamer";
    String BANNER_TIP_DISMISS_EVENT = "disapear/streamer";


    String ORIENTATION_PORTRAIT = "portrait";
    String ORIENTATION_LANDSCAPE = "landscape";


    /**
     * dp2px yields a value assignable to int (see PUB_SCREEN_HEIGHT), so these float fields hold
     * whole pixel counts. Only GAME_LIVE_SPEECH_BOX_HEIGHT uses dp2pxFloat, which keeps its half
     * dp.
     */
    float BANNER_TIP_WIDTH = DensityUtil2.dp2px(264);
    float BANNER_TIP_HEIGHT = DensityUtil2.dp2px(84);

    int PUB_SCREEN_HEIGHT = DensityUtil2.dp2px(64);
    float BANNER_TIP_PORTRAIT_OFFSET_BOTTOM = DensityUtil2.dp2px(10);
    float BANNER_TIP_PORTRAIT_OFFSET_LEFT = DensityUtil2.dp2px(10);
    float BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER = DensityUtil2.dp2px(5);

    float BANNER_TIP_LANDSCAPE_OFFSET_BOTTOM = DensityUtil2.dp2px(10);

    float BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X = DensityUtil2.dp2px(5);

    /**
     * Level filters are half-open ranges. A level of 100 falls in Level_100_300 and not in
     * Level_0_100, and Level_0_300 covers the union of the first two. Every filter here rejects
     * negative levels. Passing a null Integer throws NullPointerException when it is unboxed for
     * the comparison.
     */
    RangeFilter Level_0_100 = new RangeFilter("Level_0_100") {
        @Override
        public boolean accept(Integer filterLevel) {
            return filterLevel >= 0 && filterLevel < 100;
        }
    };

    RangeFilter Level_100_300 = new RangeFilter("Level_100_300") {
        @Override
        public boolean accept(Integer filterLevel) {
            return filterLevel >= 100 && filterLevel < 300;
        }
    };

    RangeFilter Level_300_unlimited = new RangeFilter("Level_300_unlimited") {
        @Override
        public boolean accept(Integer filterLevel) {
            // There is no upper bound, so any level from 300 up to Integer.MAX_VALUE is accepted.
            return filterLevel >= 300;
        }
    };

    RangeFilter Level_0_300 = new RangeFilter("Level_0_300") {
        @Override
        public boolean accept(Integer filterLevel) {
            return filterLevel >= 0 && filterLevel < 300;
        }
    };

    float GAME_LIVE_SPEECH_BOX_HEIGHT = DensityUtil2.dp2pxFloat(56.5f);

    float BEAUTY_LIVE_SPEECH_BOX_HEIGHT = DensityUtil2.dp2px(59);

    float LANDSCAPE_SPEECH_BOX_HEIGHT = DensityUtil2.dp2px(48);
    float LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT = DensityUtil2.dp2px(64);
    // 60dp + 4dp + 4dp, 内容安全区域
    float LANDSCAPE_SECOND_COLUMN_WIDTH = DensityUtil2.dp2px(68);
    float LANDSCAPE_BANNER_TIP_OFFSET_RIGHT = DensityUtil2.dp2px(15);


    /**
     * 用户统计专用
     */
    enum VersionType {
        Formal("formal"),
        Test("test"),
        Develop("develop"),
        Unknown("unknown");

        public String mValue;

        VersionType(String value) {
            mValue = value;
        }

        /**
         * Maps 1 to develop, 2 to test and 3 to formal. Any other value, including the -1 default
         * that HyExtReportHelper passes, maps to unknown. The mapping does not follow declaration
         * order, so ordinal() cannot replace it.
         */
        public static String fromInt(int type) {
            if (type == 1) {
                return Develop.mValue;
            } else if (type == 2) {
                return Test.mValue;
            } else if (type == 3) {
                return Formal.mValue;
            }
            return Unknown.mValue;
        }
    }

    enum LiveState {
        Offline("offline"),
        Active("active");

        public String mValue;

        LiveState(String value) {
            mValue = value;
        }

        /**
         * true gives "active" and false gives "offline", which is the live_status report value.
         */
        public static String fromBool(boolean isActive) {
            return isActive ? Active.mValue : Offline.mValue;
        }
    }

    String SYS_HEARTBEAT_EXT_INTERACTIVE = "sys/ext_heartbeat/ext/interactive";
    String SYS_STARTUP_EXT_INTERACTIVE = "sys/startup/ext/interactive";
    //曝光事件，包含互动玩法「列表」页展示，以及 小程序P位全屏区域展示
    String SYS_PAGESHOW_EXT_LIST = "sys/pageshow/ext_list";
    String SYS_PAGESHOW_EXT_PANEL_SHOW = "sys/pageshow/ext/panelshow";

    int EXT_POPUP_CONTAINER_1 = 1;
    int EXT_POPUP_CONTAINER_2 = 2;
    int EXT_POPUP_CONTAINER_3 = 3;
}
