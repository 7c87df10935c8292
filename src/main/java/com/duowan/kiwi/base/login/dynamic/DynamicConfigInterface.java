package com.duowan.kiwi.base.login.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {


    String KEY_PRIVACY_POLICY_URL             = "hyadr_privacy_policy_url";
    String KEY_USER_LICENSE_URL               = "hyadr_user_license_url";
    String KEY_COPY_RIGHT_URL                 = "hyadr_copy_right_url";
    String KEY_COMMON_DIALOG_SHOW_IN_PART_TAB = "hyadr_common_dialog_show_in_part_tab";
    String KEY_USER_SECRET_CHECK = "key_user_secret_check";


    String OTHER_LOGIN_TITLE_EXPAND = "other_login_title_expand";
    String THIRDPARTY_LOGIN_PATTERN = "thirdparty_login_pattern";
    /**
     * Unlike the flat keys above, this and the thirdLogin entries are slash-separated paths, so
     * they must be passed exactly as written.
     */
    String PARAMS_LOGIN_TIMEOUT     = "params/loginTimeout";
    String KEY_LOGIN_VERIFY_LOGIN_TO_MOBILE_DIRECT = "hyadr_login_verify_login_route_to_mobile_direct";


    String THIRD_LOGIN_WECHAT = "thirdLogin/wechat";
    String THIRD_LOGIN_SINA   = "thirdLogin/sina";
    String THIRD_LOGIN_QQ     = "thirdLogin/qq";
    String THIRD_LOGIN_YY     = "thirdLogin/yy";

    String KEY_USE_HYUDB_ACCOUNT_URL = "use_hyudb_account_url";


    String KEY_ENABLE_SMSDK_DEVICEID = "sm_switch";

    /**
     * phone page privacy policy default tick status
     */
    String KEY_PRIVACY_DETAULT_TICK_IN_PHONE_PAGE = "key_privacy_default_tick_in_phone_page";
    String KEY_PRIVACY_DETAULT_TICK_IN_PHONE_DIRECT_PAGE = "key_privacy_default_tick_in_phone_direct_page";


}
