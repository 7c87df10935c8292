package com.duowan.kiwi.base.location.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 动态配置Key值
 */
public interface DynamicConfigInterface extends NoProguard {
    //百度地图SDK开关
    String BAIDU_MAP_SDK_ENABLE = "baidu_map_sdk_enable";
}
