/*
 * Lets a host stagger mini-app loading by switching batching on and choosing a delay per app.
 */
package com.dallevex.oak.miniapp.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;

public interface MiniAppBatchLoadHandler {

    //是否有开启分批加载的逻辑
    boolean isBatchLoadEnabled();
    //计算延迟加载的时间
    int getBatchLoadDelayTime(List<MiniAppInfo> preloadList, MiniAppInfo miniAppInfo);

}
