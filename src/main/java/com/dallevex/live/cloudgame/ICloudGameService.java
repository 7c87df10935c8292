/*
 * Declares a contract with two calls: one opens the cloud game activity from string params, an
 * object config and a model, and the other switches its active state.
 */
package com.dallevex.live.cloudgame;

import android.content.Context;

import java.util.Map;

public interface ICloudGameService {
    /**
     * 开启云游戏
     */
    void openCloudGameActivity(Context context, Map<String, String> params, Map<String, Object> config, ExtCloudGameModel gameModel);


    /**
     * 设置云游戏活动状态
     * @param isActive 是否是活动状态
     */
    void setCloudGameActive(boolean isActive);
}
