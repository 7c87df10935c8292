/*
 * Holds the string keys under which dynamic configuration values are looked up; as interface
 * constants they are implicitly public static final and shared by every implementer.
 */
package com.duowan.kiwi.springboard.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    String KEY_LAUNCH_APP_TAKE_LOGIN_STATE = "lauch_app_take_login_state";

    String KEY_LAUNCH_APP_TAKE_LOGIN_TOKEN_STATE = "lauch_app_take_login_token_state";

    String KEY_ROUTER_BLACK_TOAST_MAP = "key_router_black_toast_map";

    String KEY_DEEPLINK_BOTH_WHITE_LIST = "key_deeplink_both_whitelist";

    String KEY_NEED_START_PROPHET = "key_need_start_prophet";

    String INTERVAL_TIME_DELAY_CHECK_HOME_IMMERSION = "IntervalTimeDelayCheckHomeImmersion";
    String OPEN_VIDEO_BY_HOME_IMMERSION = "OpenVideoByHomeImmersion";
}
