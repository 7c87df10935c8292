package com.duowan.kiwi.pay.dynamic;

import com.duowan.auk.NoProguard;

/**
 * Description：支付相关的动态配置键
 **/
public interface DynamicConfigInterface extends NoProguard {
    /**
     * 服务支付管理页面 是否显示 购买权限弹框
     */
    String KEY_SERVICE_PAY_AUTHORITY = "service_pay_authority";

    /**
     * 充值服务协议地址
     */
    String KEY_RESHARGE_SERVICE_AGREEMENT_URL = "hyadr_recharge_service_agreement_url";

    /**
     * 包月自动续费协议地址
     */
    String KEY_SUBSCRIBE_AUTO_RENEW_AGREEMENT = "hyadr_subscribe_auto_renew_agreement_url";

    /**
     * 平台币支付方式 列表
     */
    String KEY_YB_PAY_TYPE_LIST = "yb_pay_type_list_v2";

    /**
     * 是否使用自有的微信支付
     */
    String KEY_USE_HUYA_WX_PAY = "hyadr_use_huya_wx_pay";

    //判断是否显示支付协议同意按钮
    String HY_ENABLE_SHOW_PAY_CHECK_BTN = "hy_enable_show_pay_check_button";
    //判断支付协议同意按钮默认状态
    String HY_DEFAULT_PAY_CHECK_BTN_STATE = "hy_default_pay_check_button_state";
}
