package com.duowan.kiwi.userinfo.dynamic;

import com.duowan.auk.NoProguard;

/**
 * The dynamic list of interface KEY
 */
public interface DynamicConfigInterface extends NoProguard {


    /**
     * 积分商城
     */
    String KEY_JUMP_JIFEN_SHOP_URL = "hyadr_jump_jifen_shop_url";

    /**手机号绑定*/
    String KEY_USER_INFO_BIND_PHONE = "hyadr_user_info_bind_phone" ;

    /**退出登录*/
    String KEY_USER_INFO_LOGIN_OUT = "hyadr_user_info_login_out" ;

    /**自定义虎牙号码*/
    String KEY_ENABLE_CUSTOM_HUYA_ID = "enable_custom_huya_id";
}
