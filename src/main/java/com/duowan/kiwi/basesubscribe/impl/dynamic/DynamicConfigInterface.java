/*
 * Declares the string keys used to read dynamic configuration entries: the new subscribe-guide
 * copy and its on/off switch, the first-time and daily delays before that guide fires, and whether
 * the followed list comes from disk or network.
 */
package com.duowan.kiwi.basesubscribe.impl.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    /**
     * 关注新指引文案
     */
    String KEY_SUBSCRIBE_NEW_GUIDE_TEXT = "key_subscribe_new_guide_text";
    /**
     * 是否切换到新的关注指引
     */
    String KEY_USE_SUBSCRIBE_NEW_GUIDE = "key_use_subscribe_new_guide";

    /**
     * 首次关注触发新的关注指引时间
     */
    String KEY_FIRST_SUBSCRIBE_NEW_GUIDE_DELAY = "key_first_subscribe_new_guide_delay";

    /**
     * 日常关注触发新的关注指引时间
     */
    String KEY_DAILY_SUBSCRIBE_NEW_GUIDE_DELAY = "key_daily_subscribe_new_guide_delay";

    /**
     * 开关，关注的人数据获取，从网络还是本地缓存
     */
    String KEY_GET_SUBSCRIBE_LIST_FROM_DISK = "get_subscribe_list_from_disk_switcher";

}
