/*
 * String keys for three dynamic settings: replacing the audience jump-action URL, switching the
 * cloud-game plugin on, and capping split downloads over mobile data.
 */
package com.duowan.kiwi.pluginbase.qigmodule.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    /**
     * 替换观众端跳转action的url
     */
    String REPLACE_AUDIENCE_ACTION_URL = "replace_audience_action_url";

    /**
     * 云游戏插件是否开启
     */
    String KEY_CLOUD_GAME_PLUGIN_IS_OPEN = "key_cloud_plugin_is_open";


    /**
     * 移动网络分包流量限制
     */
    String KEY_PLUGIN_MOBILE_SIZE_LIMIT = "key_plugin_mobile_size_limit";
}
