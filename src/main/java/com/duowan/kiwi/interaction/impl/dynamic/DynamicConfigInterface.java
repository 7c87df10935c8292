/*
 * Collects the string keys used to look up dynamic configuration for interaction components. These
 * cover releasing components on configuration change or low memory, lazy loading, web lifecycle
 * adjustment, the live-room interaction carousel and order, component ids never to show, and
 * switches for the remote interaction web.
 */
package com.duowan.kiwi.interaction.impl.dynamic;

import com.duowan.auk.NoProguard;

/**
 * Interface fields are implicitly public static final, so each key is a compile-time constant
 * available to every implementer.
 */
public interface DynamicConfigInterface extends NoProguard {
    String KEY_NEED_RELEASE_COMPONENT_WHEN_CONFIGURATION_CHANGE = "KEY_NEED_RELEASE_COMPONENT_WHEN_CONFIGURATION_CHANGE";
    String KEY_NEED_RELEASE_COMPONENT_WHEN_LOW_MEMORY = "KEY_NEED_RELEASE_COMPONENT_WHEN_LOW_MEMORY";
    String KEY_LEVEL_ARRAY_RELEASE_COMPONENT_WHEN_LOW_MEMORY = "KEY_LEVEL_ARRAY_RELEASE_COMPONENT_WHEN_LOW_MEMORY";
    String KEY_NEED_COMPONENT_LAZY_LOAD = "KEY_NEED_COMPONENT_LAZY_LOAD";
    String KEY_NEED_RELEASE_H5_COMPONENT_ID_ARRAY = "KEY_NEED_RELEASE_H5_COMPONENT_ID_ARRAY";

    String KEY_ADJUST_COMPONENT_WEB_LIFECYCLE = "KEY_ADJUST_COMPONENT_WEB_LIFECYCLE";
    String KEY_ADJUST_COMPONENT_WEB_EXCLUDE_IDS = "KEY_ADJUST_COMPONENT_WEB_EXCLUDE_IDS";

    /**
     * 直播间互动轮播
     */
    String KEY_LIVE_ROOM_INTERACTION_CAROUSEL = "liveroom_interaction_carousel";
    String LIVEROOM_INTERACTION_ORDER = "liveroom_interaction_order";
    String NEVER_SHOW_COM_IDS_LIST = "never_show_com_ids_list";
    /**
     * A key separate from never_show_com_ids_list; which of the two is read is left to the caller.
     */
    String NEVER_SHOW_COM_IDS_LIST_TEST = "never_show_com_ids_list_test";
    /**
     * 安卓互动远端，是否开启
     */
    String KEY_ANDROID_REMOTE_INTERACTION_WEB_ENABLED = "key_android_remote_interaction_web_enabled";

    /**
     * 是否开启远端死后重加载
     */
    String KEY_ANDROID_REMOTE_INTERACTION_DEAD_RESTART = "key_android_remote_interaction_dead_restart";

    String KEY_ANDROID_REMOTE_INTERACTION_NOT_SUPPORT_LIST = "key_android_remote_interaction_not_support_list";

}
