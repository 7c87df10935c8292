package com.duowan.kiwi.mobilegame.api;

import com.duowan.GameCenter.GameCardDetail;
import com.duowan.HUYA.GameConfigInfo;

import java.util.ArrayList;

import com.duowan.ark.bind.ViewBinder;

public interface IMobileGameModule {
    /**
     * A shared flag value with no meaning visible in this interface; compare against it rather
     * than the literal.
     */
    int DEFAULT_FLAG = 1;

    /**
     * 游戏配置信息绑定
     *
     * @param binder 绑定对象
     * @param action 回调
     */
    <V> void bindGameConfigInfo(V binder, final ViewBinder<V, GameConfigInfo> action);

    /**
     * 游戏配置信息解绑
     *
     * @param binder 绑定对象
     */
    <V> void unbindGameConfigInfo(V binder);

    /**
     * 游戏周边绑定
     *
     * @param binder 绑定对象
     * @param action 回调
     */
    <V> void bindGameCenter(V binder, final ViewBinder<V, ArrayList<GameCardDetail>> action);

    /**
     * 游戏周边解绑
     *
     * @param binder 绑定对象
     */
    <V> void unbindGameCenter(V binder);

    /**
     * 启动轮询
     */
    void startPolling();

    /**
     * 获取游戏配置信息
     *
     * @return GameConfigInfo
     */
    GameConfigInfo getGameConfigInfo();

    /**
     * 检查是否默认游戏周边信息
     *
     * @return true为默认游戏周边信息
     */
    boolean isDefaultGameCenter();

    /**
     * 更新游戏配置信息
     *
     * @param gameConfigInfo gameConfigInfo
     */
    void updateGameConfigInfo(GameConfigInfo gameConfigInfo);


    /**
     * 重新通知游戏配置信息
     */
    void reNotifyGameConfigInfo();

    /**
     * 重置游戏的配置信息
     */
    void resetGameConfigInfo();

    /**
     * 清除游戏配置信息
     */
    void clearGameConfigInfo();

    /**
     * 检查游戏的配置信息是否有效
     */
    boolean isValid(GameConfigInfo gameConfigInfo);

    /**
     * 检查游戏的配置信息是否是默认值(GameConfigInfo)
     */
    boolean isDefault(GameConfigInfo gameConfigInfo);

}
