/*
 * Implemented by player nodes that must receive the ad and its env.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.ad;

import com.duowan.HUYA.AdInfo;

import java.util.Map;

/**
 * 需要设置adInfo的node
 */
public interface IAdInfoNode {
    void setAdInfo(AdInfo adInfo, Map<String, String> env);
}
