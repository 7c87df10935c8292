/*
 * Defines the dynamic-config key names for the large-TV room display and immersive TV mode,
 * including the immersive white and black list keys.
 */
package com.duowan.kiwi.liveinfo.api.dynamic;

import com.duowan.auk.NoProguard;

public interface IDynamicConfig extends NoProguard {

    String SHOW_TV_ROOM = "displayTV";//大家电动态Key
    String SHOW_IMMERSE_ROOM_TYPE = "displayImmersionTV";
    String SHOW_IMMERSE_TYPE_WHITE_LIST = "tvLiveWhiteList";//沉浸式【白】名单
    String SHOW_IMMERSE_TYPE_BLACK_LIST = "tvLiveBlackList";//沉浸式【黑】名单
    String FORCE_IMMERSION_MODE = "forceImmersionMode";
}
