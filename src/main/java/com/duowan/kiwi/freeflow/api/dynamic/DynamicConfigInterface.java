/*
 * Declares the dynamic-config key names the free-flow feature reads: SDK use for getting service,
 * carrier free-data, the flow package, and mobile-data autoplay.
 */
package com.duowan.kiwi.freeflow.api.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    /**
     * 是否使用腾讯移动联网Sdk获取服务
     */
    String KEY_USE_TMDUAL_SDK = "key_user_tmsdual_sdk";

    /**
     * 是否打开运营商免流功能
     */
    String KEY_FREE_NETWORK = "huya_dawangka_config";

    /**
     * 是否打开友情版的免流
     */
    String KEY_FREE_FLOW_PACKAGE_NETWORK = "huya_free_flow_Package_config";

    /**
     * 允许2g 3g 4G视频自动播放的配置
     */
    String KEY_ALLOW_4G_AUTO_PLAY = "hyadr_allow_4g_auto_play";
}
