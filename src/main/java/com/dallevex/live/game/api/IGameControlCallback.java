package com.dallevex.live.game.api;

import com.dallevex.live.interact.game.api.bean.InteractGameMember;

import java.util.List;

public interface IGameControlCallback {

    /**
     * 游戏准备 回调
     *
     * @param uids   本次请求的主播 uid
     * @param result 码率
     * @param isLua  是否是lua 模式
     */
    void onGamePrepareCallback(List<Long> uids, long result, boolean isLua);

    List<InteractGameMember> onGetMicSeatMember();

    /**
     * 游戏中状态变化
     */
    void onCurrentGameStateChange(InteractGameInfo currentGameInfo, int state);

    /**
     * 我自己是否是主播
     *
     * @return boolean
     */
    boolean isMeOwner();

    /**
     * 是否正在匹配中
     *
     * @return boolean
     */
    boolean isMicSeatMatching();

    void ownerCheckGameEvnFailed(String err, List<Long> failedList);

    void ownerCheckGameEvnSuccess(InteractGameInfo gameInfo);
}
