package com.dallevex.live.game.api;

import java.util.Map;

public interface IContextIntercept {

    /**
     * 拦截添加cxt 公共参数，给云游戏接口
     * @param extraMap
     */
    void addExtraCommonInfo(Map<String, String> extraMap);

    /**
     * 拦截添加detail 扩展信息，给云游戏数据收集，和云游戏打点
     * @param extraMap
     */
    void addExtraDetail(Map<String, String> extraMap);
}
