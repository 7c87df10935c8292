/*
 * Declares three string keys under which dynamic configuration for the channel page is looked up:
 * fragment capacity, floating-layout delay time and the interaction-mode URL.
 */
package com.duowan.kiwi.baseliveroom.baseliving.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    /**
     * 直播间主播动态存储需要显示的fragment容量配置变更
     */
    String KEY_CHANNEL_PAGE_DYNAMIC_FRAGMENTS_CAPACITY = "hyadr_chanelpage_dynamic_fragments_capacity";

    /**
     * 频道页头部动态布局播放延迟变更长key
     */
    String KEY_CHANNEL_PAGE_DYNAMIC_FLOATING_DELAY_TIME = "hyadr_floating_delay_time";

    /**
     * 频道页动态定制化互动模式url配置
     */
    String KEY_CHANNEL_PAGE_DYNAMIC_PRESENTED_URL = "hyadr_channelpage_dynamic_presented_url";
}
