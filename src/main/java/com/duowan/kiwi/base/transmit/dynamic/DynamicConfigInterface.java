/*
 * Declares only string constants: keys under which dynamic configuration values are looked up,
 * followed by keys for values kept on the device. As interface fields they are implicitly public
 * static final. Changing one of the key strings changes which entry it refers to.
 */
package com.duowan.kiwi.base.transmit.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    /**
     * CDN 一致性 hash 选线
     */
    String KEY_USE_CONSISTEN_HASH = "hyadr_use_consisten_hash";

    String KEY_HYSIGNAL_PUSH_FREQUENCY = "hyadr_hysignal_push_frequency";

    String KEY_HYSIGNAL_MAX_MESSAGE_COUNT = "hyadr_hysignal_max_message_count";

    String KEY_HYSIGNAL_AUTO_CONNECT_INTERVAL = "hyadr_hysignal_auto_connect_interval";

    String KEY_HYSIGNAL_TASK_RETRYCOUNT = "hyadr_hysignal_task_retrycount";

    String KEY_HYSIGNAL_TASK_PRIORITY = "hyadr_hysignal_task_priority";

    String KEY_HYSIGNAL_TASK_LIMITFLOW = "hyadr_hysignal_task_limitflow";

    String KEY_HYSIGNAL_TASK_LIMITFREQUENCY = "hyadr_hysignal_task_limitfrequency";

    // 网络状态敏感
    String KEY_HYSIGNAL_TASK_NETWORKSTATUSSENSITIVE = "hyadr_hysignal_task_networkstatussensitive";

    String KEY_HYSIGNAL_TASK_TOTALTIMEOUT = "hyadr_hysignal_task_totaltimeout";

    // 端选
    String KEY_HYSIGNAL_TASK_CHANNELSELECT = "hyadr_hysignal_task_channelselect";

    String KEY_CDNLINE_USE_LOCAL_DNS = "hyadr_cdnline_use_local_dns";

    String KEY_NETWORK_CALL_TEST = "hyadr_network_call_test";

    String KEY_DISPATCH_TIME_CONSUMING_THRESHOLD = "dispatch_time_consuming_threshold";

    String KEY_P2P_PUSH_ENABLE = "hyadr_p2p_push_enable";

    String KEY_MSG_PUSH_TYPE = "hyadr_msg_push_type";

    String KEY_LOW_BATTERY_PERCENT_CONFIG = "low_battery_percent_config";

    /**
     * 存在本地的key
     */
    String LOCAL_PUSH_CHANNEL_SELECT_CONFIG = "local_push_channel_select_config";

    String LOCAL_ENABLED_CONSISTEN_HASH_CONFIG = "local_enabled_consisten_hash_config";

    String LOCAL_HTTPDNS_CONFIG_SETED = "local_httpdns_config_seted";

    String LOCAL_HTTPDNS_SELECT_INDEX_CONFIG = "local_httpdns_select_index_config";

    /**
     * Named like the push frequency key above but with a different string, so the two refer to
     * separate entries.
     */
    String KEY_HYSIGNAL_PUSH_FREQUENCY_CONFIG = "hysignal_push_frequency_config";
}
