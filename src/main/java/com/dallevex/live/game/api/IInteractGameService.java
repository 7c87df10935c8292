/*
 * Service interface for interactive games: it builds a game control API from a FragmentManager and
 * a callback, tracks a running flag, and keeps a game list that can be checked by uuid.
 */
package com.dallevex.live.game.api;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public interface IInteractGameService {

    IGameControlApi createRNGameControlApi(FragmentManager activity, IGameControlCallback callback);

    //互动游戏是否在进行中
    boolean getGameRunning();

    //设置互动游戏是否在进行中
    void setGameRunning(boolean gameRunning);

    boolean isContainInGameList(String uuid);

    /**
     * 配置 lua 列表
     */
    void setInteractGameList(ArrayList<InteractGameInfo> list);
}
