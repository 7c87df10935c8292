/*
 * Declares the string keys used to look up dynamic configuration values for the push module. It
 * holds only constants, which as interface fields are implicitly public, static and final, so any
 * class can read them through the interface name.
 */
package com.duowan.kiwi.push.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    //是否开始同步账号服务
    String KEY_SYNC_ACCOUNT_SERVICE = "huya_sync_account_service";
    //Oppo手机是否直接跳转到开启推送界面
    String KEY_OPPO_OPEN_NOTIFY_DIRECT = "huya_oppo_open_notify_direct";

    String KEY_FIRST_START_OPEN_NOTIFY_BY_OS = "huya_first_start_open_notify_by_os";

    String KEY_PUSH_DIALOG_TYPE = "huya_push_dialog_type";

    String KEY_PUSH_DIALOG_TWICE_GAP = "huya_push_guide_twice_gap";

    /**
     * Unlike most keys here, this one and the report and desktop badge keys below start with key_
     * instead of huya_. The literal itself is what gets looked up, so each must be kept exactly as
     * written.
     */
    String KEY_PUSH_DIALOG_SHOW_COUNT = "key_push_dialog_show_count";


    String KEY_MESSAGE_BOTTOM_BAR_PUSH_TWICE_GAP = "huya_message_bottom_bar_push_guide_twice_gap";
    String KEY_SUBSCRIBE_PUSH_DIALOG_TWICE_GAP = "huya_subscribe_push_guide_twice_gap";


    String KEY_SUBSCRIBE_TAB_BOTTOM_BAR_PUSH_TWICE_GAP = "huya_subscribe_tab_bottom_bar_push_guide_twice_gap";
    String KEY_HOMEPAGE_PUSH_DIALOG_TWICE_GAP = "huya_homepage_push_guide_twice_gap";
    String KEY_ACTIVE_PUSH_DIALOG_TWICE_GAP = "huya_active_push_guide_twice_gap";
    String KEY_TOTAL_DAILY_PUSH_DIALOG_SHOW_COUNT = "huya_total_daily_push_dialog_show_count";
    String KEY_CHANGE_TO_CLOSE_PUSH_DIALOG_TWICE_GAP = "huya_change_to_close_push_guide_twice_gap";

    String KEY_SUBSCRIBE_TAB_CLICKED_PUSH_DIALOG_TWICE_GAP = "huya_subscribe_tab_clicked_push_guide_twice_gap";


    String KEY_PUSH_REPORT_FOR_AND_BACK = "key_push_report_for_and_back";

    String KEY_PUSH_ENABLE_DESKTOP_BADGE = "key_push_enable_desktop_badge";

    String KEY_PUSH_FORCE_DISABLE_DESKTOP_BADGE = "key_push_force_disable_desktop_badge";
    /**
     * The app-level and plain fake float window keys are different strings, so they name two
     * separate settings.
     */
    String KEY_APP_PUSH_FAKE_FLOAT_WINDOW = "huya_app_push_fake_float_window";
    String KEY_PUSH_FAKE_FLOAT_WINDOW = "huya_push_fake_float_window";

    String KEY_PUSH_GUIDE_FLOAT_WINDOW = "huya_push_guide_float_window";
}
