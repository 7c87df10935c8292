/*
 * Declares string keys for reading barrage settings from a dynamic configuration source, plus one
 * int default. Implementers and callers only read these constants.
 */
package com.duowan.kiwi.base.barrage.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_BARRAGE_INPUT_TIPS_HINT = "MobileAppBarrageInputPlaceholderText";

    String KEY_ENABLE_MESSAGE_PRE_SEND = "MobileAppBarrageDispatchImmediately";

    /**
     * This key and the next two use the same strings as the serialized field names of
     * LimitSettings.LimitStruct: maxBarrageSendCnt, minBarrageSendInterval and minBarrageSendCD.
     */
    String KEY_BARRAGE_WARN_MAX_TIMES = "maxBarrageSendCnt";

    String KEY_BARRAGE_WARN_SEND_INTERVAL = "minBarrageSendInterval";

    String KEY_BARRAGE_SEND_LIMITATION_SEC= "minBarrageSendCD";

    String KEY_BARRAGE_SEND_SETTING_JSON= "barrageSendSettingJson";
    //抗欺诈 禁用配置
    String ANTI_FRAUD_DISABLE = "antiFraud/Disable";
    //抗欺诈 横屏间隔时间
    String ANTI_FRAUD_LANDSCAPE_DELAY = "antiFraud/landscapeDelay";
    //抗欺诈 竖屏间隔时间
    String ANTI_FRAUD_PORTRAIT_DELAY = "antiFraud/portraitDelay";
    String KEY_DISABLE_HISTORY_LIST = "key_disable_request_history_list";

    String KEY_BARRAGE_COUNT_DISMISS_TIME = "key_barrage_count_dismiss_time";

    //超过指定等级的其他人，进场、/订阅相同将无法合并
    String KEY_LEAST_COMBINABLE_ENTER_NOBLE_LEVEL = "hyadr_least_combinable_enter_noble_level";
    String KEY_LEAST_COMBINABLE_SUBSCRIBE_NOBLE_LEVEL = "hyadr_least_combinable_subscribe_noble_level";
    String MAX_FILTER_KEYWORDS_ALL = "hyadr_max_filter_keywords";
    String MAX_FILTER_KEYWORDS_SPECIFIC = "hyadr_filter_keywords_specific";

    /**
     * The only non-string member is an int default value, not a configuration key.
     */
    int DEFAULT_DISMISS_TIME = 180;

    String KEY_REPEAT_BARRAGE_INTERVAL = "hyadr_repeat_barrage_interval";

}
