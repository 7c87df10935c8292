/*
 * Dynamic config keys: one turns the treasure map entrance on, one holds the popup UUID.
 */
package com.duowan.kiwi.treasuremapv2.impl.dynamic;

import com.duowan.auk.NoProguard;

public interface DynamicConfigInterface extends NoProguard {
    /**
     * 动态配置藏宝图入口
     */
    String TREASURE_MAP_ENTRANCE_OPEN = "hyadr_enable_new_treasure_map";

    /**
     * 藏宝图PopupUUID
     */
    String KEY_TREASURE_MAP_POPUP_UUID = "hyadr_treasure_map_popup_uuid";
}
